/*
 * Lists SongControl items as item_song_control rows and passes a tap to an
 * OnClickItemSongRecyclerViewControl, along with the tapped index and the adapter's list. There is
 * no long-press handler. setOnClickSongPlay must be called before any row is tapped.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.fragment_control.SearchFragmentControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.viewholder_control.SongViewHolderControl;

import java.util.ArrayList;

public class SongAdapterControl extends RecyclerView.Adapter<SongViewHolderControl> {
    /**
     * Kept by reference; the listener receives this same list on every tap, and getItemCount reads
     * its current size.
     */
    private ArrayList<SongControl> items;
    private OnClickItemSongRecyclerViewControl onClickSongPlay;

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewControl onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    public SongAdapterControl(ArrayList<SongControl> items) {
        this.items = items;
    }

    @Override
    public SongViewHolderControl onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_control
                , parent, false);
        return new SongViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(final SongViewHolderControl holder, final int position) {
        // The click handler built on this bind captures song and position.
        final SongControl song = items.get(position);
        // The view holder fills the row from the song.
        holder.setupViewHolder(song);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the fixed values 0 and TYPE_SEARCH and the adapter's own list reference, so
                // the receiver sees the same list this adapter shows.
                onClickSongPlay.onClickItemSong(song, position, 0, SearchFragmentControl.TYPE_SEARCH, items);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return items.size();
    }
}
