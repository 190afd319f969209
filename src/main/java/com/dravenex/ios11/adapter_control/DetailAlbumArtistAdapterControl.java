/*
 * Lists the songs of one detail screen as item_song_detail_album_artist_control rows, numbered
 * from 1, and sends taps and long presses to an OnClickItemSongRecyclerViewControl. The type fixed
 * at construction goes into both callbacks. A tap also hands over the adapter's whole items list
 * next to the tapped index. setOnClickSongPlay must run before any row is touched.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.viewholder_control.DetailAlbumArtistViewHolderControl;

import java.util.ArrayList;

public class DetailAlbumArtistAdapterControl extends
        RecyclerView.Adapter<DetailAlbumArtistViewHolderControl> {

    private ArrayList<SongControl> items;
    private OnClickItemSongRecyclerViewControl onClickSongPlay;
    /**
     * Passed unchanged into both callbacks.
     */
    private int type;

    public DetailAlbumArtistAdapterControl(ArrayList<SongControl> items, int type) {
        this.items = items;
        this.type = type;
    }

    @Override
    public DetailAlbumArtistViewHolderControl onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_song_detail_album_artist_control, parent, false);
        return new DetailAlbumArtistViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(DetailAlbumArtistViewHolderControl holder, final int position) {
        final SongControl song = items.get(position);
        holder.getTxtNameSong().setText(song.getNameSong());
        // Adds 1 before turning the number into text, so position 4 shows "5" and the first row
        // shows "1".
        holder.getTxtNumber().setText(position + 1 + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth argument is always -1 here, and the list passed is the adapter's own
                // reference, not a copy.
                onClickSongPlay.onClickItemSong(song, position, type, -1, items);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the normal click does not fire as well.
                onClickSongPlay.onLongClickItemSong(song, position, type);
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The number of songs in the list given at construction.
        return items.size();
    }

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewControl onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }
}
