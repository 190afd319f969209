/*
 * Splits the height into 27 equal cells, one per label, and draws each label centred in its cell;
 * the selected one is drawn in gray. Touch positions map to a cell index by the same division.
 * choose keeps the highlighted index between events and goes back to -1 when the finger lifts or
 * the gesture is cancelled. That clears the highlight and lets the next touch on the same letter
 * be reported again.
 */
package com.dravenex.ios11.customview_control.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

/**
 * The letters A-Z and "#" stacked top to bottom; touching or dragging reports the letter under
 * the finger each time it changes.
 */
public class SideBarControl extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index of the highlighted letter, or -1 for none.
     */
    private int choose = -1;

    public SideBarControl(Context context) {
        this(context, null);
    }

    public SideBarControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Height of one cell: a 540 px view gives 540 / 27 = 20 px per letter.
        float cell = getHeight() / (float) LETTERS.length;
        // Letters take the theme's music colour; the one under the finger turns gray.
        int color = ThemeControllerControl.getInstance().getThemeModel() != null
                ? ThemeControllerControl.getInstance().getColorMusic() : Color.parseColor("#007AFF");
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.GRAY : color);
            // Subtracting half of ascent plus descent moves the baseline so each glyph is centred
            // on the middle of its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            return true;
        }
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Maps y back to a cell: y = 45 in a 540 px view gives 45 / 540 * 27 = 2.25, so index 2
        // ("C"). Drags well past the top or bottom produce indices outside 0..26, which the check
        // below skips.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Reports only when the letter changes, so moving within one cell fires once.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
