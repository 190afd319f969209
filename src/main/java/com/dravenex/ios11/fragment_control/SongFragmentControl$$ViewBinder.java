/*
 * Connects the song screen's layout to SongFragmentControl. bind looks up eleven required views by
 * resource id in source and stores each one on the target fragment, cast to that field's type.
 * unbind clears the same eleven fields. bind must run before the fragment uses any of these
 * fields.
 */
package com.dravenex.ios11.fragment_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class SongFragmentControl$$ViewBinder<T extends SongFragmentControl> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls finds a view by id, failing with the quoted field description if the id
    // is absent from source. It then casts the view to the target field's declared type, so a
    // layout view of a different class also fails here.
    view = finder.findRequiredView(source, R.id.list_song, "field 'listSong'");
    target.listSong = finder.castView(view, R.id.list_song, "field 'listSong'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    view = finder.findRequiredView(source, R.id.relative_background_song, "field 'relativeBackGroundSong'");
    target.relativeBackGroundSong = finder.castView(view, R.id.relative_background_song, "field 'relativeBackGroundSong'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.txtSort, "field 'txtSort'");
    target.txtSort = finder.castView(view, R.id.txtSort, "field 'txtSort'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
    target.imgProgress = finder.castView(view, R.id.img_progress, "field 'imgProgress'");
    view = finder.findRequiredView(source, R.id.side_bar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.side_bar, "field 'sideBar'");
    // The id and the field name differ here; the layout must contain im_back1.
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.img_no_song, "field 'imgNoSong'");
    target.imgNoSong = finder.castView(view, R.id.img_no_song, "field 'imgNoSong'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field drops the fragment's references to the view hierarchy, so any use
    // of these fields after unbind meets null.
    target.listSong = null;
    target.linearBackLibrary = null;
    target.relativeBackGroundSong = null;
    target.txtBackLibrary = null;
    target.txtSort = null;
    target.txtTitle = null;
    target.imgProgress = null;
    target.sideBar = null;
    target.imgBack = null;
    target.imgNoSong = null;
    target.imageView = null;
  }
}
