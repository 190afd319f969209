/*
 * Presents the options sheet for one playlist: its cover, name and song count, plus Rename, Remove
 * and Cancel actions. The constructor inflates and binds the layout, applies theme colors, fills
 * the views from the PlaylistSongControl, then wires the click handlers. Remove and Rename both
 * change the stored playlists through the SharePreSongManagerControl favorite instance, keyed by
 * the playlist's date added. Each saves the playlists and then calls OnListenerPlaylistDialog so
 * the owner can refresh. Rename opens a separate AlertDialog whose OK button is enabled only while
 * its text field is non-empty.
 */
package com.dravenex.ios11.dialog_control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.FontUntilControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

public class CustomDialogPlaylistControl extends Dialog {
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumControl txtCancelDialog;
    @Bind(R.id.txt_name_play)
    TextIOSMediumControl txtNameSong;
    @Bind(R.id.txt_number_playlist)
    TextIOSLightControl txtNumberPlaylist;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.relative_remove)
    RelativeLayout relativeRemove;
    @Bind(R.id.relative_rename_playlist)
    RelativeLayout relativeRename;
    @Bind(R.id.txt_remove)
    TextIOSMediumControl txtRemove;
    @Bind(R.id.txt_rename)
    TextIOSMediumControl txtRename;
    @Bind(R.id.img_remove)
    ImageView imgRemove;
    @Bind(R.id.img_rename)
    ImageView imgRename;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.view_2)
    View view2;
    /**
     * Context given at construction; Glide and the rename AlertDialog are built on it rather than
     * on getContext().
     */
    private Context context;
    private CustomDialogBlurSongControl.OnListenerDialogBlur onListenerDialogBlur;
    /**
     * Set through setOnListenerPlaylistDialog. Remove and the rename OK button both call it after
     * saving, so it has to be set before either can be tapped.
     */
    private OnListenerPlaylistDialog onListenerPlaylistDialog;
    /**
     * Playlist shown and edited; its date added is the key passed to both the delete call and the
     * rename call.
     */
    private PlaylistSongControl playlistSong;

    public void setOnListenerPlaylistDialog(OnListenerPlaylistDialog onListenerPlaylistDialog) {
        this.onListenerPlaylistDialog = onListenerPlaylistDialog;
    }

    public void setOnListenerDialogBlur(CustomDialogBlurSongControl.OnListenerDialogBlur onListenerDialogBlur) {
        this.onListenerDialogBlur = onListenerDialogBlur;
    }

    /**
     * The playlist must be non-null, because initViews reads its image path, name and song list
     * straight away.
     */
    public CustomDialogPlaylistControl(@NonNull Context context, PlaylistSongControl playlistSong) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_playlist_control);
        this.context = context;
        this.playlistSong = playlistSong;
        // Binding must follow setContentView and come before initViews and initListener, both of
        // which use the bound fields.
        ButterKnife.bind(this);
        initViews();
        initListener();
    }

    private void initListener() {
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        relativeRename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rename dialog is a separate AlertDialog on the stored context, so it stays
                // on screen after this sheet is dismissed.
                showDialogRename();
                dismiss();
            }
        });
        relativeRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes first. The playlist is then deleted by its date added, the list
                // is saved so the stored copy matches, and the owner is told last.
                dismiss();
                SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).deleteItemPlaylist(playlistSong.getDateAdded());
                SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).savePlaylist();
                onListenerPlaylistDialog.onDeletePlaylist();
            }
        });

    }

    public void showDialogRename() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_create_album_control, null);
        final EditText editText = view.findViewById(R.id.et_name);
        editText.setTypeface(FontUntilControl.MEDIUM_FONT);
        editText.setText(playlistSong.getNamePlaylist());
        // Places the cursor after the prefilled current name; for example, with a 7-character name
        // it sits at index 7.
        editText.setSelection(editText.getText().length());
        final TextIOSMediumControl btnCancel = view.findViewById(R.id.btn_cancel);
        final TextIOSMediumControl btnOk = view.findViewById(R.id.btn_ok);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        // Asks for the soft keyboard to appear as soon as the dialog's field gets focus.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text disables OK so a playlist is not renamed to an empty string. Any
                // non-empty text, including only spaces, enables it.
                if (TextUtils.isEmpty(s)) {
                    setEnableButton(btnOk, false);

                } else {
                    setEnableButton(btnOk, true);
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renames by the same date-added key using the raw, untrimmed text, saves,
                // notifies the owner, then closes the dialog.
                SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).renamePlaylist(playlistSong.getDateAdded(), editText.getText().toString());
                SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).savePlaylist();
                onListenerPlaylistDialog.onRenamePlaylist();
                alertDialog.dismiss();
            }
        });

        // OK starts disabled even though the field already holds the current name. The watcher
        // fires only on changes, so the user must edit the text before confirming.
        setEnableButton(btnOk, false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
    }

    /**
     * Sets the enabled state and picks one fixed text color for enabled and another for disabled,
     * so the button's look matches whether it accepts clicks.
     */
    private void setEnableButton(TextIOSMediumControl button, boolean enabled) {
        button.setEnabled(enabled);
        if (enabled == true) {
            button.setTextColor(Color.parseColor("#E91E63"));
        } else {
            button.setTextColor(Color.parseColor("#ADADAF"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show. The transparent window lets the layout's shaped backgrounds
        // show, and the width fills the screen while the height wraps the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        initTheme();
        setUpView();
    }

    private void initTheme() {
        // The playlist name is always black, while the count, the action labels and the Cancel
        // text use the theme's music color.
        txtNameSong.setTextColor(Color.BLACK);
        txtNumberPlaylist.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtRemove.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtRename.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgRemove, R.drawable.ic_delete_control);
        ImageUtilsControl.changeColorImageView(imgRename, R.drawable.ic_share_control);
        // The theme names its dialog background and HelpUtilsControl.getImageId turns that name
        // into a drawable id; the same id is used again for the Cancel label.
        relativeBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        relativeLayout.setBackgroundResource(R.drawable.shape_rectangle_top_control);
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        txtCancelDialog.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
    }

    public void setUpView() {
        // A stored image path is loaded with the placeholder as its error fallback; with no path,
        // the placeholder is loaded directly. Both are decoded at 200 by 200 pixels.
        if (playlistSong.getPathImage() != null) {
            Glide.with(context).load(playlistSong.getPathImage()).error(R.drawable.ic_error_song_control).override(200, 200).into(imgSong);
        } else {
            Glide.with(context).load(R.drawable.ic_error_song_control).override(200, 200).into(imgSong);

        }
        txtNameSong.setText(playlistSong.getNamePlaylist());
        // The count is the list size followed by " songs", so 3 songs shows "3 songs" and 1 song
        // shows "1 songs".
        txtNumberPlaylist.setText(playlistSong.getArrayList().size() + " songs");
    }

    /**
     * Callbacks fired after a delete or a rename has been saved, so the owner can reload its
     * playlist views.
     */
    public interface OnListenerPlaylistDialog {
        void onDeletePlaylist();

        void onRenamePlaylist();
    }
}
