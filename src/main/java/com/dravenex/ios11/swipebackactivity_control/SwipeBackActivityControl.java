package com.dravenex.ios11.swipebackactivity_control;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * An activity whose content sits in a SwipeBackLayoutActivityControl: dragging it off its drag
 * edge finishes the activity (its theme should be translucent so the screen below shows).
 */
public class SwipeBackActivityControl extends AppCompatActivity {

    private SwipeBackLayoutActivityControl swipeBackLayout;

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, getSwipeBackLayout(), false));
    }

    @Override
    public void setContentView(View view) {
        getSwipeBackLayout().removeAllViews();
        getSwipeBackLayout().addView(view);
        super.setContentView(getSwipeBackLayout());
    }

    public SwipeBackLayoutActivityControl getSwipeBackLayout() {
        if (swipeBackLayout == null) {
            swipeBackLayout = new SwipeBackLayoutActivityControl(this);
        }
        return swipeBackLayout;
    }

    public void setEnableSwipe(boolean enableSwipe) {
        getSwipeBackLayout().setEnableSwipe(enableSwipe);
    }

    public void setDragEdge(SwipeBackLayoutActivityControl.DragEdge dragEdge) {
        getSwipeBackLayout().setDragEdge(dragEdge);
    }
}
