/*
 * Shows a blurred header card for an album or a playlist, with a column of action rows under it.
 * The caller builds it with newInstance and an arguments bundle. onCreateDialog then casts the
 * host activity to the delete callback and inflates and binds the layout. initViews reads the
 * bundle to choose which detail to show, and initListener wires the action rows. The
 * add-to-playlist and remove rows close the dialog when tapped.
 */
package com.dravenex.ios11.dialog_control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.SongControl;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public class CustomDialogBlurAlbumPlaylistControl extends SupportBlurDialogFragment {

    @Bind(R.id.txt_name_play)
    TextIOSMediumControl txtNameSong;

    @Bind(R.id.txt_artist_play)
    TextIOSLightControl txtArtistPlay;

    @Bind(R.id.txt_album_play)
    TextIOSLightControl txtAlbumPlay;

    @Bind(R.id.img_song_play)
    ImageView imgSong;

    @Bind(R.id.relative_add_share_song)
    RelativeLayout relativeShareSong;

    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;

    @Bind(R.id.relative_play_next)
    RelativeLayout relativePlayNext;

    @Bind(R.id.relative_play_later)
    RelativeLayout relativePlayLater;

    @Bind(R.id.relative_add_playlist)
    RelativeLayout relativeAddPlaylist;

    /**
     * Delete callback supplied by the host activity and assigned in onCreateDialog.
     */
    private CustomDialogDeleteControl.OnClickDeleteSongLibrary onClickDeleteSongLibrary;

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public interface OnListenerDialogBlur {
        void onClickPlayNext(SongControl songControl);

        void onClickPlayLater(SongControl songControl);

        void onClickAdd(SongControl songControl);
    }

    private OnListenerDialogBlur onListenerDialogBlur;

    /**
     * Can be set through setAlbum, but initViews replaces it with the bundle's KEY_DETAIL_ALBUM
     * value whenever the detail type is TYPE_ALBUM.
     */
    private AlbumControl album;

    private PlaylistSongControl playlistSong;

    /**
     * Detail type read from KEY_POSITION_DETAIL and compared against
     * MainActivityControl.TYPE_ALBUM and TYPE_PLAY_LIST in initViews.
     */
    private int positionDetail;

    public void setOnListenerDialogBlur(OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    public void setAlbum(AlbumControl album) {
        this.album = album;
    }

    public CustomDialogBlurAlbumPlaylistControl() {
    }

    /**
     * The arguments must carry KEY_POSITION_DETAIL and, depending on its value, KEY_DETAIL_ALBUM
     * or KEY_DETAIL_PLAYLIST, because initViews reads them straight from getArguments.
     */
    public static CustomDialogBlurAlbumPlaylistControl newInstance(Bundle args) {
        CustomDialogBlurAlbumPlaylistControl fragment = new CustomDialogBlurAlbumPlaylistControl();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast runs on every dialog creation before any view work, so a host activity that
        // does not implement OnClickDeleteSongLibrary fails here with a ClassCastException.
        onClickDeleteSongLibrary = (CustomDialogDeleteControl.OnClickDeleteSongLibrary) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_blur_album_playlist_control, null);
        // Views are bound before initViews and initListener, so the fields those methods use are
        // already set.
        ButterKnife.bind(this, view);
        builder.setView(view);
        initViews();
        initListener();
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
        return dialog;
    }

    public void initViews() {
        Bundle bundle = getArguments();
        // getInt yields 0 when the key is absent.
        positionDetail = bundle.getInt("KEY_POSITION_DETAIL");
        // Only TYPE_ALBUM and TYPE_PLAY_LIST fill the header. Any other value leaves the views as the
        // layout defines them.
        switch (positionDetail) {
            case MainActivityControl.TYPE_ALBUM:
                album = bundle.getParcelable("KEY_DETAIL_ALBUM");
                setUpViewAlbumDetail(album);
                break;
            case MainActivityControl.TYPE_PLAY_LIST:
                playlistSong = bundle.getParcelable("KEY_DETAIL_PLAYLIST");
                setUpViewPlaylistDetail(playlistSong);
                break;
        }
    }

    private void initListener() {
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        relativePlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relativePlayLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog is the only effect of this row and of the remove row below.
                dismiss();
            }
        });
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setUpViewAlbumDetail(AlbumControl albumControl) {
        // Glide loads the album image into imgSong and shows ic_error_song_control if loading
        // fails.
        Glide.with(getContext()).load(albumControl.getImageAlbum()).error(R.drawable.ic_error_song_control).into(imgSong);
        txtNameSong.setText(albumControl.getNameAlbum());
        txtArtistPlay.setText(albumControl.getNameArtistAlbum());
        // The song count is appended as text, so an album with 12 songs shows 12 songs.
        txtAlbumPlay.setText(albumControl.getNumberSong() + " songs");
    }

    private void setUpViewPlaylistDetail(PlaylistSongControl playlistSongControl) {
        txtNameSong.setText(playlistSongControl.getNamePlaylist());
        // Playlists have no artist line, so that view is taken out of the layout with GONE rather
        // than left blank.
        txtArtistPlay.setVisibility(View.GONE);
        // Unlike the album path, the playlist image is requested at 300 by 300 pixels through
        // override.
        Glide.with(getContext()).load(playlistSongControl.getPathImage()).error(R.drawable.ic_error_song_control).override(300, 300).into(imgSong);
        // The count comes from the size of the playlist's song list, so an empty playlist shows 0
        // songs.
        txtAlbumPlay.setText(playlistSongControl.getArrayList().size() + " songs");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getBlurRadius() {
        // Blur radius handed to the blur library for the background behind this dialog; this class
        // does not override the down-scale factor.
        return 10;
    }

}
