package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.model_control.RecentlyControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.viewholder_control.RecentlyViewHolderControl;

import java.util.ArrayList;

/**
 * Rows come from arrRecently. Taps hand over a parallel list of their songs.
 */
public class RecentlyAdapterControl extends RecyclerView.Adapter<RecentlyViewHolderControl> {

    private ArrayList<RecentlyControl> arrRecently;
    private ArrayList<SongControl> arrayList;
    private OnClickItemSongRecyclerViewControl onClickSongPlay;

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewControl onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    public RecentlyAdapterControl(ArrayList<RecentlyControl> arrRecently) {
        this.arrRecently = arrRecently;
        // Builds the song list in the same order as arrRecently, so index i in one matches index i
        // in the other.
        arrayList = new ArrayList<>();
        for (int i = 0; i < arrRecently.size(); i++) {
            arrayList.add(arrRecently.get(i).getSong());
        }
    }

    @Override
    public RecentlyViewHolderControl onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the album row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_control
                , parent, false);
        return new RecentlyViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(RecentlyViewHolderControl holder, final int position) {
        // Row content always comes from arrRecently, never from arrayList.
        final SongControl song = arrRecently.get(position).getSong();
        holder.getTxtName().setText(song.getNameSong());
        holder.getTxtArtist().setText(song.getArtistSong());
        Glide.with(holder.itemView.getContext()).load(song.getImageSong())
                .error(R.drawable.ic_error_album_control)
                .into(holder.getImgAlbum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes arrayList, which updateData may have replaced, together with the fixed
                // values TYPE_SONG_RECENTLY and -1.
                onClickSongPlay.onClickItemSong(song, position, MainActivityControl.TYPE_SONG_RECENTLY, -1, arrayList);
            }
        });
    }

    /**
     * Replaces only the song list handed to taps. The row count still follows arrRecently.
     */
    public void updateData(ArrayList<SongControl> songs) {
        arrayList.clear();
        arrayList.addAll(songs);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return arrRecently.size();
    }
}
