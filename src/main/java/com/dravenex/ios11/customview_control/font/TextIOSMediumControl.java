/*
 * TextView that uses FontUntilControl.MEDIUM_FONT. Every constructor, including the one the layout
 * inflater calls with attributes, ends with changeFont.
 */
package com.dravenex.ios11.customview_control.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dravenex.ios11.utils_control.FontUntilControl;

public class TextIOSMediumControl extends TextView {
    public TextIOSMediumControl(Context context) {
        super(context);
        changeFont(context);
    }

    public TextIOSMediumControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        changeFont(context);
    }

    public TextIOSMediumControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        changeFont(context);
    }

    private void changeFont(Context context) {
        // The typeface is set after super has read the attributes, so it takes precedence over any
        // font declared in XML.
        setTypeface(FontUntilControl.MEDIUM_FONT);
    }
}
