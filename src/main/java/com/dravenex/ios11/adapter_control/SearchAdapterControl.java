/*
 * Shows three fixed rows, one each for songs, albums and artists, and binds each row from a whole
 * list rather than from one item. All three listeners go to every view holder when it is created,
 * so the holders handle clicks inside the sections and this adapter does not. The three lists are
 * kept by reference, and any change to them shows only after the adapter rebinds.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.viewholder_control.SearchViewHolderControl;

import java.util.ArrayList;

public class SearchAdapterControl extends RecyclerView.Adapter<SearchViewHolderControl> {

    /**
     * Kept by reference and handed whole to the song row on every bind.
     */
    private ArrayList<SongControl> arraySongs;
    private ArrayList<AlbumControl> arrAlbums;
    private ArrayList<ArtistControl> arrayArtist;
    private OnClickItemSongRecyclerViewControl onClickItemSongRecyclerView;
    private AlbumAdapterControl.OnListenerItemAlbum onListenerItemAlbum;
    private ArtistAdapterControl.OnClickItemArtists onClickItemArtists;

    public SearchAdapterControl(ArrayList<SongControl> arraySongs, ArrayList<AlbumControl> arrAlbums
            , ArrayList<ArtistControl> arrayArtist, OnClickItemSongRecyclerViewControl onClickItemSongRecyclerView
            , AlbumAdapterControl.OnListenerItemAlbum onListenerItemAlbum
            , ArtistAdapterControl.OnClickItemArtists onClickItemArtists) {
        this.arraySongs = arraySongs;
        this.arrAlbums = arrAlbums;
        this.arrayArtist = arrayArtist;

        this.onClickItemSongRecyclerView = onClickItemSongRecyclerView;
        this.onListenerItemAlbum = onListenerItemAlbum;
        this.onClickItemArtists = onClickItemArtists;
    }

    @Override
    public SearchViewHolderControl onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_control, parent, false);
        // Every holder gets all three listeners because all rows share one view type, so a
        // recycled holder can be rebound to any of the three positions.
        return new SearchViewHolderControl(view, onClickItemSongRecyclerView, onListenerItemAlbum, onClickItemArtists);
    }

    @Override
    public void onBindViewHolder(SearchViewHolderControl holder, int position) {
        // Row 0 shows songs, row 1 albums, the last row artists
        if (position == 0)
            holder.setUpHolderSong(arraySongs);
        else if (position == 1)
            holder.setUpHolderAlbum(arrAlbums);
        else
            holder.setUpHolderArtist(arrayArtist);
    }

    @Override
    public int getItemCount() {
        // Fixed at 3 whatever the list sizes, so an empty list still gets its row.
        return 3;
    }
}
