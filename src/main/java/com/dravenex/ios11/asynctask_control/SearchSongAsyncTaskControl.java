/*
 * Narrows a given song list on a background thread to songs whose name contains a keyword,
 * ignoring case. The matches go to a listener on the main thread.
 */
package com.dravenex.ios11.asynctask_control;

import android.content.Context;
import android.os.AsyncTask;

import com.dravenex.ios11.model_control.SongControl;

import java.util.ArrayList;

public class SearchSongAsyncTaskControl extends AsyncTask<Void, Void, ArrayList<SongControl>> {

    @Override
    protected ArrayList<SongControl> doInBackground(Void... voids) {
        ArrayList<SongControl> arrayList = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) {
            // Each name and the keyword are lowercased with the default locale before contains, so
            // "love" matches "Endless Love". An empty keyword returns every song in input order.
            if (songs.get(i).getNameSong().toLowerCase().contains(keyWord.toString().toLowerCase()))
                arrayList.add(songs.get(i));
        }
        return arrayList;
    }

    private CharSequence keyWord;
    private ArrayList<SongControl> songs;
    private Context context;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchSongAsyncTaskControl(CharSequence keyWord, ArrayList<SongControl> arrayList, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.songs = arrayList;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }

    @Override
    protected void onPostExecute(ArrayList<SongControl> results) {
        super.onPostExecute(results);
        // The null check lets callers start the task without a listener.
        if (onGetDetailSongListener != null)
            onGetDetailSongListener.completed(results);
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<SongControl> results);

        void error(Exception e);
    }
}
