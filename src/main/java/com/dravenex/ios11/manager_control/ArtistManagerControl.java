/*
 * Loads every artist from the media store in the background and delivers the list to a listener on
 * the main thread. For each artist row it looks up a picture by scanning the static song list held
 * by SongManagerControl, so artist images appear only if that list was filled before this task
 * runs. arrArtist does the query and mapping, doInBackground calls it, and onPostExecute passes
 * the result to OnListenerLoadArtist.
 */
package com.dravenex.ios11.manager_control;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.Media;

import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.model_control.SongControl;

import java.util.ArrayList;

public class ArtistManagerControl extends AsyncTask<Void, ArtistControl, ArrayList<ArtistControl>> {

    private Context context;
    private OnListenerLoadArtist onListenerLoadArtist;

    public ArtistManagerControl(Context context, OnListenerLoadArtist onListenerLoadArtist) {
        this.context = context;
        this.onListenerLoadArtist = onListenerLoadArtist;
    }

    public ArrayList<ArtistControl> arrArtist() {
        ArrayList<ArtistControl> arrArtists;
        Cursor cursorArtist = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null, null, null, Media.ARTIST + " ASC");
        arrArtists = new ArrayList<>();
        // Because the null check is part of the loop condition, a null cursor falls through to an
        // empty list.
        while (cursorArtist != null && cursorArtist.moveToNext()) {
            int idArtist = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists._ID));
            String image = getImageArtist(idArtist);
            String nameArtist = cursorArtist.getString(cursorArtist.getColumnIndex(Media.ARTIST));
            int numberSong = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS));
            int numberAlbums = cursorArtist.getInt(cursorArtist.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS));
            arrArtists.add(new ArtistControl(idArtist, nameArtist, image, numberAlbums, numberSong));
        }
        if (cursorArtist != null) {
            cursorArtist.close();
        }
        return arrArtists;
    }

    /**
     * Returns the image of the first song, in list order, whose artist id matches and whose image
     * is non-null; matching songs without an image are skipped. Returns null when the list is
     * missing or empty, or has no match. The scan is linear, so arrArtist costs artists times
     * songs comparisons: 50 artists over 2000 songs means up to 100000 checks.
     */
    public String getImageArtist(int idArtist) {
        ArrayList<SongControl> arrayList = SongManagerControl.listAllSong;
        if (arrayList == null || arrayList.size() == 0)
            return null;
        for (int i = 0; i < arrayList.size(); i++) {
            if (idArtist == arrayList.get(i).getIdArtist()) {
                String image = arrayList.get(i).getImageSong();
                if (image != null) {
                    return image;
                }
            }
        }
        return null;
    }

    @Override
    protected ArrayList<ArtistControl> doInBackground(Void... voids) {
        return arrArtist();
    }

    @Override
    protected void onPostExecute(ArrayList<ArtistControl> artists) {
        super.onPostExecute(artists);
        onListenerLoadArtist.onComplete(artists);
    }

    public interface OnListenerLoadArtist {

        void onComplete(ArrayList<ArtistControl> artists);
    }

}
