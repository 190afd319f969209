/*
 * Supplies the fixed lists for the library menu and the theme picker. Both methods build a new
 * list on every call, so callers can modify the result without affecting later calls.
 */
package com.dravenex.ios11.manager_control;

import android.content.Context;

import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.BackgroundThemeControl;
import com.dravenex.ios11.model_control.LibraryModelControl;

import java.util.ArrayList;

public class IPlayerManagerControl {

    /**
     * Entries are added in menu order: play lists, artists, albums, songs. Titles come from string
     * resources, so they follow the device language.
     */
    public static ArrayList<LibraryModelControl> getListLibrary(Context context) {
        ArrayList<LibraryModelControl> arrayList = new ArrayList<>();
        arrayList.add(new LibraryModelControl(context.getString(R.string.item_library_play_lists)));
        arrayList.add(new LibraryModelControl(context.getString(R.string.item_library_artists)));
        arrayList.add(new LibraryModelControl(context.getString(R.string.item_library_albums)));
        arrayList.add(new LibraryModelControl(context.getString(R.string.item_library_song)));
        return arrayList;
    }

    /**
     * Returns two built-in themes. Both are marked "Free", share the same rating value and end
     * with the same false flag.
     */
    public static ArrayList<BackgroundThemeControl> getListBackgroundTheme() {
        ArrayList<BackgroundThemeControl> arrayList = new ArrayList<>();
        arrayList.add(new BackgroundThemeControl("theme_white_control","","Default","theme_default","Free",4.3f,"5232","com.dravenex.ios11.default",false));
        arrayList.add(new BackgroundThemeControl("theme_black_control","","Black","theme_black","Free",4.3f,"4021","com.dravenex.ios11.black",false));
        return arrayList;
    }
}
