/*
 * Keeps one instance in sharePreSong, created on the first getInstanceFavorite call. The
 * constructor reads the playlist JSON once into arrayPlaylist. The playlist methods only change
 * that in-memory list; nothing reaches storage until savePlaylist writes the whole list back. The
 * settings methods do not use the cached pref: each opens the same KEY_FAVORITE file through the
 * context it is given and applies its own write.
 */
package com.dravenex.ios11.manager_control;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Singleton over the KEY_FAVORITE preferences: the playlists (one JSON list, each playlist keyed
 * by its dateAdded) and the player's and library's settings.
 */
public class SharePreSongManagerControl {

    /**
     * Name of the preferences file that holds both the playlists and the settings.
     */
    public static final String KEY_FAVORITE = "KEY_FAVORITE";
    public static final String KEY_JSON_PLAYLIST = "KEY_JSON_PLAYLIST";
    private static final String KEY_SHUFFLE = "KEY_SHUFFLE";
    private static final String KEY_REPEAT = "KEY_REPEAT";
    private static final String KEY_SLEEP_MODE = "KEY_SLEEP_MODE";
    private static final String KEY_BASS = "KEY_BASS";
    private static final String KEY_REVERB = "KEY_REVERB";
    private static final String KEY_VALUE_VOLUME = "KEY_VALUE_VOLUME";
    private static final String KEY_LOCK_SCREEN = "KEY_LOCK_SCREEN";
    private static final String KEY_DISCONNECT = "KEY_DISCONNECT";
    private static final String KEY_CONNECT = "KEY_CONNECT";
    private static final String KEY_HEADSET = "KEY_HEADSET";
    private static final String KEY_SORT_SONG = "KEY_SORT_SONG";
    private static final String KEY_SORT_ALBUM = "KEY_SORT_ALBUM";
    private static final String KEY_SORT_PLAYLIST = "KEY_SORT_PLAYLIST";
    /**
     * Created by getInstanceFavorite and then reused for the rest of the process.
     */
    public static SharePreSongManagerControl sharePreSong;
    private SharedPreferences pref;
    /**
     * Null while no playlist was ever stored. Callers edit this list and then call savePlaylist.
     */
    private ArrayList<PlaylistSongControl> arrayPlaylist;

    public static SharePreSongManagerControl getInstanceFavorite(Context context) {
        if (sharePreSong == null) {
            sharePreSong = new SharePreSongManagerControl(context);
        }
        return sharePreSong;
    }

    private SharePreSongManagerControl(Context context) {
        // The application context is used so the singleton does not hold on to an activity.
        pref = context.getApplicationContext().getSharedPreferences(KEY_FAVORITE, Context.MODE_PRIVATE);
        String json = pref.getString(KEY_JSON_PLAYLIST, null);
        // Missing or empty JSON leaves arrayPlaylist null rather than an empty list.
        if (json != null && !json.equals("")) {
            // The TypeToken keeps the generic element type, so Gson builds PlaylistSongControl
            // objects for the list.
            Type type = new TypeToken<ArrayList<PlaylistSongControl>>() {
            }.getType();
            arrayPlaylist = new Gson().fromJson(json, type);
        }
    }

    public ArrayList<PlaylistSongControl> getArrayPlaylist() {
        // Returns the same list object that this manager edits; changes made through it are stored
        // by the next savePlaylist.
        return arrayPlaylist;
    }

    public void savePlaylist() {
        SharedPreferences.Editor editor = pref.edit();
        // The whole list is serialised on every save. apply writes in the background, while the
        // in-memory list is already up to date for readers.
        editor.putString(KEY_JSON_PLAYLIST, new Gson().toJson(arrayPlaylist));
        editor.apply();
    }

    public void addNamePlayList(PlaylistSongControl playlistSong) {
        if (arrayPlaylist == null) {
            // The list is created when the first playlist is added.
            arrayPlaylist = new ArrayList<>();
        }
        // Nothing checks for duplicates: a second playlist with the same dateAdded is never found
        // by lookups, because getPlaylistSong returns the first match.
        arrayPlaylist.add(playlistSong);
    }

    /**
     * Returns the playlist with this dateAdded, or null.
     */
    public PlaylistSongControl getPlaylistSong(String dateAdded) {
        if (arrayPlaylist == null) return null;
        for (PlaylistSongControl playlistSong : arrayPlaylist) {
            // Linear search by exact string comparison; the first match wins.
            if (playlistSong.getDateAdded().equals(dateAdded)) {
                return playlistSong;
            }
        }
        return null;
    }

    public void editPlaylist(PlaylistSongControl playlistSong, String dateAdded) {
        PlaylistSongControl old = getPlaylistSong(dateAdded);
        if (old != null) {
            // The replacement takes the old one's index, so the order is kept; an unknown
            // dateAdded changes nothing.
            arrayPlaylist.set(arrayPlaylist.indexOf(old), playlistSong);
        }
    }

    /**
     * Appends the song and returns the playlist's name (null when no playlist has this date).
     */
    public String addSongToPlaylist(SongControl song, String dateAdded) {
        PlaylistSongControl playlistSong = getPlaylistSong(dateAdded);
        if (playlistSong == null) return null;
        // Changes the playlist object inside arrayPlaylist directly; the same song can be added
        // more than once.
        playlistSong.getArrayList().add(song);
        return playlistSong.getNamePlaylist();
    }

    public void deleteItemPlaylist(String dateAdded) {
        PlaylistSongControl playlistSong = getPlaylistSong(dateAdded);
        if (playlistSong != null) {
            // remove(Object) drops this exact instance, the first one with this dateAdded.
            arrayPlaylist.remove(playlistSong);
        }
    }

    public void renamePlaylist(String dateAdded, String name) {
        PlaylistSongControl playlistSong = getPlaylistSong(dateAdded);
        if (playlistSong != null) {
            playlistSong.setNamePlaylist(name);
        }
    }

    private SharedPreferences getPref(Context context) {
        // Works with whichever context is passed; the file name matches the one pref was opened
        // with, so both see the same values.
        return context.getSharedPreferences(KEY_FAVORITE, Context.MODE_PRIVATE);
    }

    private void putInt(Context context, String key, int value) {
        // Each setting is written with its own apply; the playlist JSON is not touched.
        getPref(context).edit().putInt(key, value).apply();
    }

    private void putBoolean(Context context, String key, boolean value) {
        getPref(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 3 shuffle on, 4 off (ServiceMediaControl.SHUFFLE / NOT_SHUFFLE).
     */
    public void putShuffle(Context context, int value) {
        putInt(context, KEY_SHUFFLE, value);
    }

    public int getShuffle(Context context) {
        // Returns ServiceMediaControl.NOT_SHUFFLE when the value was never stored.
        return getPref(context).getInt(KEY_SHUFFLE, ServiceMediaControl.NOT_SHUFFLE);
    }

    /**
     * 0 no repeat, 1 repeat one, 2 repeat all.
     */
    public void putRepeat(Context context, int value) {
        putInt(context, KEY_REPEAT, value);
    }

    public int getRepeat(Context context) {
        // Returns ServiceMediaControl.NOT_REPEAT when the value was never stored.
        return getPref(context).getInt(KEY_REPEAT, ServiceMediaControl.NOT_REPEAT);
    }

    /**
     * Minutes of the sleep timer, 0 when off.
     */
    public void putSleepMode(Context context, int value) {
        putInt(context, KEY_SLEEP_MODE, value);
    }

    public int getSleepMode(Context context) {
        // 0 when never stored, so the timer starts off.
        return getPref(context).getInt(KEY_SLEEP_MODE, 0);
    }

    /**
     * -1 means never set: the bass boost stays off.
     */
    public void putBass(Context context, int value) {
        putInt(context, KEY_BASS, value);
    }

    public int getBass(Context context) {
        return getPref(context).getInt(KEY_BASS, -1);
    }

    public void putReverb(Context context, int value) {
        putInt(context, KEY_REVERB, value);
    }

    /**
     * Uses the same -1 default as the bass value.
     */
    public int getReverb(Context context) {
        return getPref(context).getInt(KEY_REVERB, -1);
    }

    /**
     * 0..50 on the player's volume bar; 49 (full gain) by default, since 50 has no finite gain.
     */
    public void putValueVolume(Context context, int value) {
        putInt(context, KEY_VALUE_VOLUME, value);
    }

    public int getValueVolume(Context context) {
        return getPref(context).getInt(KEY_VALUE_VOLUME, 49);
    }

    /**
     * Off by default: the overlay needs the draw-over-apps permission.
     */
    public void putLockScreen(Context context, boolean value) {
        putBoolean(context, KEY_LOCK_SCREEN, value);
    }

    public boolean getLockScreen(Context context) {
        return getPref(context).getBoolean(KEY_LOCK_SCREEN, false);
    }

    /**
     * Pause when the headset is unplugged.
     */
    public void putDisConnect(Context context, boolean value) {
        putBoolean(context, KEY_DISCONNECT, value);
    }

    public boolean getDisConnect(Context context) {
        // Returns true when never stored, while the plug-in setting defaults to false.
        return getPref(context).getBoolean(KEY_DISCONNECT, true);
    }

    /**
     * Resume when the headset is plugged in again.
     */
    public void putConnect(Context context, boolean value) {
        putBoolean(context, KEY_CONNECT, value);
    }

    public boolean getConnect(Context context) {
        return getPref(context).getBoolean(KEY_CONNECT, false);
    }

    /**
     * Headset button controls.
     */
    public void putHeadset(Context context, boolean value) {
        putBoolean(context, KEY_HEADSET, value);
    }

    public boolean getHeadset(Context context) {
        return getPref(context).getBoolean(KEY_HEADSET, true);
    }

    /**
     * 0 by title, 1 by artist.
     */
    public void putTitleOrArtistOfSong(Context context, int value) {
        putInt(context, KEY_SORT_SONG, value);
        // The cached scan is in the old order: the next song list is read again in the new one.
        SongManagerControl.listAllSong = null;
    }

    public int getTitleOrArtistOfSong(Context context) {
        // 0 when never stored, which getSongs treats as title order.
        return getPref(context).getInt(KEY_SORT_SONG, 0);
    }

    public void putTitleOrArtistOfAlbum(Context context, int value) {
        putInt(context, KEY_SORT_ALBUM, value);
    }

    public int getTitleOrArtistOfAlbum(Context context) {
        // 0 when never stored.
        return getPref(context).getInt(KEY_SORT_ALBUM, 0);
    }

    /**
     * 0 by title, 1 newest first.
     */
    public void putTitleOrDateOfPlaylist(Context context, int value) {
        putInt(context, KEY_SORT_PLAYLIST, value);
    }

    public int getTitleOrDateOfPlaylist(Context context) {
        // 0 when never stored, meaning title order.
        return getPref(context).getInt(KEY_SORT_PLAYLIST, 0);
    }
}
