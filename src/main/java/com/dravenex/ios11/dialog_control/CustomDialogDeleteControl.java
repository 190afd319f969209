/*
 * Confirms deleting one song in a themed dialog that fills the screen. Its delete row removes the
 * track by id, then runs a background task on path and reports that task's boolean outcome through
 * OnClickDeleteSongLibrary. The constructor inflates and binds the layout, stores the song data
 * and wires the clicks; the cancel text and rlTouch only dismiss. The caller must set the listener
 * before the task finishes, because the callback uses it without a null check.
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
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.asynctask_control.DeleteSongPlaylistRecentAsyncTaskControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;

public class CustomDialogDeleteControl extends Dialog {
    private Context context;
    private String path;
    /**
     * type is only passed back unchanged through onRemoveSong; idSong selects the track to delete.
     */
    private int type, idSong;

    @Bind(R.id.relative_delete)
    RelativeLayout relativeDelete;
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumControl txtCancelDialog;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_delete)
    TextIOSMediumControl txtDelete;
    @Bind(R.id.relative_touch)
    RelativeLayout rlTouch;
    @Bind(R.id.view_1)
    View view;

    private OnClickDeleteSongLibrary onClickDeleteSongLibrary;

    public void setOnClickDeleteSongLibrary(OnClickDeleteSongLibrary onClickDeleteSongLibrary) {
        this.onClickDeleteSongLibrary = onClickDeleteSongLibrary;
    }

    public CustomDialogDeleteControl(@NonNull Context context, String path, int type, int idSong) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.custom_dialog_delete_control);
        ButterKnife.bind(this);
        this.context = context;
        this.path = path;
        this.type = type;
        this.idSong = idSong;
        initViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the bottom dialog, this window fills the screen in both directions, and the
        // transparent background lets the themed blur layout show through.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    private void initViews() {
        initTheme();
        relativeDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // deleteTracks takes an array, so the single int id is widened into a one-element
                // long[]; for example, idSong 42 becomes {42L}.
                long[] listIdSong = {idSong};
                HelpUtilsControl.deleteTracks(context, listIdSong);
                // A new task is created on each click because an AsyncTask instance can run only
                // once. The dialog dismisses right after execute, so onDeleteRecently arrives
                // after the dialog is gone and forwards type, path and the task's result to the
                // listener.
                DeleteSongPlaylistRecentAsyncTaskControl deleteSongPlaylistRecentAsyncTask = new DeleteSongPlaylistRecentAsyncTaskControl(path, context, new DeleteSongPlaylistRecentAsyncTaskControl.OnListenerDeleteRecently() {
                    @Override
                    public void onDeleteRecently(boolean check) {
                        onClickDeleteSongLibrary.onRemoveSong(type, path, check);
                    }
                });
                deleteSongPlaylistRecentAsyncTask.execute();
                dismiss();

            }
        });
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        rlTouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Unlike the bottom dialog, this background uses the theme's blur drawable, while the cancel
     * button keeps the plain dialog background; the labels use the music colour and the divider
     * uses the line colour.
     */
    private void initTheme() {
        relativeBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialogBlur(), getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtDelete.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }


    /**
     * Receives the stored type and path, together with the task's result flag, once the deletion
     * task has finished.
     */
    public interface OnClickDeleteSongLibrary {
        void onRemoveSong(int type, String path, boolean check);
    }

}
