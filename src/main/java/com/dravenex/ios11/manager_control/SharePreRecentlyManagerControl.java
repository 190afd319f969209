/*
 * Keeps a list of recently played entries, oldest first, in memory and stores it as JSON in
 * private SharedPreferences. getArrayRecently loads the stored list into memory, and saveRecently
 * appends one entry and writes the whole list back. Every write serializes the in-memory list, so
 * loading first keeps stored entries from being replaced by a shorter list.
 */
package com.dravenex.ios11.manager_control;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.model_control.RecentlyControl;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreRecentlyManagerControl {

    public static final String KEY_JSON_RECENTLY = "KEY_JSON_RECENTLY";
    public static final String KEY_RECENTLY = "KEY_RECENTLY";
    private ArrayList<RecentlyControl> arrayList = new ArrayList<>();
    private SharedPreferences pref;
    public static SharePreRecentlyManagerControl instance;

    public static SharePreRecentlyManagerControl getInstance() {
        if (instance == null) {
            instance = new SharePreRecentlyManagerControl();
        }

        return instance;
    }

    public ArrayList<RecentlyControl> getArrayListRecently() {
        return arrayList;
    }

    public void saveRecently(RecentlyControl recently) {
        // Trimming happens before insertion and only when the size is above ten, so this method
        // never grows the list past eleven. At eleven, the oldest entry at index 0 is removed,
        // leaving ten, and the append brings it back to eleven.
        if (arrayList.size() > 10) {
            arrayList.remove(0);
        }
        for (int i = 0; i < arrayList.size(); i++) {
            // Entries are matched by the song's data path, and a match is removed so that
            // replaying a song moves it to the end. Each stored entry's song needs a non-null data
            // path here.
            if (recently.getSong().getDataSong().equals(arrayList.get(i).getSong().getDataSong())) {
                arrayList.remove(i);
                break;
            }
        }
        // New entries are appended, so the most recent one is last.
        arrayList.add(recently);
        String json = new Gson().toJson(getArrayListRecently());
        pref = AppControllerControl.getContext().getSharedPreferences(KEY_RECENTLY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_RECENTLY, json);
        editor.apply();
    }

    /**
     * Persists the list as it stands, for callers that edit the list returned by
     * getArrayListRecently directly.
     */
    public void saveArrayListRecently() {
        String json = new Gson().toJson(getArrayListRecently());
        pref = AppControllerControl.getContext().getSharedPreferences(KEY_RECENTLY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_RECENTLY, json);
        editor.apply();
    }

    public ArrayList<RecentlyControl> getArrayRecently() {
        pref = AppControllerControl.getContext().getSharedPreferences(KEY_RECENTLY, Context.MODE_PRIVATE);
        // Returns null when nothing was saved or the saved string is empty, and the in-memory list
        // stays unchanged.
        if (pref.getString(KEY_JSON_RECENTLY, null) == null || pref.getString(KEY_JSON_RECENTLY, null).equals(""))
            return null;
        String json = pref.getString(KEY_JSON_RECENTLY, null);
        Type type = new TypeToken<ArrayList<RecentlyControl>>() {
        }.getType();
        arrayList = new Gson().fromJson(json, type);
        return arrayList;
    }

}
