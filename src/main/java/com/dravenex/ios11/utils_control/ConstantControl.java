/*
 * Holds shared string keys and action names used elsewhere for preferences, the playback list,
 * update broadcasts, widget buttons and lyrics lookups, plus one int result code. All members are
 * compile-time constants, so the class has no state or behaviour.
 */
package com.dravenex.ios11.utils_control;

public class ConstantControl {
    /**
     * Name and key for general preferences, including a rating entry.
     */
    public static final String PREFERENCES = "preferences";
    public static final String RATE = "rate";

    // for save music playing
    public static final String KEY_PLAYLIST = "key_playlist";

    // update music playing
    public static final String ACTION_UPDATE = "action_update";
    public static final String ACTION_UPDATE_SEEK = "action_update_seek";
    public static final String ACTION_UPDATE_PLAY = "action_update_play";
    public static final String ACTION_UPDATE_WAVE = "action_update_wave";

    // key playlist change group
    public static final String KEY_UPDATE_PLAYLIST = "key_update_playlist";

    // key action update music play with widget
    public static final String KEY_PLAY = "key_play";
    public static final String KEY_NEXT = "key_next";
    public static final String KEY_PRE = "key_pre";
    public static final String KEY_CLOSE = "key_close";
    public static final String KEY_WAVE = "key_wave";
    public static final String KEY_SEEK = "key_seek";
    public static final String KEY_SHUFFLE = "key_shuffle";
    public static final String KEY_FIST = "key_fist";

    /**
     * Base address for lyrics searches, with a separate base for result pages below.
     */
    public static final String LINK_SEARCH_LYRICS = "https://www.musixmatch.com/search/";
    public static final String LINK_RESULT_SEARCH = "https://www.musixmatch.com/";

    /**
     * Key for passing a chosen list item back as a result.
     */
    public static final String KEY_RESULT_ITEM_LIST = "key_result_item_list";
    /**
     * Int code distinguishing the new-playlist result from other results.
     */
    public static final int KEY_RESULT_NEW_PLAYLIST = 1;
}
