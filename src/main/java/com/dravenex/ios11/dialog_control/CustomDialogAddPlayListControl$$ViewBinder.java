/*
 * Fills the five view fields of the add-to-playlist dialog from an inflated layout and clears them
 * again. bind looks each id up in the source with findRequiredView, which fails with the quoted
 * field description if the id is absent, then casts the view to the field's declared type. unbind
 * sets the same five fields back to null so the dialog keeps no views after teardown.
 */
package com.dravenex.ios11.dialog_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

public class CustomDialogAddPlayListControl$$ViewBinder<T extends CustomDialogAddPlayListControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_song, "field 'recyclerViewSong'");
    target.recyclerViewSong = finder.castView(view, R.id.recycler_view_song, "field 'recyclerViewSong'");
    // Ids and field names do not match one to one here: relativeBackground is filled from
    // R.id.relative_blur and txtNameSelect from R.id.txt_name_play.
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_done, "field 'txtDone'");
    target.txtDone = finder.castView(view, R.id.txt_done, "field 'txtDone'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSelect'");
    target.txtNameSelect = finder.castView(view, R.id.txt_name_play, "field 'txtNameSelect'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewSong = null;
    target.relativeBackground = null;
    target.txtCancel = null;
    target.txtDone = null;
    target.txtNameSelect = null;
  }
}
