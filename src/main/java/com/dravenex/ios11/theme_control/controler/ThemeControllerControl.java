/*
 * Holds the active theme model in a singleton and turns its string fields into colour ints for
 * views. loadThemeFromJson builds the theme directory under external storage and passes it to
 * FileControllerControl.createFile. It then starts AsyncTaskLoadThemeFromJsonControl, whose
 * callback receives the parsed theme. Every getter reads themeMusic, so setThemeModel must run
 * before any of them. Otherwise the getters throw NullPointerException.
 */
package com.dravenex.ios11.theme_control.controler;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.ColorInt;

import com.dravenex.ios11.model_control.ThemeMusicControl;
import com.dravenex.ios11.theme_control.AsyncTaskLoadThemeFromJsonControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;

public class ThemeControllerControl {
    private static ThemeControllerControl instance;
    private ThemeMusicControl themeMusic;

    public static void loadThemeFromJson(Context mContext, AsyncTaskLoadThemeFromJsonControl.ITFLoadThemeCallback itfLoadThemeCallback) {
        // For the default theme name the directory becomes "<external
        // storage>/Android/data/<package name>/.theme/theme_default/", ending with a slash so the
        // loader can append the file name.
        String pathTheme = Environment.getExternalStorageDirectory() + "/Android/data/" + mContext.getPackageName() + "/.theme/" + SharePreThemeManagerControl.getInstance().getPathTheme(mContext) + "/";
        FileControllerControl.createFile(mContext, pathTheme);
        // The load is asynchronous; this method returns before the theme is parsed.
        new AsyncTaskLoadThemeFromJsonControl(itfLoadThemeCallback, mContext, pathTheme).execute();
    }

    public ThemeControllerControl() {
    }

    public static ThemeControllerControl getInstance() {
        if (instance == null) {
            instance = new ThemeControllerControl();
        }
        return instance;
    }

    public void setThemeModel(ThemeMusicControl themeMusic) {
        this.themeMusic = themeMusic;
    }

    public ThemeMusicControl getThemeModel() {
        return themeMusic;
    }

    /**
     * Colour getters go through getColor, so a bad colour string in the theme file throws here
     * rather than while loading.
     */
    @ColorInt
    public int getColorBackground() {
        return getColor(themeMusic.getBg_app());
    }

    public int getColorTitle() {
        if (themeMusic == null) {
        }
        return getColor(themeMusic.getColor_title());
    }

    public int getColorRadioGroup() {
        return getColor(themeMusic.getColorRadioGroup());
    }

    public int getColorLine() {
        return getColor(themeMusic.getColorLine());
    }

    /**
     * Returns the raw string from the theme without parsing it, unlike the int colour getters.
     */
    public String getColorButton() {
        return themeMusic.getColorButton();
    }

    public String getBackgroundDialogBlur() {
        return themeMusic.getBackgroundDialogBlur();
    }

    public String getBackgroundDialog() {
        return themeMusic.getBackgroundDialog();
    }

    public String getColorBelowMusic() {
        return themeMusic.getColorBelowMusic();
    }

    @ColorInt
    public int getColorMusic() {
        return getColor(themeMusic.getColorMusic());
    }

    /**
     * Same field as getColorMusic, but unparsed.
     */
    public String getColorMusicString(){
        return themeMusic.getColorMusic();
    }

    public String getBackgroundButton() {
        return themeMusic.getBackgroundButton();
    }

    /**
     * Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a few colour names and throws
     * IllegalArgumentException for anything else, including null.
     */
    @ColorInt
    private int getColor(String color) {
        return Color.parseColor(color);
    }
}
