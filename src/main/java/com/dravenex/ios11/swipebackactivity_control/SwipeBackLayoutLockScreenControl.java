package com.dravenex.ios11.swipebackactivity_control;

import android.content.Context;

/**
 * The lock-screen overlay's drag layout (its context is the service): once the view is dragged
 * off, the listener's onViewRemove takes it out of the window.
 */
public class SwipeBackLayoutLockScreenControl extends SwipeBackLayoutActivityControl {

    public interface SwipeBackListener extends SwipeBackLayoutActivityControl.SwipeBackListener {
        void onViewRemove();
    }

    private SwipeBackListener lockListener;

    public SwipeBackLayoutLockScreenControl(Context context) {
        super(context);
    }

    /** The overlay's edge names the side it is dragged to: BOTTOM drags it down. */
    @Override
    public void setDragEdge(DragEdge dragEdge) {
        super.setDragEdge(dragEdge == DragEdge.BOTTOM ? DragEdge.TOP : dragEdge == DragEdge.TOP ? DragEdge.BOTTOM : dragEdge);
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        lockListener = listener;
        super.setOnSwipeBackListener(listener);
    }

    @Override
    protected void onDraggedOff() {
        if (lockListener != null) {
            lockListener.onViewRemove();
        }
    }
}
