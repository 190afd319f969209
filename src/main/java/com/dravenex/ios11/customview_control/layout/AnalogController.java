/*
 * Draws a light gray track arc, then a coloured arc whose sweep grows with progress, both starting
 * at 135 degrees, then a filled knob with a dot at the same angle and the label text at the
 * bottom. Canvas angles run clockwise from three o'clock, so the 90 degree gap sits at the bottom.
 * A touch is turned back into an angle around the same centre used for drawing (centerY), mapped
 * to a step, and, when that step differs, stored through setProgress and passed to the listener.
 */
package com.dravenex.ios11.customview_control.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A knob with 20 steps (0..19) over a 270 degree arc from bottom left to bottom right, the label
 * below it. Turning it by touch reports the new step; setProgress only shows a step.
 */
public class AnalogController extends View {

    /**
     * Highest step, so the 270 degree sweep is split into 19 intervals of about 14.2 degrees each.
     */
    private static final int MAX = 19;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private String label = "";
    private int colorLabel = Color.BLACK;
    private int progressColor = Color.RED;
    /**
     * Current step, kept within 0..MAX by setProgress.
     */
    private int progress;
    private onProgressChangedListener listener;

    public AnalogController(Context context) {
        this(context, null);
    }

    public AnalogController(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setColorLabel(int colorLabel) {
        this.colorLabel = colorLabel;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps out-of-range input: 25 shows as 19 and -3 as 0. No listener call here, so a value
        // set from code is not reported back.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setOnProgressChangedListener(onProgressChangedListener listener) {
        this.listener = listener;
    }

    private float centerY() {
        // The knob's centre: the height left after reserving 1.5 text sizes for the label, halved.
        // With a height of 300 px and a text size of 40 px it is (300 - 60) / 2 = 120.
        return (getHeight() - paint.getTextSize() * 1.5f) / 2f;
    }

    private float radius() {
        // 85% of the smaller of half the width and centerY, but at least 1 px. With a width of 200
        // and centerY 120 the radius is min(100, 120) * 0.85 = 85.
        return Math.max(1f, Math.min(getWidth() / 2f, centerY()) * 0.85f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = centerY();
        float r = radius();
        float stroke = r * 0.12f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, paint);
        paint.setColor(progressColor);
        // The sweep is proportional to the step: step 10 gives 270 * 10 / 19, about 142.1 degrees,
        // and step 19 the full arc.
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, paint);
        // The knob, with a dot pointing at the current step.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        // The knob's radius leaves a gap of two stroke widths inside the arc.
        float knob = r - stroke * 2;
        canvas.drawCircle(cx, cy, knob, paint);
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * progress / MAX);
        paint.setColor(progressColor);
        // The dot sits at 70% of the knob's radius along the progress angle. Because y grows
        // downward, cos and sin here match drawArc's clockwise angles.
        canvas.drawCircle(cx + (float) Math.cos(angle) * knob * 0.7f, cy + (float) Math.sin(angle) * knob * 0.7f, stroke * 0.8f, paint);
        paint.setColor(colorLabel);
        // The baseline sits one descent above the bottom edge, so letters that hang below the line
        // stay visible.
        canvas.drawText(label, cx, getHeight() - paint.descent(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once the knob is touched.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            // ACTION_DOWN falls through to here, so the first touch already sets a step.
            case MotionEvent.ACTION_MOVE:
                double degrees = Math.toDegrees(Math.atan2(event.getY() - centerY(), event.getX() - getWidth() / 2f));
                // atan2 gives -180..180. Adding 720 keeps the value positive before the modulo,
                // which yields degrees clockwise from the arc's start. A touch straight above the
                // centre gives -90, and (-90 - 135 + 720) % 360 = 135, half the sweep.
                float fromStart = (float) ((degrees - START_ANGLE + 720) % 360);
                if (fromStart > SWEEP_ANGLE) {
                    // In the gap at the bottom the knob stays put.
                    return true;
                }
                // Continuing the example, 135 / 270 * 19 = 9.5, which rounds to step 10.
                int step = Math.round(fromStart / SWEEP_ANGLE * MAX);
                if (step != progress) {
                    setProgress(step);
                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                }
                return true;
        }
        // Other actions, such as up and cancel, are consumed without changing the step.
        return true;
    }

    public interface onProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
