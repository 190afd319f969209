/*
 * Queries the media store for all audio entries flagged as music and writes each display name to
 * the error log. getAllSongsFromSDCARD runs the query on whatever thread calls it. The AsyncTask
 * overrides return null from doInBackground and add nothing in onPostExecute, so the task's own
 * result is null.
 */
package com.dravenex.ios11.manager_control;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Log;

import com.dravenex.ios11.model_control.SongControl;

import java.util.ArrayList;

public class FolderManager extends AsyncTask<Void,Void,ArrayList<SongControl>> {

    private Context context;

    public FolderManager(Context context){
        this.context = context;
    }

    @Override
    protected ArrayList<SongControl> doInBackground(Void... voids) {
        return null;
    }

    public void getAllSongsFromSDCARD() {
        // A projection of "*" requests every column of the audio table.
        String[] STAR = { "*" };
        // IS_MUSIC != 0 keeps only rows the media store marks as music and drops entries whose
        // flag is zero.
        String selection = android.provider.MediaStore.Audio.Media.IS_MUSIC + " != 0";
        Cursor cursor;
        cursor = context.getContentResolver().query(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, STAR, selection, null, null);

        if (cursor != null) {
            // moveToFirst returns false on an empty result, so the do-while body runs only when at
            // least one row exists.
            if (cursor.moveToFirst()) {
                do {
                    String song_name = cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DISPLAY_NAME));
                    cursor.getInt(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media._ID));
                    cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.DATA));
                    cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.ALBUM));
                    cursor.getInt(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.ALBUM_ID));
                    cursor.getString(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.ARTIST));
                    cursor.getInt(cursor.getColumnIndex(android.provider.MediaStore.Audio.Media.ARTIST_ID));
                    // Each display name is logged at error level under the tag "hai".
                    Log.e("hai",song_name);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    @Override
    protected void onPostExecute(ArrayList<SongControl> arrayList) {
        super.onPostExecute(arrayList);
    }
}
