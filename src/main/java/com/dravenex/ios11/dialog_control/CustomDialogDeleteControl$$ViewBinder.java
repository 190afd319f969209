/*
 * Binds the six @Bind fields of CustomDialogDeleteControl to views found in the dialog, and clears
 * them on unbind. Each lookup throws if the id is missing or the view has the wrong type. rlTouch
 * comes from relative_touch and view from view_1, so changes to layout ids must be mirrored here.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class CustomDialogDeleteControl$$ViewBinder<T extends CustomDialogDeleteControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_delete, "field 'relativeDelete'");
    target.relativeDelete = finder.castView(view, R.id.relative_delete, "field 'relativeDelete'");
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_delete, "field 'txtDelete'");
    target.txtDelete = finder.castView(view, R.id.txt_delete, "field 'txtDelete'");
    view = finder.findRequiredView(source, R.id.relative_touch, "field 'rlTouch'");
    target.rlTouch = finder.castView(view, R.id.relative_touch, "field 'rlTouch'");
    // view is a plain View field, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.relativeDelete = null;
    target.txtCancelDialog = null;
    target.relativeBackground = null;
    target.txtDelete = null;
    target.rlTouch = null;
    target.view = null;
  }
}
