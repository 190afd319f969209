/*
 * doInBackground runs the full query through arrSong, stores the result in the static listAllSong
 * and returns it; onPostExecute then gives the same list to OnListenerLoadSong. Each query first
 * loads a map from album id to album art, then walks the music rows of the external MediaStore in
 * the stored song order. One SongControl is built per row, with its image taken from the map by
 * album id. The album and artist queries follow the same path with an extra id condition.
 * SharePreSongManagerControl sets listAllSong to null when the song sort setting changes.
 */
package com.dravenex.ios11.manager_control;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;

import com.dravenex.ios11.model_control.SongControl;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the songs from MediaStore on a background thread, keeps them in listAllSong and hands them
 * to the listener on the UI thread. The static queries run on the calling thread.
 */
public class SongManagerControl extends AsyncTask<Void, SongControl, ArrayList<SongControl>> {

    /**
     * Null until the first scan has finished.
     */
    public static ArrayList<SongControl> listAllSong;

    /**
     * Kept until the task finishes; the queries use it for the content resolver and for the sort
     * preference.
     */
    private Context context;
    private OnListenerLoadSong onListenerLoadSong;

    public SongManagerControl(Context context, OnListenerLoadSong onListenerLoadSong) {
        this.context = context;
        this.onListenerLoadSong = onListenerLoadSong;
    }

    public static ArrayList<SongControl> arrSong(Context context) {
        return getSongs(context, null, null);
    }

    public static ArrayList<SongControl> getSongsForAlbum(Context context, int idAlbum) {
        // The id travels as a selection argument: album 7 gives "is_music != 0 AND album_id = ?"
        // with the argument "7".
        return getSongs(context, Media.ALBUM_ID + " = ?", String.valueOf(idAlbum));
    }

    public static ArrayList<SongControl> getSongsForArtist(Context context, int idArtist) {
        return getSongs(context, Media.ARTIST_ID + " = ?", String.valueOf(idArtist));
    }

    /**
     * Music rows only, matching the extra condition when one is given, in the stored song order
     * (1 by artist, any other value by title). Never returns null.
     */
    private static ArrayList<SongControl> getSongs(Context context, String where, String value) {
        // Rows with IS_MUSIC equal to 0 are left out.
        String selection = Media.IS_MUSIC + " != 0";
        String[] selectionArgs = null;
        if (where != null) {
            selection += " AND " + where;
            selectionArgs = new String[]{value};
        }
        int sort = SharePreSongManagerControl.getInstanceFavorite(context).getTitleOrArtistOfSong(context);
        String sortOrder = sort == 1 ? Media.ARTIST + " ASC" : Media.TITLE + " ASC";
        // Loaded once per query, so each song's art is a map lookup rather than another query.
        HashMap<Integer, String> albumArts = getAlbumArts(context);
        ArrayList<SongControl> arrSong = new ArrayList<>();
        // A null projection returns every column; the indices are looked up by name below.
        Cursor cursor = context.getContentResolver().query(Media.EXTERNAL_CONTENT_URI, null, selection, selectionArgs, sortOrder);
        // A null cursor gives an empty list.
        if (cursor != null) {
            int indexId = cursor.getColumnIndex(Media._ID);
            int indexTitle = cursor.getColumnIndex(Media.TITLE);
            int indexArtist = cursor.getColumnIndex(Media.ARTIST);
            int indexAlbum = cursor.getColumnIndex(Media.ALBUM);
            int indexAlbumId = cursor.getColumnIndex(Media.ALBUM_ID);
            int indexData = cursor.getColumnIndex(Media.DATA);
            int indexArtistId = cursor.getColumnIndex(Media.ARTIST_ID);
            while (cursor.moveToNext()) {
                // A song whose album id is not in the map gets a null image.
                arrSong.add(new SongControl(cursor.getInt(indexId), cursor.getString(indexTitle),
                        cursor.getString(indexArtist), cursor.getString(indexAlbum),
                        albumArts.get(cursor.getInt(indexAlbumId)), cursor.getString(indexData),
                        cursor.getInt(indexArtistId)));
            }
            // The cursor is closed once all rows are read.
            cursor.close();
        }
        return arrSong;
    }

    /**
     * A song's image is its album's art, the same value AlbumManagerControl gives the album (may
     * be null).
     */
    private static HashMap<Integer, String> getAlbumArts(Context context) {
        HashMap<Integer, String> albumArts = new HashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Albums._ID, MediaStore.Audio.AlbumColumns.ALBUM_ART}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column 0 is the album id and column 1 its art, in projection order.
                albumArts.put(cursor.getInt(0), cursor.getString(1));
            }
            cursor.close();
        }
        return albumArts;
    }

    @Override
    protected ArrayList<SongControl> doInBackground(Void... voids) {
        // The cache is filled on the background thread before the list is returned.
        listAllSong = arrSong(context);
        return listAllSong;
    }

    @Override
    protected void onPostExecute(ArrayList<SongControl> songs) {
        super.onPostExecute(songs);
        // Runs on the UI thread; the listener must not be null.
        onListenerLoadSong.onComplete(songs);
    }

    public interface OnListenerLoadSong {

        void onComplete(ArrayList<SongControl> songs);
    }
}
