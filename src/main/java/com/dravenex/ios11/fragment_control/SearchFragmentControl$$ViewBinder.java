/*
 * Connects the view fields of SearchFragmentControl to the views of an inflated layout and
 * disconnects them again. bind looks up each of 18 ids under source through the finder, casts the
 * found view to the field's type and assigns it. unbind sets the same 18 fields back to null. The
 * fragment must not touch these fields before bind has run, and after unbind they read null again.
 */
package com.dravenex.ios11.fragment_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

/**
 * Generic in T so one binder serves SearchFragmentControl and any subclass. It writes the fields
 * directly, which works because they are package-private and this class is in the same package.
 */
public class SearchFragmentControl$$ViewBinder<T extends SearchFragmentControl> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each pair of calls first requires the id to exist under
    // source, then casts the view to the field's declared type. The quoted text names the field in
    // the exception either call raises when the view is missing or of another type, so one absent
    // id stops binding at that point with the earlier fields already set.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    target.recyclerViewRecent = finder.castView(view, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_title_not_result, "field 'txtTitleNotResult'");
    target.txtTitleNotResult = finder.castView(view, R.id.txt_title_not_result, "field 'txtTitleNotResult'");
    view = finder.findRequiredView(source, R.id.txt_message_not_result, "field 'txtMessageNotResult'");
    target.txtMessageNotResult = finder.castView(view, R.id.txt_message_not_result, "field 'txtMessageNotResult'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.relative_title_search, "field 'relativeTitleSearch'");
    target.relativeTitleSearch = finder.castView(view, R.id.relative_title_search, "field 'relativeTitleSearch'");
    view = finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.relativeSearch = finder.castView(view, R.id.relative_search, "field 'relativeSearch'");
    view = finder.findRequiredView(source, R.id.relative_container, "field 'relativeContainer'");
    target.relativeContainer = finder.castView(view, R.id.relative_container, "field 'relativeContainer'");
    view = finder.findRequiredView(source, R.id.relative_visible, "field 'relativeVisible'");
    target.relativeVisible = finder.castView(view, R.id.relative_visible, "field 'relativeVisible'");
    view = finder.findRequiredView(source, R.id.txt_clear, "field 'txtClear'");
    target.txtClear = finder.castView(view, R.id.txt_clear, "field 'txtClear'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.title_search, "field 'txtTitleSearch'");
    target.txtTitleSearch = finder.castView(view, R.id.title_search, "field 'txtTitleSearch'");
    view = finder.findRequiredView(source, R.id.txt_title_recent, "field 'txtTitleRecent'");
    target.txtTitleRecent = finder.castView(view, R.id.txt_title_recent, "field 'txtTitleRecent'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // The id relative_list is bound to the field named recyclerView, so field and id names differ
    // here; the view with that id must stay a RecyclerView.
    view = finder.findRequiredView(source, R.id.relative_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.relative_list, "field 'recyclerView'");
  }

  /**
   * Drops the target's references to the views so it holds nothing from the old view tree. The
   * fields are cleared in the order they were bound, and any later access reads null.
   */
  @Override
  public void unbind(T target) {
    target.recyclerViewRecent = null;
    target.edtSearch = null;
    target.imgClose = null;
    target.txtCancel = null;
    target.txtTitleNotResult = null;
    target.txtMessageNotResult = null;
    target.imgSearch = null;
    target.relativeTitleSearch = null;
    target.relativeSearch = null;
    target.relativeContainer = null;
    target.relativeVisible = null;
    target.txtClear = null;
    target.scrollView = null;
    target.relativeBackground = null;
    target.txtTitleSearch = null;
    target.txtTitleRecent = null;
    target.search = null;
    target.recyclerView = null;
  }
}
