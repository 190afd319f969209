/*
 * Connects each view field of NewPlaylistActivityControl to its view in the layout. bind looks up
 * every id in source with findRequiredView, then casts the result to the field's type with
 * castView. The quoted field name is passed along so that an error for a missing or wrong-typed
 * view names the field. unbind sets the same twelve fields back to null, so the target stops
 * holding its views.
 */
package com.dravenex.ios11.activity_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class NewPlaylistActivityControl$$ViewBinder<T extends NewPlaylistActivityControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: the view is found by id first, then cast, so a missing view and
    // a wrong type each report against the named field.
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_done, "field 'txtDone'");
    target.txtDone = finder.castView(view, R.id.txt_done, "field 'txtDone'");
    view = finder.findRequiredView(source, R.id.textIOSLight, "field 'textIOSLight'");
    target.textIOSLight = finder.castView(view, R.id.textIOSLight, "field 'textIOSLight'");
    view = finder.findRequiredView(source, R.id.im_playlist, "field 'imgPlaylist'");
    target.imgPlaylist = finder.castView(view, R.id.im_playlist, "field 'imgPlaylist'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.ll_add_song, "field 'linearAddSong'");
    target.linearAddSong = finder.castView(view, R.id.ll_add_song, "field 'linearAddSong'");
    view = finder.findRequiredView(source, R.id.lv_song_added, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.lv_song_added, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.relative_background_new_playlist, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background_new_playlist, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    // view1 and view2 are declared as plain View, so they are assigned without a castView step.
    view = finder.findRequiredView(source, R.id.view, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  /**
   * This must mirror bind field for field; a field added to bind but left out here keeps its view
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.txtCancel = null;
    target.txtDone = null;
    target.textIOSLight = null;
    target.imgPlaylist = null;
    target.edtName = null;
    target.linearAddSong = null;
    target.recyclerView = null;
    target.relativeBackground = null;
    target.txtTitle = null;
    target.view1 = null;
    target.view2 = null;
    target.imageView = null;
  }
}
