/*
 * Searches a given artist list off the main thread for names containing a keyword, ignoring case.
 * The matching artists go to an optional listener after the task finishes.
 */
package com.dravenex.ios11.asynctask_control;

import android.content.Context;
import android.os.AsyncTask;

import com.dravenex.ios11.model_control.ArtistControl;

import java.util.ArrayList;

public class SearchArtistAsyncTaskControl extends AsyncTask<Void, Void, ArrayList<ArtistControl>> {
    private CharSequence keyWord;
    private ArrayList<ArtistControl> artists;
    private Context context;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchArtistAsyncTaskControl(CharSequence keyWord, ArrayList<ArtistControl> arrayList, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.artists = arrayList;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }

    @Override
    protected ArrayList<ArtistControl> doInBackground(Void... voids) {
        ArrayList<ArtistControl> arrayList = new ArrayList<>();
        for (int i = 0; i < artists.size(); i++) {
            // Both strings are lowercased with the default locale, so the keyword "ro" matches
            // "The Rovers". An empty keyword keeps every artist, and input order and references
            // are kept.
            if (artists.get(i).getNameArtist().toLowerCase().contains(keyWord.toString().toLowerCase()))
                arrayList.add(artists.get(i));
        }
        return arrayList;
    }

    @Override
    protected void onPostExecute(ArrayList<ArtistControl> results) {
        super.onPostExecute(results);
        // Without a listener, the filtered list is simply discarded.
        if (onGetDetailSongListener != null)
            onGetDetailSongListener.completed(results);
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<ArtistControl> results);

        void error(Exception e);
    }
}
