/*
 * Stores theme settings in the app's default shared preferences through a lazily created singleton
 * that keeps no state of its own. Each put and get pair covers one key, and every call needs a
 * Context. Writes use apply, which saves to disk in the background. Reads in the same process see
 * the new value at once. When a key is missing the getters fall back to "theme_default", -1,
 * "theme_0.jpg" or "theme_white_control".
 */
package com.dravenex.ios11.theme_control.sharepremanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreThemeManagerControl {
    private static final String KEY_PATH_THEME = "KEY_PATH_THEME";
    private static final String KEY_BACKGROUND = "KEY_BACKGROUND";
    /**
     * Public, unlike the other keys, so code outside this class can refer to the key name.
     */
    public static final String KEY_PATH_THEME_USE = "KEY_PATH_THEME_USE";
    public static final String DEFAULT_BACKGROUND = "theme_0.jpg";
    private static final String KEY_VALUE_CUSTOM = "KEY_VALUE_CUSTOM";
    public static SharePreThemeManagerControl sharePreThemeManager;

    public static SharePreThemeManagerControl getInstance() {
        if (sharePreThemeManager == null) {
            sharePreThemeManager = new SharePreThemeManagerControl();
        }
        return sharePreThemeManager;
    }

    public void putValuePathTheme(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_PATH_THEME, value);
        editor.apply();
    }

    /**
     * The loader uses this value both as the theme directory name and as the JSON file name inside
     * it.
     */
    public String getPathTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_PATH_THEME, "theme_default");
    }

    public void putValueThemeCustom(Context context, int value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_VALUE_CUSTOM, value);
        editor.apply();
    }

    /**
     * -1 is returned when no custom value has been saved.
     */
    public int getValueThemeCustom(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(KEY_VALUE_CUSTOM, -1);
    }

    public void putBackground(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_BACKGROUND, value);
        editor.apply();
    }

    /**
     * Falls back to DEFAULT_BACKGROUND when nothing has been stored.
     */
    public String getBackground(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_BACKGROUND, DEFAULT_BACKGROUND);
    }

    public void putValuePathThemeUse(Context context, String value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_PATH_THEME_USE, value);
        editor.apply();
    }

    /**
     * HeaderViewHolderControl compares this value with "theme_white_control" and
     * "theme_black_control" to pick a row background; any other value gives a transparent one.
     */
    public String getPathThemeUse(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_PATH_THEME_USE, "theme_white_control");
    }

}
