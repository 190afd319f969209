/*
 * Attaches the five @Bind fields of CustomDialogQueueControl to views in the dialog's layout, and
 * detaches them again. bind looks up each id in source through the ButterKnife finder and casts
 * the view to the field's type; unbind sets every field back to null.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class CustomDialogQueueControl$$ViewBinder<T extends CustomDialogQueueControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the string names the field in
    // that failure. The layout id title_2 feeds txtUpNext.
    view = finder.findRequiredView(source, R.id.recycler_playing, "field 'recyclerPlaying'");
    target.recyclerPlaying = finder.castView(view, R.id.recycler_playing, "field 'recyclerPlaying'");
    view = finder.findRequiredView(source, R.id.title_2, "field 'txtUpNext'");
    target.txtUpNext = finder.castView(view, R.id.title_2, "field 'txtUpNext'");
    view = finder.findRequiredView(source, R.id.img_touch_drop, "field 'imgTouchDrop'");
    target.imgTouchDrop = finder.castView(view, R.id.img_touch_drop, "field 'imgTouchDrop'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.image_background, "field 'imgBackground'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
  }

  @Override public void unbind(T target) {
    target.recyclerPlaying = null;
    target.txtUpNext = null;
    target.imgTouchDrop = null;
    target.imgBackground = null;
    target.relativeBackground = null;
  }
}
