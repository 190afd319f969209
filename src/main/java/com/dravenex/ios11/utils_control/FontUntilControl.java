/*
 * Loads four typefaces from assets once, when the class is first initialised.
 * AppControllerControl.getContext() must already return a Context then, and a missing font file
 * makes class initialisation fail.
 */
package com.dravenex.ios11.utils_control;

import android.graphics.Typeface;

import com.dravenex.ios11.AppControllerControl;

public class FontUntilControl {
    public static final Typeface MEDIUM_FONT = getTypeface("fonts/ios.otf");
    public static final Typeface MEDIUM_BOLD_FONT = getTypeface("fonts/ios_semi_bold.otf");
    public static final Typeface LIGHT_FONT = getTypeface("fonts/ios_light.otf");
    public static final Typeface BOLD_FONT = getTypeface("fonts/ios_bold.otf");

    private static Typeface getTypeface(String name) {
        return Typeface.createFromAsset(AppControllerControl.getContext().getAssets(), name);
    }
}
