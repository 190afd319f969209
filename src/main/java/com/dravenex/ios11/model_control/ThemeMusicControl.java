/*
 * Carries a theme's colour and background values as strings, filled in by Gson from JSON rather
 * than built by hand. Each field's SerializedName matches its JSON key, so getter names such as
 * getColorLine can change freely while the keys must stay as they are. There is no constructor or
 * setter, and a key missing from the JSON leaves its field null.
 */
package com.dravenex.ios11.model_control;

import com.google.gson.annotations.SerializedName;

public class ThemeMusicControl {

    /**
     * Renaming a field is harmless because of this annotation; changing the annotated string would
     * stop that JSON key from being read.
     */
    @SerializedName("bg_app")
    private String bg_app;
    @SerializedName("color_title")
    private String color_title;
    @SerializedName("color_radio_group")
    private String color_radio_group;
    @SerializedName("color_line")
    private String color_line;
    @SerializedName("color_button")
    private String color_button;
    @SerializedName("color_background_dialog_blur")
    private String color_background_dialog_blur;
    @SerializedName("color_background_dialog")
    private String color_background_dialog;
    @SerializedName("color_music")
    private String color_music;
    @SerializedName("color_below_music")
    private String color_below_music;
    @SerializedName("background_button")
    private String background_button;

    public String getBg_app() {
        return bg_app;
    }

    public String getColor_title() {
        return color_title;
    }

    public String getColorRadioGroup() {
        return color_radio_group;
    }

    public String getColorLine() {
        return color_line;
    }

    public String getColorButton() {
        return color_button;
    }

    public String getBackgroundDialogBlur() {
        return color_background_dialog_blur;
    }

    public String getBackgroundDialog() {
        return color_background_dialog;
    }

    public String getColorMusic() {
        return color_music;
    }

    public String getColorBelowMusic() {
        return color_below_music;
    }

    public String getBackgroundButton() {
        return background_button;
    }
}
