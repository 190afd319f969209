/*
 * Keeps a list of background themes in memory in a lazily created singleton and saves it as Gson
 * JSON in a private preferences file named KEY_BACKGROUND_THEME. Marking an item as paid changes
 * that entry in memory and then rewrites the whole list. getArrayBackgroundTheme reloads the list
 * from preferences and replaces the in-memory list when stored JSON exists. Both reading and
 * saving take their Context from AppControllerControl.getContext().
 */
package com.dravenex.ios11.theme_control.controler;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.model_control.BackgroundThemeControl;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreBackgroundThemeControl {
    public static final String KEY_BACKGROUND_THEME = "KEY_BACKGROUND_THEME";
    public static final String KEY_JSON_BACKGROUND_THEME = "KEY_JSON_BACKGROUND_THEME";
    /**
     * Created on first getInstance call and shared afterwards; the list starts empty until it is
     * set or reloaded.
     */
    public static SharePreBackgroundThemeControl instance;
    private ArrayList<BackgroundThemeControl> arrayList;
    private SharedPreferences pref;

    public SharePreBackgroundThemeControl() {
        arrayList = new ArrayList<>();
    }

    public void setArrayList(ArrayList<BackgroundThemeControl> arrayList) {
        this.arrayList = arrayList;
    }

    public static SharePreBackgroundThemeControl getInstance() {
        if (instance == null) {
            instance = new SharePreBackgroundThemeControl();
        }
        return instance;
    }

    /**
     * Position must be a valid index into the current list, or ArrayList.get throws
     * IndexOutOfBoundsException before anything is saved.
     */
    public void hasPayItemBackgroundTheme(int position) {
        arrayList.get(position).setHasPay(true);
        saveArrayBackgroundTheme();
    }

    public ArrayList<BackgroundThemeControl> getArrayList() {
        return arrayList;
    }

    /**
     * Serialises the whole current list, so every save overwrites the earlier JSON rather than
     * merging with it.
     */
    public void saveArrayBackgroundTheme() {
        String json = new Gson().toJson(getArrayList());
        pref = AppControllerControl.getContext().getSharedPreferences(KEY_BACKGROUND_THEME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_BACKGROUND_THEME, json);
        editor.apply();
    }

    public ArrayList<BackgroundThemeControl> getArrayBackgroundTheme() {
        pref = AppControllerControl.getContext().getSharedPreferences(KEY_BACKGROUND_THEME, Context.MODE_PRIVATE);
        // A missing or empty stored string returns null and leaves the in-memory list unchanged,
        // so callers must handle null.
        if (pref.getString(KEY_JSON_BACKGROUND_THEME, null)==null || pref.getString(KEY_JSON_BACKGROUND_THEME,
                null).equals("")) {
            return null;
        } else {
            String json = pref.getString(KEY_JSON_BACKGROUND_THEME, null);
            // The TypeToken keeps the ArrayList element type at runtime so Gson builds
            // BackgroundThemeControl objects instead of generic maps.
            Type type = new TypeToken<ArrayList<BackgroundThemeControl>>() {
            }.getType();
            arrayList = new Gson().fromJson(json,
                    type);
            return arrayList;
        }
    }
}
