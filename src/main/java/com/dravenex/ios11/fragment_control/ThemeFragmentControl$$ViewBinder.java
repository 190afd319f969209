package com.dravenex.ios11.fragment_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;

/**
 * Binds each annotated field of the fragment to its view by id. Every view is required, so a
 * layout lacking one of these ids fails at bind time instead of leaving a null field.
 */
public class ThemeFragmentControl$$ViewBinder<T extends ThemeFragmentControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
    target.linearBackLibrary = (LinearLayout) finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = (ImageView) finder.castView(view, R.id.image_background, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeBackGroundSong'");
    target.relativeBackGroundSong = (RelativeLayout) finder.castView(view, R.id.relative_layout, "field 'relativeBackGroundSong'");
    view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
    target.txtBackLibrary = (TextIOSLightControl) finder.castView(view, R.id.txt_back_library, "field 'txtBackLibrary'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = (TextIOSBoldControl) finder.castView(view, R.id.txt_title, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.im_back1, "field 'imgBack'");
  }

  /**
   * Clears every bound field so the fragment keeps no reference to the old view tree. The fields
   * stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.linearBackLibrary = null;
    target.imageView = null;
    target.relativeBackGroundSong = null;
    target.txtBackLibrary = null;
    target.txtTitle = null;
    target.imgBack = null;
  }
}
