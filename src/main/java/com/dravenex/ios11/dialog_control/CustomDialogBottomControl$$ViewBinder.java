/*
 * Wires each @Bind field of CustomDialogBottomControl to a view in the dialog's layout, and clears
 * those fields again. bind looks up every id in source, which is the object handed to
 * ButterKnife.bind (here the dialog itself, after setContentView). It casts each view to the
 * field's declared type and stores it, and unbind sets the same sixteen fields back to null. bind
 * must run after the content view exists, because a missing id or a wrong view type makes the
 * finder throw IllegalStateException with the quoted field description.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class CustomDialogBottomControl$$ViewBinder<T extends CustomDialogBottomControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls follows one pattern: findRequiredView fails fast if the id is absent, and
    // castView converts the view to the field type, reporting the same description on a mismatch.
    // Field names and ids differ in places; for example, txtNameSong comes from txt_name_play and
    // relativeBackground from relative_blur. Renaming an id in the layout therefore needs a
    // matching change here and in the @Bind annotation.
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistPlay'");
    target.txtArtistPlay = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistPlay'");
    view = finder.findRequiredView(source, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    target.relativeAddPlaylist = finder.castView(view, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbumPlay'");
    target.txtAlbumPlay = finder.castView(view, R.id.txt_album_play, "field 'txtAlbumPlay'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
    target.relativeRemove = finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
    view = finder.findRequiredView(source, R.id.relative_add_share_song, "field 'relativeShareSong'");
    target.relativeShareSong = finder.castView(view, R.id.relative_add_share_song, "field 'relativeShareSong'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relative_layout, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_remove, "field 'txtRemove'");
    target.txtRemove = finder.castView(view, R.id.txt_remove, "field 'txtRemove'");
    view = finder.findRequiredView(source, R.id.txt_share, "field 'txtShare'");
    target.txtShare = finder.castView(view, R.id.txt_share, "field 'txtShare'");
    view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
    target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
    target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    // view and view2 are declared as plain View, so no cast is needed and the found view is
    // assigned directly.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
  }

  /**
   * Nulls every field that bind set, in the same order, so the dialog drops its view references;
   * any use of these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    target.txtCancelDialog = null;
    target.txtNameSong = null;
    target.txtArtistPlay = null;
    target.relativeAddPlaylist = null;
    target.txtAlbumPlay = null;
    target.imgSong = null;
    target.relativeRemove = null;
    target.relativeShareSong = null;
    target.relativeLayout = null;
    target.relativeBackground = null;
    target.txtRemove = null;
    target.txtShare = null;
    target.imgRemove = null;
    target.imgShare = null;
    target.view = null;
    target.view2 = null;
  }
}
