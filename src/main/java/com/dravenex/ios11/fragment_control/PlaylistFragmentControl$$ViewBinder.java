/*
 * Copies views from an inflated playlist layout into the twelve fields of a
 * PlaylistFragmentControl, and clears them in unbind. Each view is found by id with
 * findRequiredView, which fails when the id is absent from source. Each is then cast to its
 * field's type with castView, except view1 and view2, which are stored as plain Views. After
 * unbind every field is null, so the fragment must not use them until it is bound again.
 */
package com.dravenex.ios11.fragment_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

public class PlaylistFragmentControl$$ViewBinder<T extends PlaylistFragmentControl> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The message string names the field in the error reported when the required view is missing.
    view = finder.findRequiredView(source, R.id.recycler_view_play_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_play_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    // The add_play_list view is stored in relativeAddList as a RelativeLayout, so the layout element
    // must be a RelativeLayout; castView throws on a type mismatch.
    view = finder.findRequiredView(source, R.id.add_play_list, "field 'relativeAddList'");
    target.relativeAddList = finder.castView(view, R.id.add_play_list, "field 'relativeAddList'");
    view = finder.findRequiredView(source, R.id.txt_sort_playlist, "field 'txtSortPlaylist'");
    target.txtSortPlaylist = finder.castView(view, R.id.txt_sort_playlist, "field 'txtSortPlaylist'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    // imgBack is read from id im_back1, so the layout must keep that id for the back image.
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txt_name, "field 'txtName'");
    target.txtName = finder.castView(view, R.id.txt_name, "field 'txtName'");
    // view1 and view2 need no cast because their fields are declared as View.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    // The fragment draws into imageView only when the custom theme uses an image background.
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
  }

  @Override
  public void unbind(T target) {
    // Releases each view reference, so the fragment holds none of the layout's views after
    // unbinding.
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.relativeAddList = null;
    target.txtSortPlaylist = null;
    target.relativeBackground = null;
    target.imgBack = null;
    target.txtBackLibrary = null;
    target.txtTitle = null;
    target.txtName = null;
    target.view1 = null;
    target.view2 = null;
    target.imageView = null;
  }
}
