/*
 * Attaches the playlist sort dialog's fields to their views in the shared sort layout, and
 * detaches them on unbind. ButterKnife picks this class by the target's class name when the
 * dialog's constructor calls ButterKnife.bind(this) after inflating the layout. The dialog is both
 * target and source.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class CustomDialogSortPlaylistControl$$ViewBinder<T extends CustomDialogSortPlaylistControl> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each id. A missing id makes findRequiredView throw with the
    // quoted field name, and a view of the wrong type makes castView throw the same way, so
    // construction fails rather than leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = finder.findRequiredView(source, R.id.relative_title, "field 'sortTitle'");
    target.sortTitle = finder.castView(view, R.id.relative_title, "field 'sortTitle'");
    view = finder.findRequiredView(source, R.id.relative_artist, "field 'sortArtist'");
    target.sortArtist = finder.castView(view, R.id.relative_artist, "field 'sortArtist'");
    view = finder.findRequiredView(source, R.id.img_sort_title, "field 'imgTitle'");
    target.imgTitle = finder.castView(view, R.id.img_sort_title, "field 'imgTitle'");
    view = finder.findRequiredView(source, R.id.img_sort_artist, "field 'imgArtist'");
    target.imgArtist = finder.castView(view, R.id.img_sort_artist, "field 'imgArtist'");
    view = finder.findRequiredView(source, R.id.txt_sort_b, "field 'txtSortAdded'");
    // The playlist's second label is the txt_sort_b view, the same id the album and song dialogs
    // bind as their artist label.
    target.txtSortAdded = finder.castView(view, R.id.txt_sort_b, "field 'txtSortAdded'");
    view = finder.findRequiredView(source, R.id.txt_sort_a, "field 'txtSortTitle'");
    target.txtSortTitle = finder.castView(view, R.id.txt_sort_a, "field 'txtSortTitle'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
    // Assigned without castView because the field's type is View.
    target.view = view;
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference set in bind. After this, the dialog's listeners and theme code would
    // hit null fields.
    target.txtCancelDialog = null;
    target.sortTitle = null;
    target.sortArtist = null;
    target.imgTitle = null;
    target.imgArtist = null;
    target.txtSortAdded = null;
    target.txtSortTitle = null;
    target.view = null;
    target.relativeBackground = null;
  }
}
