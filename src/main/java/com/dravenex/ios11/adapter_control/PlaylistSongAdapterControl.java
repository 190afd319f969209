/*
 * Lists PlaylistSongControl entries and sends two kinds of touch to one OnClickPlaylistItem: a tap
 * on the row and a tap on its more image. What a row tap sends depends on the type fixed at
 * construction. Type 1 sends the model and its index, and any other type sends only the model's
 * dateAdded string. The more image sends the model whatever the type. The listener must be set
 * before any touch.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.viewholder_control.PlaylistViewHolderControl;

import java.util.ArrayList;

public class PlaylistSongAdapterControl extends RecyclerView.Adapter<PlaylistViewHolderControl> {
    private ArrayList<PlaylistSongControl> arrayList;
    private OnClickPlaylistItem onClickPlaylistItem;
    /**
     * Compared only with 1; every other value, 0 included, takes the dateAdded branch.
     */
    private int type;

    public void setOnClickPlaylistItem(OnClickPlaylistItem onClickPlaylistItem) {
        this.onClickPlaylistItem = onClickPlaylistItem;
    }

    public PlaylistSongAdapterControl(ArrayList<PlaylistSongControl> arrayList, int type) {
        this.arrayList = arrayList;
        this.type = type;
    }

    @Override
    public PlaylistViewHolderControl onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_playlist_control
                , parent, false);
        return new PlaylistViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(PlaylistViewHolderControl holder, final int position) {
        holder.setupViewHolder(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type of the playlist screen that shows this list: 1 opens the playlist.
                if (type == 1) {
                    // The handler reads the model from arrayList when the row is tapped, not when
                    // it is bound.
                    onClickPlaylistItem.onClickItemPlaylist(arrayList.get(position), position);
                } else {
                    // Example: with type 2, tapping row 3 sends arrayList.get(3).getDateAdded()
                    // and no index.
                    onClickPlaylistItem.onClickItemPlaylistAddSong(arrayList.get(position).getDateAdded());
                }
            }
        });
        holder.getImgMorePlayList().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same way for every type.
                onClickPlaylistItem.onClickMorePlaylist(arrayList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnClickPlaylistItem {
        void onClickMorePlaylist(PlaylistSongControl playlistModel);

        void onClickItemPlaylist(PlaylistSongControl playlistModel, int position);

        void onClickItemPlaylistAddSong(String dateAdded);
    }
}
