/*
 * Copies views from an inflated library layout into the fields of a LibraryFragmentControl, and
 * clears them again. bind looks each view up by id with findRequiredView and casts it to its
 * field's type with castView. unbind sets the same seven fields to null, so the fragment must not
 * touch them after unbinding.
 */
package com.dravenex.ios11.fragment_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;

public class LibraryFragmentControl$$ViewBinder<T extends LibraryFragmentControl> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing from
    // source.
    view = finder.findRequiredView(source, R.id.recycler_view_library, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_library, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_recently, "field 'recyclerRecently'");
    target.recyclerRecently = finder.castView(view, R.id.recycler_view_recently, "field 'recyclerRecently'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_background_library, "field 'relativeBackgroundLibrary'");
    target.relativeBackgroundLibrary = finder.castView(view, R.id.relative_background_library, "field 'relativeBackgroundLibrary'");
    view = finder.findRequiredView(source, R.id.txt_title_library, "field 'txtTitleLibrary'");
    target.txtTitleLibrary = finder.castView(view, R.id.txt_title_library, "field 'txtTitleLibrary'");
    // The recent-title field is read from id title_2, so the layout must keep that id for
    // txtTitleRecent.
    view = finder.findRequiredView(source, R.id.title_2, "field 'txtTitleRecent'");
    target.txtTitleRecent = finder.castView(view, R.id.title_2, "field 'txtTitleRecent'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'lineView'");
    // lineView is declared as a plain View, so it is stored without a castView call.
    target.lineView = view;
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.recyclerRecently = null;
    target.scrollView = null;
    target.relativeBackgroundLibrary = null;
    target.txtTitleLibrary = null;
    target.txtTitleRecent = null;
    target.lineView = null;
  }
}
