/*
 * Keeps a most-recent-first list of search entries in memory and mirrors it as JSON in private
 * SharedPreferences. getArrayRecent replaces the in-memory list with the stored one, while
 * saveRecently and clearRecent change the list and write all of it back. Saves start from the
 * in-memory list, so calling saveRecently before getArrayRecent writes only the entries held in
 * memory over the stored JSON.
 */
package com.dravenex.ios11.manager_control;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.model_control.RecentControl;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class SharePreRecentSearchControl {

    public static final String KEY_JSON_RECENT = "KEY_JSON_RECENT";
    public static final String KEY_RECENT = "KEY_RECENT";
    private ArrayList<RecentControl> arrayList = new ArrayList<>();
    private SharedPreferences pref;
    public static SharePreRecentSearchControl instance;

    public static SharePreRecentSearchControl getInstance() {
        if (instance == null) {
            instance = new SharePreRecentSearchControl();
        }

        return instance;
    }

    public ArrayList<RecentControl> getArrayListRecent() {
        return arrayList;
    }

    public void clearRecent() {
        arrayList.clear();
        String json = new Gson().toJson(getArrayListRecent());
        pref = AppControllerControl.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_RECENT, json);
        editor.apply();
    }

    public void saveRecently(RecentControl recent) {
        // Trimming before insertion means this method never grows the list past eight. With eight
        // entries, the oldest one at the end is dropped, leaving seven, and the new entry brings
        // the count back to eight.
        if (arrayList.size() > 7) {
            arrayList.remove(arrayList.size() - 1);
        }
        // An entry with the same name is removed so the new one moves to the front instead of
        // appearing twice. Names are compared with equals, so names that differ only in case stay
        // as separate entries.
        for (int i = 0; i < arrayList.size(); i++) {
            if (recent.getNameRecent().equals(arrayList.get(i).getNameRecent())) {
                arrayList.remove(i);
                break;
            }
        }
        arrayList.add(0, recent);
        String json = new Gson().toJson(getArrayListRecent());
        pref = AppControllerControl.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(KEY_JSON_RECENT, json);
        editor.apply();
    }

    public ArrayList<RecentControl> getArrayRecent() {
        pref = AppControllerControl.getContext().getSharedPreferences(KEY_RECENT, Context.MODE_PRIVATE);
        // Returns null when nothing was saved or the stored string is empty, and the in-memory
        // list is left as it was.
        if (pref.getString(KEY_JSON_RECENT, null) == null || pref.getString(KEY_JSON_RECENT, null).equals(""))
            return null;
        String json = pref.getString(KEY_JSON_RECENT, null);
        Type type = new TypeToken<ArrayList<RecentControl>>() {
        }.getType();
        arrayList = new Gson().fromJson(json, type);
        return arrayList;
    }

}
