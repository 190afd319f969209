/*
 * Lists songs to pick from. Each tap flips the song's isChoose flag, redraws every row and reports
 * the index, and a visible imgAdd marks the chosen songs. The choice lives on the SongControl
 * objects themselves, so it lasts through rebinding and anyone holding the same list can see it.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.viewholder_control.SongAddViewHolderControl;

import java.util.ArrayList;

public class SongAddDialogAdapterControl extends RecyclerView.Adapter<SongAddViewHolderControl> {

    private ArrayList<SongControl> items;
    private OnClickItemSongDialog onClickItemSongDialog;

    public void setOnClickItemSongDialog(OnClickItemSongDialog onClickItemSongDialog) {
        this.onClickItemSongDialog = onClickItemSongDialog;
    }

    public SongAddDialogAdapterControl(ArrayList<SongControl> items) {
        this.items = items;
    }

    @Override
    public SongAddViewHolderControl onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_song_control
                , parent, false);
        return new SongAddViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(final SongAddViewHolderControl holder, final int position) {
        final SongControl song = items.get(position);
        holder.setupViewHolder(song);
        // Holders are recycled, so both branches are needed; without the else, a reused row would
        // keep the marker of the song it showed before.
        if (song.isChoose()) {
            holder.getImgAdd().setVisibility(View.VISIBLE);
        } else {
            holder.getImgAdd().setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the flag: true becomes false, false becomes true.
                if (song.isChoose()) song.setChoose(false);
                else song.setChoose(true);
                // Rebinds every row so the tapped row's marker updates, and runs before the
                // listener, which therefore sees the new flag.
                notifyDataSetChanged();
                // Only the index is sent, so items.get(position).isChoose() on the same list gives
                // the new state.
                onClickItemSongDialog.onItemSelectedAdd(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public interface OnClickItemSongDialog {
        void onItemSelectedAdd(int position);
    }
}
