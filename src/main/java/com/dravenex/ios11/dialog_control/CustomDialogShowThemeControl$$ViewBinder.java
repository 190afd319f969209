/*
 * Binds the single field imgShowTheme of CustomDialogShowThemeControl to the required view
 * img_show_theme, casting it to ImageView, and clears it in unbind.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class CustomDialogShowThemeControl$$ViewBinder<T extends CustomDialogShowThemeControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_show_theme, "field 'imgShowTheme'");
    target.imgShowTheme = finder.castView(view, R.id.img_show_theme, "field 'imgShowTheme'");
  }

  @Override public void unbind(T target) {
    target.imgShowTheme = null;
  }
}
