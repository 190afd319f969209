/*
 * A ViewDragHelper moves child 0 along the axis of dragEdge; the clamp methods keep it between its
 * resting place and one full width or height away. onInterceptTouchEvent records the down point
 * and checks whether a child under it can still scroll against the pull. Only when none can and
 * the movement is mostly a pull does the helper get to capture. Each position change is stored in
 * offsetX/offsetY, so layout keeps the offset and the listener gets fractions. On release the
 * child settles fully off or back to 0; if it comes to rest at the full range, onDraggedOff runs.
 */
package com.dravenex.ios11.swipebackactivity_control;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one content view that can be dragged away from its drag edge (TOP: pulled down, BOTTOM:
 * pushed up). Past a quarter of the way, or on a fast fling, it slides off and onDraggedOff runs
 * (the activity finishes); otherwise it settles back.
 */
public class SwipeBackLayoutActivityControl extends ViewGroup {

    public enum DragEdge {LEFT, TOP, RIGHT, BOTTOM}

    public interface SwipeBackListener {
        // fractionAnchor: distance over the finish threshold (0..1); fractionScreen: distance over the whole size.
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    /**
     * Share of the range beyond which a release sends the content off: 0.25 of a 1920 px tall
     * layout is 480 px.
     */
    private static final float FINISH_FRACTION = 0.25f;
    /**
     * Release speed beyond which the content goes off whatever the distance. It is scaled by
     * density in onViewReleased: 3000 px/s at density 3.
     */
    private static final float FLING_DP_PER_SECOND = 1000f;

    private final ViewDragHelper dragHelper;
    private DragEdge dragEdge = DragEdge.TOP;
    private SwipeBackListener swipeBackListener;
    private boolean enableSwipe = true;
    /**
     * Set on each ACTION_DOWN; while true, the layout does not intercept any of that gesture.
     */
    private boolean childScrolls;
    private float downX;
    private float downY;
    /**
     * Current left and top of the dragged child, taken from the drag helper.
     */
    private int offsetX;
    private int offsetY;

    public SwipeBackLayoutActivityControl(Context context) {
        super(context);
        // A sensitivity of 1 keeps ViewDragHelper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        this.enableSwipe = enableSwipe;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        swipeBackListener = listener;
    }

    /** Runs once the content has slid fully off. */
    protected void onDraggedOff() {
        if (getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();
            activity.finish();
            // Removes the exit animation, since the content has already slid away.
            activity.overridePendingTransition(0, 0);
        }
    }

    private boolean isVertical() {
        return dragEdge == DragEdge.TOP || dragEdge == DragEdge.BOTTOM;
    }

    private int getRange() {
        return isVertical() ? getHeight() : getWidth();
    }

    private int getDistance() {
        // Clamping keeps the other axis at 0, so this sum is the distance along the drag axis.
        return Math.abs(offsetX) + Math.abs(offsetY);
    }

    // Movement (dx, dy) goes mainly in the direction that pulls the content off.
    private boolean isPulling(float dx, float dy) {
        switch (dragEdge) {
            // For TOP, dx 5 with dy 20 counts as a pull (20 > 0 and 20 >= 5); dx 20 with dy 5 is a
            // sideways move and does not.
            case TOP: return dy > 0 && dy >= Math.abs(dx);
            case BOTTOM: return dy < 0 && -dy >= Math.abs(dx);
            case LEFT: return dx > 0 && dx >= Math.abs(dy);
            default: return dx < 0 && -dx >= Math.abs(dy);
        }
    }

    // The view could scroll its content instead of the pull (e.g. a list not at its start).
    private boolean canScrollAgainstPull(View view) {
        switch (dragEdge) {
            // -1 asks whether the view can still scroll toward its start, so a list scrolled down
            // keeps the gesture.
            case TOP: return view.canScrollVertically(-1);
            case BOTTOM: return view.canScrollVertically(1);
            case LEFT: return view.canScrollHorizontally(-1);
            default: return view.canScrollHorizontally(1);
        }
    }

    private boolean canChildScroll(ViewGroup group, int x, int y) {
        // Checks children from the last drawn, which is on top, down to the first, converting the
        // point into each child's coordinates including the parent's scroll.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            int cx = x + group.getScrollX() - child.getLeft();
            int cy = y + group.getScrollY() - child.getTop();
            // Recurses into view groups, so a scrolling view nested at any depth counts.
            if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                    && (canScrollAgainstPull(child) || (child instanceof ViewGroup && canChildScroll((ViewGroup) child, cx, cy)))) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is measured to exactly this layout's size.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The dragged child keeps its offset through a relayout.
            int x = i == 0 ? offsetX : 0;
            int y = i == 0 ? offsetY : 0;
            // Children after the first are placed at 0,0.
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableSwipe || getChildCount() == 0) {
            // Cancels any capture in progress, so disabling swipe mid-gesture leaves nothing
            // half-dragged.
            dragHelper.cancel();
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Decided once per gesture, at its start.
                childScrolls = canChildScroll(this, (int) downX, (int) downY);
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning false leaves the move to the children; the helper does not see it.
                if (childScrolls || !isPulling(ev.getX() - downX, ev.getY() - downY)) {
                    return false;
                }
                break;
        }
        // ACTION_DOWN also reaches the helper here, so it can record where a later capture starts.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableSwipe) {
            // With swipe off, the gesture gets plain ViewGroup handling.
            return super.onTouchEvent(event);
        }
        // Returns true so the rest of the gesture keeps arriving here after a capture.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Moves the settle animation one frame per redraw until it reaches its target.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the content child can be captured, and only while swipe is enabled.
            return enableSwipe && child == getChildAt(0);
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A range on the drag axis only, so the helper checks its slop along that axis alone.
            return isVertical() ? getHeight() : 0;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return isVertical() ? 0 : getWidth();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // For TOP, top is kept within 0..height: a drag to 2500 in a 1920 px layout stops at
            // 1920.
            if (dragEdge == DragEdge.TOP) return Math.max(0, Math.min(top, getHeight()));
            if (dragEdge == DragEdge.BOTTOM) return Math.max(-getHeight(), Math.min(top, 0));
            return 0;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (dragEdge == DragEdge.LEFT) return Math.max(0, Math.min(left, getWidth()));
            if (dragEdge == DragEdge.RIGHT) return Math.max(-getWidth(), Math.min(left, 0));
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            offsetX = left;
            offsetY = top;
            int range = getRange();
            // The range > 0 check avoids dividing by zero before the first layout.
            if (swipeBackListener != null && range > 0) {
                float distance = getDistance();
                // With a range of 1920 and a distance of 240, fractionAnchor is 240 / 480 = 0.5
                // and fractionScreen is 0.125; past 480 the first value stays at 1.
                swipeBackListener.onViewPositionChanged(Math.min(1f, distance / (range * FINISH_FRACTION)), distance / range);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            float velocity;
            switch (dragEdge) {
                case TOP: velocity = yvel; break;
                // The sign is flipped for BOTTOM and RIGHT, so a positive velocity always points
                // off the screen.
                case BOTTOM: velocity = -yvel; break;
                case LEFT: velocity = xvel; break;
                default: velocity = -xvel;
            }
            float flingVelocity = FLING_DP_PER_SECOND * getResources().getDisplayMetrics().density;
            // A release at 300 px of 1920 (under 480) moving at 4000 px/s at density 3 (over 3000)
            // still goes off.
            boolean off = getDistance() > getRange() * FINISH_FRACTION || velocity > flingVelocity;
            int end = off ? getRange() : 0;
            // Target along the drag axis: +range for TOP and LEFT, -range for BOTTOM and RIGHT.
            int x = dragEdge == DragEdge.LEFT ? end : dragEdge == DragEdge.RIGHT ? -end : 0;
            int y = dragEdge == DragEdge.TOP ? end : dragEdge == DragEdge.BOTTOM ? -end : 0;
            // True while movement remains; computeScroll then continues it frame by frame.
            if (dragHelper.settleCapturedViewAt(x, y)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayoutActivityControl.this);
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Fires only when settling ended at the full range; a settle back to 0 has distance 0
            // and does nothing. getRange() > 0 keeps an unmeasured layout from matching 0 >= 0.
            if (state == ViewDragHelper.STATE_IDLE && getRange() > 0 && getDistance() >= getRange()) {
                onDraggedOff();
            }
        }
    }
}
