/*
 * Callback for taps and long presses on a song row. Taps also pass a search type and the song
 * list.
 */
package com.dravenex.ios11.callback_control;

import com.dravenex.ios11.model_control.SongControl;

import java.util.ArrayList;

public interface OnClickItemSongRecyclerViewControl {
    void onClickItemSong(SongControl song, int position, int type, int typeSearch, ArrayList<SongControl> listSong);

    void onLongClickItemSong(SongControl song, int position, int type);
}
