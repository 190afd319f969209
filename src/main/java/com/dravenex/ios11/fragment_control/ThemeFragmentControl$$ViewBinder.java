/*
 * Fills the seven view fields of ThemeFragmentControl from a view hierarchy and later clears them.
 * The fragment's ButterKnife.bind call in onCreateView supplies the source, and unbind releases
 * the same fields.
 */
package com.dravenex.ios11.fragment_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

public class ThemeFragmentControl$$ViewBinder<T extends ThemeFragmentControl> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fails if the id is missing from the source,
   * naming the quoted field in its error, and castView then converts the view to the field's
   * declared type, such as RecyclerView or TextIOSBoldControl.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeBackgroundTheme'");
    target.relativeBackgroundTheme = finder.castView(view, R.id.relative_layout, "field 'relativeBackgroundTheme'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
  }

  /**
   * Nulls exactly the fields that bind filled, so adding a bound field means updating both
   * methods.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.imageView = null;
    target.relativeBackgroundTheme = null;
    target.txtBackLibrary = null;
    target.txtTitle = null;
    target.imgBack = null;
  }
}
