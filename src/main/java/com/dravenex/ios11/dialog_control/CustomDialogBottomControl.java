/*
 * Shows a song's actions in a bottom dialog: its name, artist, album and artwork, plus rows that
 * share the audio file, hand the song to an add callback, and trigger a sleep-timer callback. The
 * constructor inflates the layout, binds the views through ButterKnife, then themes and fills
 * them, so the song must be passed in before any of that runs. Clicks go out through two listener
 * interfaces that the caller sets, and every action row dismisses the dialog. onCreate, which runs
 * on first show, makes the window transparent and full width.
 */
package com.dravenex.ios11.dialog_control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

public class CustomDialogBottomControl extends Dialog {
    @Bind(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @Bind(R.id.txt_name_play)
    TextIOSMediumControl txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextIOSLightControl txtArtistPlay;
    @Bind(R.id.txt_album_play)
    TextIOSLightControl txtAlbumPlay;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumControl txtCancelDialog;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.txt_share)
    TextIOSMediumControl txtShare;
    @Bind(R.id.img_share)
    ImageView imgShare;
    @Bind(R.id.relative_add_share_song)
    RelativeLayout relativeShareSong;
    @Bind(R.id.relative_add_playlist)
    RelativeLayout relativeAddPlaylist;
    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.img_remove)
    ImageView imgRemove;
    @Bind(R.id.txt_remove)
    TextIOSMediumControl txtRemove;


    /**
     * Callbacks used by the add-playlist row and the remove row; both must be set before the user
     * can tap those rows, or the click throws NullPointerException.
     */
    private CustomDialogBlurSongControl.OnListenerDialogBlur onListenerDialogBlur;
    private OnListenerSleepTimer onListenerSleepTimer;
    private SongControl song;

    public void setOnListenerDialogBlur(CustomDialogBlurSongControl.OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    public void setOnListenerSleepTimer(OnListenerSleepTimer onListenerSleepTimer) {
        this.onListenerSleepTimer = onListenerSleepTimer;
    }

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects feature
     * requests once content is added. bind must follow setContentView so the ids exist, and song
     * is stored before initViews because setUpView reads it.
     */
    public CustomDialogBottomControl(@NonNull Context context, SongControl song) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.custom_dialog_bottom_control);
        this.song = song;
        ButterKnife.bind(this);
        initViews();
        initListener();

    }

    private void initListener() {
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HelpUtilsControl.shareAudio(getContext(), song.getDataSong(), song.getNameSong());
                dismiss();
            }
        });
        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onListenerDialogBlur.onClickAdd(song);
                dismiss();
            }
        });
        // This row dismisses first and only then notifies the sleep-timer listener, unlike the
        // share and add rows, which act before dismissing.
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onListenerSleepTimer.onClickTimer();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent window background lets the backgrounds set in initTheme show instead of
        // the default dialog frame; the width fills the screen while the height wraps the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    private void initViews() {
        initTheme();
        setUpView();

    }

    /**
     * The song title stays black, while the artist, the action labels and the cancel text take the
     * theme's music colour. The blur area and the cancel button both use the drawable id that
     * HelpUtilsControl.getImageId resolves from the theme's dialog background, and both divider
     * views use the theme's line colour.
     */
    private void initTheme() {
        txtNameSong.setTextColor(Color.BLACK);
        txtArtistPlay.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtRemove.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtShare.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgRemove, R.drawable.ic_clock_control);
        ImageUtilsControl.changeColorImageView(imgShare, R.drawable.ic_share_control);
        relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_top_control);
        relativeBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        txtCancelDialog.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
    }

    /**
     * Fills the three texts from song and loads its artwork with Glide, which shows
     * ic_error_song_control if the image cannot be loaded.
     */
    public void setUpView() {
        txtNameSong.setText(song.getNameSong());
        txtArtistPlay.setText(song.getArtistSong());
        txtAlbumPlay.setText(song.getNameAlbum());
        Glide.with(getContext()).load(song.getImageSong()).error(R.drawable.ic_error_song_control).into(imgSong);
    }

    /**
     * Implemented by the caller to react to the remove row; the dialog has already been dismissed
     * when onClickTimer runs.
     */
    public interface OnListenerSleepTimer {
        void onClickTimer();
    }
}
