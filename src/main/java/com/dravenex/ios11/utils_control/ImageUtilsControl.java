package com.dravenex.ios11.utils_control;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class ImageUtilsControl {

    /**
     * Shows the drawable tinted with the theme's music colour.
     */
    public static void changeColorImageView(ImageView imageView, int drawable) {
        changeColorImageView(imageView, drawable, ThemeControllerControl.getInstance().getColorMusic());
    }

    public static void changeColorImageView(ImageView imageView, int drawable, int color) {
        // mutate() keeps the tint off the shared drawable state of other views.
        Drawable image = ContextCompat.getDrawable(imageView.getContext(), drawable).mutate();
        image.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        imageView.setImageDrawable(image);
    }
}
