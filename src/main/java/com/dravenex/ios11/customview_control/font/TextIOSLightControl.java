/*
 * TextView whose three constructors all end by setting the typeface to
 * FontUntilControl.MEDIUM_FONT through changeFont.
 */
package com.dravenex.ios11.customview_control.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dravenex.ios11.utils_control.FontUntilControl;

public class TextIOSLightControl extends TextView {
    public TextIOSLightControl(Context context) {
        super(context);
        changeFont(context);
    }

    public TextIOSLightControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeFont(context);
    }

    public TextIOSLightControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeFont(context);
    }

    private void changeFont(Context context) {
        // Called after the super constructor has applied the attributes, so it overrides any
        // typeface given in layout XML. Later setTypeface calls still win.
        setTypeface(FontUntilControl.MEDIUM_FONT);
    }
}
