/*
 * Shows the songs of one album, artist or playlist, chosen by a type number in the fragment's
 * arguments. The fragment inflates the layout, lets ButterKnife fill the view fields, and then
 * initRecyclerView reads the type and the matching parcelable item. From these it fills the
 * header, builds an adapter over the shared arrayList and loads that list in place. Song taps,
 * Play and Shuffle all go to the host activity through the song-click callback, which receives the
 * whole list. Edit opens the playlist editor for a result, and a successful return reloads the
 * playlist from stored preferences.
 */
package com.dravenex.ios11.fragment_control;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.activity_control.NewPlaylistActivityControl;
import com.dravenex.ios11.adapter_control.DetailAlbumArtistAdapterControl;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.customview_control.font.TextIOSSemiBoldControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.manager_control.SongManagerControl;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

import java.util.ArrayList;
import java.util.Random;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * Extends SwipeBackFragment so the user can swipe the screen away. It also acts as its own click
 * listener for the header buttons.
 */
public class DetailAlbumArtistsFragmentControl extends SwipeBackFragment
        implements View.OnClickListener {

    /**
     * Extra keys for the intent that opens the playlist editor: one for the current song list and
     * one for the playlist item.
     */
    public static final String KEY_LIST_SONG_EDIT_PLAYLIST = "KEY_LIST_SONG_EDIT_PLAYLIST";
    public static final String KEY_ITEM_PLAYLIST = "KEY_ITEM_PLAYLIST";

    /**
     * Request code checked in onActivityResult to recognise the return from the playlist editor.
     */
    private static final int REQUEST_EDIT_PLAYLIST = 300;

    /**
     * The view fields below are filled by the generated binder during onCreateView. They are
     * usable only after ButterKnife.bind has run.
     */
    @Bind(R.id.recycler_detail_album_artist)
    RecyclerView recyclerView;
    @Bind(R.id.linear_back_library)
    RelativeLayout linearBackLibrary;
    @Bind(R.id.img_song_play)
    ImageView imgAlbum;
    @Bind(R.id.txt_artist_play)
    TextIOSLightControl txtArtists;
    @Bind(R.id.txt_album_play)
    TextIOSLightControl txtAlbum;
    @Bind(R.id.linear_play)
    LinearLayout linearPlay;
    @Bind(R.id.linear_shuffle)
    LinearLayout linearShuffle;
    @Bind(R.id.txt_name_play)
    TextIOSMediumControl txtName;
    @Bind(R.id.txt_edit)
    TextIOSLightControl txtEdit;
    @Bind(R.id.txt_back_library)
    TextIOSLightControl txtBackName;
    @Bind(R.id.linear_shuffle_background)
    LinearLayout linearShuffleBackground;
    @Bind(R.id.linear_play_background)
    LinearLayout linearPlayBackground;
    @Bind(R.id.relative_background_detail)
    RelativeLayout relativeBackground;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    @Bind(R.id.txt_play)
    TextIOSSemiBoldControl txtPlay;
    @Bind(R.id.txt_shuffle)
    TextIOSSemiBoldControl txtShuffle;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.img_shuffle)
    ImageView imgShuffle;
    @Bind(R.id.view)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.image_background)
    ImageView imageView;
    /**
     * Only one of artist, album and playlistSong is set, depending on positionDetail; the other
     * two stay null.
     */
    private ArtistControl artist;
    private AlbumControl album;
    private PlaylistSongControl playlistSong;
    private DetailAlbumArtistAdapterControl detailAlbumArtistAdapter;
    /**
     * The list the adapter displays. The update methods refill it in place rather than replacing
     * it, so the adapter keeps seeing the same object.
     */
    public ArrayList<SongControl> arrayList;
    /**
     * The host activity, cast to the song-click callback in onCreateView.
     */
    private OnClickItemSongRecyclerViewControl onClickItemSongRecyclerView;
    /**
     * Detail type read from the arguments. It picks the header, the adapter mode and the loader,
     * and is also passed to the activity with every play request.
     */
    private int positionDetail;

    /**
     * The framework recreates fragments through this no-argument constructor, so all input arrives
     * through the arguments bundle.
     */
    public DetailAlbumArtistsFragmentControl() {
        // require a empty public constructor
    }

    /**
     * The bundle must carry KEY_POSITION_DETAIL and the matching parcelable item, because
     * initRecyclerView reads them without checks.
     */
    public static DetailAlbumArtistsFragmentControl newInstance(Bundle bundle) {
        DetailAlbumArtistsFragmentControl fragment = new DetailAlbumArtistsFragmentControl();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Requires the host activity to implement OnClickItemSongRecyclerViewControl; any other
        // activity causes a ClassCastException here.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewControl) getActivity();
        View v = inflater.inflate(R.layout.fragment_detail_album_control, container, false);
        // Binding must happen before onViewCreated, because initializeViews uses the bound fields
        // right away.
        ButterKnife.bind(this, v);
        // Returns the swipe-back wrapper around the inflated view rather than the raw layout.
        return attachToSwipeBack(v);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initRecyclerView runs before the theme and listeners are set up. It sets the header
        // texts, while the theme step only sets colours and backgrounds.
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initRecyclerView();
        initThemeDetail();

    }

    //Change theme for this fragment
    private void initThemeDetail() {
        // When the stored custom-theme value is 1, an image from assets goes into the background
        // ImageView. Otherwise the container gets the theme's solid background colour.
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsControl.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        }

        // Both button backgrounds use the drawable id that HelpUtilsControl derives from the
        // theme's button colour.
        linearPlayBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getColorButton(), getContext()));
        linearShuffleBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getColorButton(), getContext()));
        txtPlay.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtShuffle.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtArtists.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtBackName.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        view1.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        txtEdit.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        // Recolours the back, play and shuffle icons from their drawable resources.
        ImageUtilsControl.changeColorImageView(imgBack, R.drawable.ic_back_red_control);
        ImageUtilsControl.changeColorImageView(imgPlay, R.drawable.ic_play_iplayer_control);
        ImageUtilsControl.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_control);
    }


    // fill the header views for the shown detail
    private void setUpViewAlbumDetail(AlbumControl album) {
        //Show img album
        Glide.with(getContext()).load(album.getImageAlbum()).error(R.drawable.ic_error_song_control).into(imgAlbum);
        // The album and artist headers hide Edit; only the playlist header shows it.
        txtEdit.setVisibility(View.GONE);
        txtBackName.setText("Albums");
        txtName.setText(album.getNameAlbum());
        txtArtists.setText(album.getNameArtistAlbum());
        txtAlbum.setText(album.getNumberSong() + " songs");
    }

    private void setUpViewArtistsDetail(ArtistControl artist) {
        // override(200, 200) makes Glide decode the artist image at 200 by 200 pixels. The error
        // drawable is shown if loading fails.
        Glide.with(getContext()).load(artist.getLinkImage()).error(R.drawable.bg_artist_error_control).override(200, 200).into(imgAlbum);
        txtEdit.setVisibility(View.GONE);
        txtBackName.setText("Artists");
        txtName.setText(artist.getNameArtist());
        txtArtists.setText(artist.getNumberAlbum() + " albums");
        txtAlbum.setText(artist.getNumberSong() + " songs");
    }

    /**
     * The playlist header has no artist line, so txtArtists is hidden and the song count comes
     * from the parcelled playlist's own list.
     */
    private void setUpViewPlaylistDetail(PlaylistSongControl playlistSong) {
        txtEdit.setVisibility(View.VISIBLE);
        txtBackName.setText("Playlist");
        txtName.setText(playlistSong.getNamePlaylist());
        txtArtists.setVisibility(View.GONE);
        Glide.with(getContext()).load(playlistSong.getPathImage()).error(R.drawable.ic_error_song_control).override(200, 200).into(imgAlbum);
        txtAlbum.setText(playlistSong.getArrayList().size() + " songs");
    }

    // reload the songs of the album
    public void updateAlbumList() {
        // These update methods depend on initRecyclerView having set album, artist or playlistSong
        // and created the adapter first. They run only for the matching detail type.
        arrayList.clear();
        // Songs are queried by album id on each call, so reopening or refreshing picks up changes
        // in the library.
        arrayList.addAll(SongManagerControl.getSongsForAlbum(getContext(), album.getIdAlbum()));
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }

    public void updateArtistList() {
        arrayList.clear();
        arrayList.addAll(SongManagerControl.getSongsForArtist(getContext(), artist.getIdArtist()));
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }

    public void updatePlayList() {
        arrayList.clear();
        // Reloads the playlist from stored preferences, using its date added as the lookup key.
        // The field is replaced with the stored copy, so later Edit taps send the updated
        // playlist.
        playlistSong = SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).getPlaylistSong(playlistSong.getDateAdded());
        arrayList.addAll(playlistSong.getArrayList());
        // Unlike the album and artist loaders, this also updates the song count in the header,
        // because editing can change it.
        txtAlbum.setText(arrayList.size() + " songs");
        detailAlbumArtistAdapter.notifyDataSetChanged();
    }

    // init recyclerview for the shown detail (2 album, 3 artist, 4 playlist)
    private void initRecyclerView() {
        // The arguments are read without a null check, so the fragment must be created with a
        // bundle, for example through newInstance.
        Bundle bundle = getArguments();
        arrayList = new ArrayList<>();
        // An unknown type matches no case, which leaves the adapter null and the list empty.
        positionDetail = bundle.getInt("KEY_POSITION_DETAIL");
        switch (positionDetail) {
            case MainActivityControl.TYPE_ALBUM:
                album = bundle.getParcelable("KEY_DETAIL_ALBUM");
                setUpViewAlbumDetail(album);
                // The adapter receives arrayList before the list is filled; the update call that
                // follows fills it and notifies the adapter.
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterControl(arrayList, MainActivityControl.TYPE_ALBUM);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                updateAlbumList();
                // Song taps inside the list go to the same activity callback as the Play and
                // Shuffle buttons.
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
            case MainActivityControl.TYPE_ARTISTS:
                artist = bundle.getParcelable("KEY_DETAIL_ARTIST");
                setUpViewArtistsDetail(artist);
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterControl(arrayList, MainActivityControl.TYPE_ARTISTS);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                updateArtistList();
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
            case MainActivityControl.TYPE_PLAY_LIST:
                playlistSong = bundle.getParcelable("KEY_DETAIL_PLAYLIST");
                setUpViewPlaylistDetail(playlistSong);
                detailAlbumArtistAdapter = new DetailAlbumArtistAdapterControl(arrayList, MainActivityControl.TYPE_PLAY_LIST);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setAdapter(detailAlbumArtistAdapter);
                updatePlayList();
                detailAlbumArtistAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
                break;
        }
    }


    /**
     * Edit has a listener for every detail type, but the album and artist headers hide it, so it
     * can only be tapped for playlists.
     */
    private void initListener() {
        linearBackLibrary.setOnClickListener(this);
        linearPlay.setOnClickListener(this);
        linearShuffle.setOnClickListener(this);
        txtEdit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shuffle:
                Random generator = new Random();
                // An empty list returns before any shuffle state is changed. This also avoids
                // nextInt(0), which would throw.
                if (arrayList == null || arrayList.size() == 0){
                    return;
                }
                // Picks a uniformly random start index; for example, with 5 songs nextInt returns
                // a value from 0 to 4.
                int position = generator.nextInt(arrayList.size());
                // Shuffle mode is set globally on the media service and saved to preferences
                // before playback is requested.
                ServiceMediaControl.stateShuffle = ServiceMediaControl.SHUFFLE;
                SharePreSongManagerControl.getInstanceFavorite(getContext()).putShuffle(getContext(), ServiceMediaControl.stateShuffle);
                // Passes the chosen song, its index, the detail type, -1 and the full list, so the
                // activity can play the list from that song.
                onClickItemSongRecyclerView.onClickItemSong(arrayList.get(position), position, positionDetail, -1, arrayList);
                break;
            case R.id.linear_back_library:
                // Back is handed to the activity, which handles popping this fragment.
                getActivity().onBackPressed();
                break;
            case R.id.linear_play:
                if (arrayList == null || arrayList.size() == 0){
                    return;
                }
                // Play always starts from the first song in the list's current order and leaves
                // the shuffle state unchanged.
                onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0), 0, positionDetail, -1, arrayList);
                break;
            case R.id.txt_edit:
                Intent intent = new Intent();
                intent.setClass(getContext(), NewPlaylistActivityControl.class);
                Bundle bundle = new Bundle();
                // The playlist goes in a separate bundle merged into the intent by putExtras,
                // while the song list is set directly as an extra.
                bundle.putParcelable(KEY_ITEM_PLAYLIST, playlistSong);
                intent.putExtra(KEY_LIST_SONG_EDIT_PLAYLIST, this.arrayList);
                intent.putExtras(bundle);
                // Started for a result so that onActivityResult can refresh the screen after the
                // editor closes.
                startActivityForResult(intent, REQUEST_EDIT_PLAYLIST);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_PLAYLIST) {
            // Any result other than RESULT_OK leaves the list and header unchanged.
            if (resultCode == Activity.RESULT_OK) {
                updatePlayList();
                // updatePlayList has already replaced playlistSong with the stored copy, so the
                // name and image reflect the edits made in the editor.
                txtName.setText(playlistSong.getNamePlaylist());
                Glide.with(getContext()).load(playlistSong.getPathImage()).error(R.drawable.ic_error_song_control).override(200, 200).into(imgAlbum);
            }
        }
    }
}
