/*
 * Filters a given list of albums on a background thread, keeping those whose name contains a
 * keyword regardless of case. The matches go to a listener on the main thread.
 */
package com.dravenex.ios11.asynctask_control;

import android.content.Context;
import android.os.AsyncTask;

import com.dravenex.ios11.model_control.AlbumControl;

import java.util.ArrayList;

public class SearchAlbumAsyncTaskControl extends AsyncTask<Void, Void, ArrayList<AlbumControl>> {
    @Override
    protected ArrayList<AlbumControl> doInBackground(Void... voids) {
        ArrayList<AlbumControl> arrayList = new ArrayList<>();
        for (int i = 0; i < albums.size(); i++) {
            // Both sides are lowercased with the default locale, so "Rock" matches "rock". An
            // empty keyword matches every album, and matches keep their input order and object
            // references.
            if (albums.get(i).getNameAlbum().toLowerCase().contains(keyWord.toString().toLowerCase()))
                arrayList.add(albums.get(i));
        }
        return arrayList;
    }

    private CharSequence keyWord;
    private ArrayList<AlbumControl> albums;
    private Context context;
    private OnGetDetailSongListener onGetDetailSongListener;

    public SearchAlbumAsyncTaskControl(CharSequence keyWord, ArrayList<AlbumControl> arrayList, Context context, OnGetDetailSongListener onGetDetailSongListener) {
        this.keyWord = keyWord;
        this.albums = arrayList;
        this.context = context;
        this.onGetDetailSongListener = onGetDetailSongListener;
    }

    @Override
    protected void onPostExecute(ArrayList<AlbumControl> results) {
        super.onPostExecute(results);
        // A null listener is allowed, and the results are then dropped.
        if (onGetDetailSongListener != null)
            onGetDetailSongListener.completed(results);
    }

    public interface OnGetDetailSongListener {
        void completed(ArrayList<AlbumControl> results);

        void error(Exception e);
    }
}
