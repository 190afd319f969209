package com.dravenex.ios11.customview_control.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar turned a quarter to the left: 0 at the bottom, max at the top. Its layout width is
 * the thickness and its height the length.
 */
public class VerticalSeekBarControl extends SeekBar {

    public VerticalSeekBarControl(Context context) {
        super(context);
    }

    public VerticalSeekBarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Moves the thumb to the new value.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Rotated, the left padding lies at the bottom.
                int length = getHeight() - getPaddingLeft() - getPaddingRight();
                if (length > 0) {
                    float fraction = (getHeight() - getPaddingLeft() - event.getY()) / length;
                    setProgress(Math.round(Math.max(0f, Math.min(1f, fraction)) * getMax()));
                }
                break;
        }
        return true;
    }
}
