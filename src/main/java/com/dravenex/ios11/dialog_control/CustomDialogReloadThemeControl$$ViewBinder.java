/*
 * Attaches the five @Bind fields of CustomDialogReloadThemeControl to views in the dialog layout,
 * and clears them in unbind. Each id is looked up as a required view, so a layout without it fails
 * at bind time, and the view is cast to the field's type.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class CustomDialogReloadThemeControl$$ViewBinder<T extends CustomDialogReloadThemeControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.relative_reload, "field 'relativeReload'");
    target.relativeReload = finder.castView(view, R.id.relative_reload, "field 'relativeReload'");
    view = finder.findRequiredView(source, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    target.txtCancelDialog = finder.castView(view, R.id.txt_cancel_dialog, "field 'txtCancelDialog'");
    // The layout id relative_blur feeds the field relativeBackground.
    view = finder.findRequiredView(source, R.id.relative_blur, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_blur, "field 'relativeBackground'");
    // Layout id txt_change_theme is bound to the field txtChangeTheme.
    view = finder.findRequiredView(source, R.id.txt_change_theme, "field 'txtChangeTheme'");
    target.txtChangeTheme = finder.castView(view, R.id.txt_change_theme, "field 'txtChangeTheme'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view'");
    // The field is a plain View, so the found view is assigned without a cast.
    target.view = view;
  }

  @Override public void unbind(T target) {
    target.relativeReload = null;
    target.txtCancelDialog = null;
    target.relativeBackground = null;
    target.txtChangeTheme = null;
    target.view = null;
  }
}
