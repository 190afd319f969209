/*
 * Connects the fourteen views of the playlist options dialog to fields of
 * CustomDialogPlaylistControl, and clears them again. For each id, bind finds the required view in
 * the source and casts it to the field's type, except where the field is a plain View. Several
 * field names differ from their ids, so these pairs are the reference when renaming either side. A
 * missing id or a wrong view type throws during bind.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

public class CustomDialogPlaylistControl$$ViewBinder<T extends com.dravenex.ios11.dialog_control.CustomDialogPlaylistControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    // The id txt_name_play feeds the field txtNameSong, which holds the playlist name in this
    // dialog.
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_number_playlist, "field 'txtNumberPlaylist'");
    target.txtNumberPlaylist = finder.castView(view, R.id.txt_number_playlist, "field 'txtNumberPlaylist'");
    // img_song_play becomes imgSong, the playlist cover the dialog loads with Glide.
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
    // The view with id relative_blur is stored as relativeBackground, which receives the theme's
    // dialog background.
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
    target.relativeRemove = finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
    // relative_rename_playlist fills relativeRename, the row whose click opens the rename dialog.
    view = finder.findRequiredView(source, R.id.relative_rename_playlist, "field 'relativeRename'");
    target.relativeRename = finder.castView(view, R.id.relative_rename_playlist, "field 'relativeRename'");
    view = finder.findRequiredView(source, R.id.txt_remove, "field 'txtRemove'");
    target.txtRemove = finder.castView(view, R.id.txt_remove, "field 'txtRemove'");
    view = finder.findRequiredView(source, R.id.txt_rename, "field 'txtRename'");
    target.txtRename = finder.castView(view, R.id.txt_rename, "field 'txtRename'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
    target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    view = finder.findRequiredView(source, R.id.img_rename, "field 'imgRename'");
    target.imgRename = finder.castView(view, R.id.img_rename, "field 'imgRename'");
    // view and view2 are declared as plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
  }

  @Override public void unbind(T target) {
    // After unbind, none of the fourteen view fields may be used until bind runs again.
    target.txtCancelDialog = null;
    target.txtNameSong = null;
    target.txtNumberPlaylist = null;
    target.imgSong = null;
    target.relativeLayout = null;
    target.relativeBackground = null;
    target.relativeRemove = null;
    target.relativeRename = null;
    target.txtRemove = null;
    target.txtRename = null;
    target.imgRemove = null;
    target.imgRename = null;
    target.view = null;
    target.view2 = null;
  }
}
