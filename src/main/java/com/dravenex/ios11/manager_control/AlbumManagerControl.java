/*
 * Loads every album from the device media store on a background thread and passes the resulting
 * list to a listener on the main thread. getItemsAlbums reads the saved album sort choice, queries
 * the albums table in that order and copies each row into an AlbumControl. doInBackground calls
 * it, and onPostExecute hands the result to OnListenerLoadAlbum.onComplete. getItemsAlbums can
 * also be called directly, which runs the query on the calling thread instead.
 */
package com.dravenex.ios11.manager_control;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;

import com.dravenex.ios11.model_control.AlbumControl;

import java.util.ArrayList;

public class AlbumManagerControl extends AsyncTask<Void, AlbumControl, ArrayList<AlbumControl>> {

    private Context context;

    private OnListenerLoadAlbum onListenerLoadAlbum;

    public AlbumManagerControl(Context context, OnListenerLoadAlbum onListenerLoadAlbum) {
        this.context = context;
        this.onListenerLoadAlbum = onListenerLoadAlbum;
    }

    public ArrayList<AlbumControl> getItemsAlbums() {
        // Sort choice: 0 orders by album title and 1 by artist. Any other value falls back to
        // album title, so an unexpected stored value such as 5 still gives an alphabetical album
        // list.
        int sort = SharePreSongManagerControl.getInstanceFavorite(context).getTitleOrArtistOfAlbum(context);
        Cursor cursorAlbum;
        switch (sort) {
            case 0:
                cursorAlbum = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null,   Media.ALBUM + " ASC");
                break;
            case 1:
                cursorAlbum = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null,   Media.ARTIST + " ASC");
                break;
            default:
                cursorAlbum = context.getContentResolver().query(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, null, null, null,   Media.ALBUM + " ASC");
                break;
        }
        ArrayList<AlbumControl> arrAlbum = new ArrayList<>();
        // A null cursor yields an empty list rather than null, so onComplete receives an empty
        // list in that case.
        if (cursorAlbum != null) {
            // Column positions are resolved once before the loop instead of once per row.
            int indexIdAlbum = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums._ID);
            int indexTitle = cursorAlbum.getColumnIndex(Media.ALBUM);
            int indexArtist = cursorAlbum.getColumnIndex(Media.ARTIST);
            int indexImage = cursorAlbum.getColumnIndex(MediaStore.Audio.AlbumColumns.ALBUM_ART);
            int indexNumberSong = cursorAlbum.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS);
            while (cursorAlbum.moveToNext()) {
                int id = cursorAlbum.getInt(indexIdAlbum);
                String name = cursorAlbum.getString(indexTitle);
                String artist = cursorAlbum.getString(indexArtist);
                String image = cursorAlbum.getString(indexImage);
                int numberSong = cursorAlbum.getInt(indexNumberSong);
                arrAlbum.add(new AlbumControl(id, name, artist, image, numberSong));
            }
            cursorAlbum.close();
        }
        return arrAlbum;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected ArrayList<AlbumControl> doInBackground(Void... voids) {
        return getItemsAlbums();
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumControl> albums) {
        super.onPostExecute(albums);
        // AsyncTask runs this on the main thread after doInBackground returns, so the listener
        // receives the list on the UI thread.
        onListenerLoadAlbum.onComplete(albums);
    }

    /**
     * Callback that receives the loaded albums. The instance given to the constructor is called
     * once for each execution that completes.
     */
    public interface OnListenerLoadAlbum {

        void onComplete(ArrayList<AlbumControl> albums);
    }
}
