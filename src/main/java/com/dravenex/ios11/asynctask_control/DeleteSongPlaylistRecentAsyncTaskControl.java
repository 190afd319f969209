/*
 * Removes one song, identified by its data path, from the recently played list and from every
 * playlist on a background thread, then reports the result to a listener. doInBackground reads
 * both lists through the shared preference managers, removes matches and saves after each removal.
 * onPostExecute then runs on the main thread and passes the flag to onDeleteRecently. The flag
 * reflects only the recently played list: it is true when a recent entry matched, whatever the
 * playlists held.
 */
package com.dravenex.ios11.asynctask_control;

import android.content.Context;
import android.os.AsyncTask;

import com.dravenex.ios11.manager_control.SharePreRecentlyManagerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.RecentlyControl;

import java.util.ArrayList;

public class DeleteSongPlaylistRecentAsyncTaskControl extends AsyncTask<Void, Void, Boolean> {

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Stays false unless a recent entry matches. Playlist removals never change it, and an
        // exception leaves whatever value was reached before it.
        boolean checkDelete = false;
        try {
            ArrayList<RecentlyControl> listRecently = SharePreRecentlyManagerControl.getInstance().getArrayRecently();
            if (listRecently != null && listRecently.size() != 0) {
                for (int i = 0; i < listRecently.size(); i++) {
                    // Only the first matching recent entry is removed, because the loop breaks
                    // right after saving. Any exception, such as one from a song whose data is
                    // null, jumps straight to the catch.
                    if (listRecently.get(i).getSong().getDataSong().equals(pathSong)) {
                        SharePreRecentlyManagerControl.getInstance().getArrayRecently().remove(i);
                        SharePreRecentlyManagerControl.getInstance().saveArrayListRecently();
                        checkDelete = true;
                        break;
                    }
                }
            }

            ArrayList<PlaylistSongControl> arrayPlaylist = SharePreSongManagerControl.getInstanceFavorite(context).getArrayPlaylist();
            if (arrayPlaylist != null && arrayPlaylist.size() != 0) {
                for (int i = 0; i < arrayPlaylist.size(); i++) {
                    // Every copy of the song leaves each playlist; j steps back onto the row that
                    // moved up into the removed one's place.
                    for (int j = 0; j < arrayPlaylist.get(i).getArrayList().size(); j++) {
                        if (arrayPlaylist.get(i).getArrayList().get(j).getDataSong().equals(pathSong)) {
                            SharePreSongManagerControl.getInstanceFavorite(context).getArrayPlaylist().get(i).getArrayList().remove(j);
                            // Saving follows every single removal, so a song found three times in
                            // one playlist writes the playlists three times.
                            SharePreSongManagerControl.getInstanceFavorite(context).savePlaylist();
                            j--;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkDelete;
    }

    private String pathSong;
    private Context context;
    private OnListenerDeleteRecently onListenerDeleteRecently;

    public DeleteSongPlaylistRecentAsyncTaskControl(String pathSong, Context context, OnListenerDeleteRecently onListenerDeleteRecently) {
        this.pathSong = pathSong;
        this.context = context;
        this.onListenerDeleteRecently = onListenerDeleteRecently;
    }

    @Override
    protected void onPostExecute(Boolean isDeleted) {
        super.onPostExecute(isDeleted);
        onListenerDeleteRecently.onDeleteRecently(isDeleted);
    }

    public interface OnListenerDeleteRecently {
        void onDeleteRecently(boolean isDeleted);
    }
}
