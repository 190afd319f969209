// Stands in for me.yokeyword.swipebackfragment.SwipeBackFragment (not served by any registry):
// a drag from the left edge to the right pops the fragment off the back stack.
package me.yokeyword.swipebackfragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackFragment extends Fragment {

    public View attachToSwipeBack(View view) {
        SwipeBackLayout layout = new SwipeBackLayout(getActivity());
        layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    /**
     * Only moves the page: no edge shadow or scrim over the page below is drawn while dragging,
     * unlike the library's layout.
     */
    private class SwipeBackLayout extends FrameLayout {

        // Share of the width past which a release pops the fragment.
        private static final float POP_THRESHOLD = 0.3f;

        private final ViewDragHelper mDragHelper;

        SwipeBackLayout(Context context) {
            super(context);
            mDragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
                @Override
                public boolean tryCaptureView(View child, int pointerId) {
                    return false;
                }

                @Override
                public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                    mDragHelper.captureChildView(getChildAt(0), pointerId);
                }

                @Override
                public int getViewHorizontalDragRange(View child) {
                    return getWidth();
                }

                @Override
                public int clampViewPositionHorizontal(View child, int left, int dx) {
                    return Math.min(Math.max(left, 0), getWidth());
                }

                @Override
                public int clampViewPositionVertical(View child, int top, int dy) {
                    return 0;
                }

                @Override
                public void onViewReleased(View child, float xvel, float yvel) {
                    if (xvel > mDragHelper.getMinVelocity() * 10 || (xvel >= 0 && child.getLeft() > getWidth() * POP_THRESHOLD)) {
                        // The pop plays the fragment's own exit animation.
                        getFragmentManager().popBackStack();
                    } else if (mDragHelper.settleCapturedViewAt(0, 0)) {
                        ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
                    }
                }
            });
            mDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return mDragHelper.shouldInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            mDragHelper.processTouchEvent(event);
            // Keeps touches from reaching the fragment stacked below.
            return true;
        }

        @Override
        public void computeScroll() {
            if (mDragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }
}
