/*
 * Fills and clears the single text field of the playlist-added confirmation dialog: bind looks up
 * R.id.txt_name_playlist, failing with the quoted description if it is missing, and unbind sets
 * the field back to null.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

public class CustomDialogAddedControl$$ViewBinder<T extends CustomDialogAddedControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_name_playlist, "field 'txtNamePlaylist'");
    target.txtNamePlaylist = finder.castView(view, R.id.txt_name_playlist, "field 'txtNamePlaylist'");
  }

  @Override public void unbind(T target) {
    target.txtNamePlaylist = null;
  }
}
