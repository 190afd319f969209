/*
 * Binds one section of the search results: a bold title above a nested RecyclerView of songs,
 * albums or artists. Each of the three setUp methods fills the holder for one kind of item. It
 * sets the title text and visibility from the list size, installs a new adapter and layout
 * manager, and hands that adapter the matching click listener given to the constructor. The title
 * color comes from the theme singleton.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.AlbumAdapterControl;
import com.dravenex.ios11.adapter_control.ArtistAdapterControl;
import com.dravenex.ios11.adapter_control.SongAdapterControl;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.fragment_control.SearchFragmentControl;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

import java.util.ArrayList;

public class SearchViewHolderControl extends RecyclerView.ViewHolder{

    private RecyclerView recyclerView;
    private TextIOSBoldControl txtTitle;
    private OnClickItemSongRecyclerViewControl onClickItemSongRecyclerView;
    private AlbumAdapterControl.OnListenerItemAlbum onListenerItemAlbum;
    private ArtistAdapterControl.OnClickItemArtists onClickItemArtists;
    /**
     * Keeps all three listeners so that whichever setUp method runs later can pass the matching
     * one to its adapter. The title color is read from the theme singleton only here, so a later
     * theme change is seen only by holders created afterward.
     */
    public SearchViewHolderControl(View itemView, OnClickItemSongRecyclerViewControl onClickItemSongRecyclerView, AlbumAdapterControl.OnListenerItemAlbum onListenerItemAlbum, ArtistAdapterControl.OnClickItemArtists onClickItemArtists) {
        super(itemView);
        this.onClickItemSongRecyclerView = onClickItemSongRecyclerView;
        this.onListenerItemAlbum = onListenerItemAlbum;
        this.onClickItemArtists = onClickItemArtists;

        txtTitle = itemView.findViewById(R.id.title_song);
        recyclerView = itemView.findViewById(R.id.recycler_view_song);
        txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());

    }

    public void setUpHolderSong(ArrayList<SongControl> songControlArrayList) {
        // An empty list hides the title with INVISIBLE, which keeps its space in the row, unlike
        // GONE. The nested list still gets a new, empty adapter below, which clears rows left over
        // from an earlier bind of this holder.
        if(songControlArrayList.size() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText("Songs");
        }
        else {
            txtTitle.setVisibility(View.INVISIBLE);
        }

        // A new adapter and layout manager are made on every bind, replacing whatever the previous
        // setUp call installed, so one holder can switch between songs, albums and artists.
        SongAdapterControl songAdapterIPlayer = new SongAdapterControl(songControlArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(songAdapterIPlayer);
        songAdapterIPlayer.setOnClickSongPlay(onClickItemSongRecyclerView);
    }

    public void setUpHolderAlbum(ArrayList<AlbumControl> albumControlArrayList) {

        if(albumControlArrayList.size() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText("Albums");
        }
        else {
            txtTitle.setVisibility(View.INVISIBLE);
        }

        AlbumAdapterControl albumAdapterIPlayer = new AlbumAdapterControl(albumControlArrayList,SearchFragmentControl.TYPE_SEARCH);
        // Albums show in a grid of two columns, while songs and artists use a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(),2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(albumAdapterIPlayer);
        albumAdapterIPlayer.setOnListenerItemAlbum(onListenerItemAlbum);

    }

    public void setUpHolderArtist(ArrayList<ArtistControl> artistControlArrayList) {
        if(artistControlArrayList.size() > 0) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText("Artists");
        }
        else {
            txtTitle.setVisibility(View.INVISIBLE);
        }
        ArtistAdapterControl artistAdapterIPlayer = new ArtistAdapterControl(artistControlArrayList,SearchFragmentControl.TYPE_SEARCH);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(artistAdapterIPlayer);
        artistAdapterIPlayer.setOnClickItemArtists(onClickItemArtists);
    }
}
