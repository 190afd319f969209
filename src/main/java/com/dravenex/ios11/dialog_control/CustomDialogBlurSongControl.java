/*
 * Shows a blurred options sheet for one song, with its name, artist, album and cover, and actions
 * to share, play next, play later, add to a playlist, or remove. newInstance stores the song and a
 * type. onCreateDialog then inflates and binds the layout, applies theme colours, and setUpView
 * fills the views and attaches click handlers. Play next, play later and add hand the song to an
 * OnListenerDialogBlur. Remove opens a CustomDialogDeleteControl whose result goes to the host
 * activity's delete callback. The blur strength comes from the two overrides near the end.
 */
package com.dravenex.ios11.dialog_control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

public class CustomDialogBlurSongControl extends SupportBlurDialogFragment {

    @Bind(R.id.txt_name_play)
    com.dravenex.ios11.customview_control.font.TextIOSMediumControl txtNameSong;
    @Bind(R.id.txt_artist_play)
    com.dravenex.ios11.customview_control.font.TextIOSLightControl txtArtistPlay;
    @Bind(R.id.txt_album_play)
    com.dravenex.ios11.customview_control.font.TextIOSLightControl txtAlbumPlay;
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
    @Bind(R.id.relative_background_blur)
    RelativeLayout relativeBackgroundBlur;
    @Bind(R.id.txt_remove)
    com.dravenex.ios11.customview_control.font.TextIOSMediumControl txtRemove;
    @Bind(R.id.txt_add)
    com.dravenex.ios11.customview_control.font.TextIOSMediumControl txtAdd;
    @Bind(R.id.txt_play_next)
    com.dravenex.ios11.customview_control.font.TextIOSMediumControl txtPlayNext;
    @Bind(R.id.txt_later)
    com.dravenex.ios11.customview_control.font.TextIOSMediumControl txtLater;
    @Bind(R.id.txt_share)
    com.dravenex.ios11.customview_control.font.TextIOSMediumControl txtShare;
    @Bind(R.id.img_remove)
    ImageView imgRemove;
    @Bind(R.id.img_add)
    ImageView imgAdd;
    @Bind(R.id.img_play_next)
    ImageView imgPlayNext;
    @Bind(R.id.img_later)
    ImageView imgLater;
    @Bind(R.id.img_share)
    ImageView imgShare;
    /**
     * Written to the saved-state bundle with putSerializable, so SongControl must stay
     * Serializable. A null song would make setUpView throw on its first getter.
     */
    private SongControl song;
    /**
     * Not used for display. It is only passed into the CustomDialogDeleteControl constructor when
     * Remove is tapped.
     */
    private int type;
    private Animation animation;
    /**
     * Set by the caller through setOnListenerDialogBlur. After recreation, onCreate takes it from
     * the host activity instead, so that activity must implement OnListenerDialogBlur or the cast
     * throws ClassCastException.
     */
    private OnListenerDialogBlur onListenerDialogBlur;
    /**
     * Assigned from the host activity on every onCreateDialog and handed to the delete dialog. The
     * activity must therefore implement OnClickDeleteSongLibrary.
     */
    private CustomDialogDeleteControl.OnClickDeleteSongLibrary onClickDeleteSongLibrary;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setOnListenerDialogBlur(OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    public SongControl getSong() {
        return song;
    }

    public void setSong(SongControl song) {
        this.song = song;
    }

    /**
     * Song and type are plain fields set on the instance, not arguments. Set them before the
     * dialog is created, since setUpView reads song at once. onSaveInstanceState keeps them, and
     * onCreate takes them and the host activity's callbacks back when the sheet is rebuilt.
     */
    public static CustomDialogBlurSongControl newInstance(SongControl song, int type) {
        CustomDialogBlurSongControl fragment = new CustomDialogBlurSongControl();
        fragment.setSong(song);
        fragment.setType(type);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the fragment is being rebuilt. Song and type come back under the
        // keys written in onSaveInstanceState. The listener is not in the bundle, so it is taken
        // from the activity again.
        if (savedInstanceState != null) {
            song = (SongControl) savedInstanceState.getSerializable("song");
            type = savedInstanceState.getInt("type");
            onListenerDialogBlur = (OnListenerDialogBlur) getActivity();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys "song" and "type" must match the reads in onCreate, or the restored fields come
        // back null or 0.
        outState.putSerializable("song", song);
        outState.putInt("type", type);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Casting here throws ClassCastException as soon as the dialog is built if the activity
        // lacks the interface.
        onClickDeleteSongLibrary = (CustomDialogDeleteControl.OnClickDeleteSongLibrary) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with a null parent because the AlertDialog supplies the container when setView
        // is called.
        View view = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_blur_song_control, null);
        // Must run before initThemeDialogBlur and setUpView, since both use the bound fields.
        // Reordering would give a NullPointerException.
        ButterKnife.bind(this, view);
        initThemeDialogBlur();
        builder.setView(view);
        setUpView();
        Dialog dialog = builder.create();
        // A transparent window background lets the layout's own themed background show in place of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Uses the scale style for the dialog window's enter and exit animations.
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
        return dialog;
    }

    private void initThemeDialogBlur() {
        // HelpUtilsControl.getImageId turns the theme's dialog background value into a drawable
        // resource id with this context.
        relativeBackgroundBlur.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialogBlur(), getContext()));
        // The title uses the theme's title colour and the other labels use its music colour.
        // txtAlbumPlay is not recoloured and keeps its layout colour.
        txtNameSong.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtRemove.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtAdd.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtPlayNext.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtLater.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtShare.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtArtistPlay.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        // Each action icon goes through changeColorImageView with its own drawable.
        ImageUtilsControl.changeColorImageView(imgRemove, R.drawable.ic_delete_control);
        ImageUtilsControl.changeColorImageView(imgAdd, R.drawable.ic_add_playlist_control);
        ImageUtilsControl.changeColorImageView(imgPlayNext, R.drawable.play_next_control);
        ImageUtilsControl.changeColorImageView(imgLater, R.drawable.play_later_control);
        ImageUtilsControl.changeColorImageView(imgShare, R.drawable.ic_share_control);
    }

    /**
     * Public, but it reads song and the bound views, so it only works after ButterKnife.bind has
     * run.
     */
    public void setUpView() {
        txtNameSong.setText(song.getNameSong());
        txtArtistPlay.setText(song.getArtistSong());
        txtAlbumPlay.setText(song.getNameAlbum());
        // Loads the cover as a bitmap. If the load fails, ic_error_song_control is shown instead.
        Glide.with(getContext()).load(song.getImageSong()).asBitmap().error(R.drawable.ic_error_song_control).into(imgSong);
        initListener();
    }

    private void initListener() {
        relativeShareSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares using the song's data and name, then closes the sheet.
                HelpUtilsControl.shareAudio(getContext(), song.getDataSong(), song.getNameSong());
                dismiss();
            }
        });
        relativePlayNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Play next and play later do not dismiss, so the sheet stays open after the
                // callback.
                onListenerDialogBlur.onClickPlayNext(song);
            }
        });
        relativePlayLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerDialogBlur.onClickPlayLater(song);
            }
        });
        relativeAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the song to the listener and then closes the sheet.
                onListenerDialogBlur.onClickAdd(song);
                dismiss();
            }
        });
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first. A separate delete dialog is then built from the
                // song's data, the type and the song id, pinned to the screen bottom with the
                // slide-up style.
                dismiss();
                CustomDialogDeleteControl customDialogDelete = new CustomDialogDeleteControl(getContext(), song.getDataSong(), type, song.getId());
                customDialogDelete.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogDelete.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogDelete.show();
                // The delete callback is attached after show(). It is the reference captured in
                // onCreateDialog.
                customDialogDelete.setOnClickDeleteSongLibrary(onClickDeleteSongLibrary);
            }
        });

    }

    /**
     * The library blurs a copy of the screen reduced by this factor. For example, a
     * 1080-pixel-wide screen is blurred at 216 pixels.
     */
    @Override
    protected float getDownScaleFactor() {
        return 5f;
    }

    /**
     * The radius applies to the reduced image, so 8 pixels there spreads over roughly 8 × 5 = 40
     * screen pixels.
     */
    @Override
    protected int getBlurRadius() {
        return 8;
    }

    /**
     * Implemented by the host activity. Each callback receives the song shown in the sheet.
     */
    public interface OnListenerDialogBlur {
        void onClickPlayNext(SongControl songControl);

        void onClickPlayLater(SongControl songControl);

        void onClickAdd(SongControl songControl);
    }

}
