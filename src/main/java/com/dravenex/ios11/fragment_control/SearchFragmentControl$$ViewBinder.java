package com.dravenex.ios11.fragment_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

public class SearchFragmentControl$$ViewBinder<T extends SearchFragmentControl> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // is not the declared type. The quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    target.recyclerViewRecent = (RecyclerView) finder.castView(view, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = (EditText) finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = (ImageView) finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = (TextIOSMediumControl) finder.castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_title_not_result, "field 'txtTitleNotResult'");
    target.txtTitleNotResult = (TextIOSLightControl) finder.castView(view, R.id.txt_title_not_result, "field 'txtTitleNotResult'");
    view = finder.findRequiredView(source, R.id.txt_message_not_result, "field 'txtMessageNotResult'");
    target.txtMessageNotResult = (TextIOSLightControl) finder.castView(view, R.id.txt_message_not_result, "field 'txtMessageNotResult'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = (ImageView) finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.relative_title_search, "field 'relativeTitleSearch'");
    target.relativeTitleSearch = (RelativeLayout) finder.castView(view, R.id.relative_title_search, "field 'relativeTitleSearch'");
    view = finder.findRequiredView(source, R.id.relative_search, "field 'relativeSearch'");
    target.relativeSearch = (RelativeLayout) finder.castView(view, R.id.relative_search, "field 'relativeSearch'");
    view = finder.findRequiredView(source, R.id.relative_container, "field 'relativeContainer'");
    target.relativeContainer = (RelativeLayout) finder.castView(view, R.id.relative_container, "field 'relativeContainer'");
    view = finder.findRequiredView(source, R.id.relative_visible, "field 'relativeVisible'");
    target.relativeVisible = (RelativeLayout) finder.castView(view, R.id.relative_visible, "field 'relativeVisible'");
    view = finder.findRequiredView(source, R.id.txt_clear, "field 'txtClear'");
    target.txtClear = (TextIOSMediumControl) finder.castView(view, R.id.txt_clear, "field 'txtClear'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = (RelativeLayout) finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    // The id title_search fills the field txtTitleSearch.
    view = finder.findRequiredView(source, R.id.title_search, "field 'txtTitleSearch'");
    target.txtTitleSearch = (TextIOSBoldControl) finder.castView(view, R.id.title_search, "field 'txtTitleSearch'");
    view = finder.findRequiredView(source, R.id.txt_title_recent, "field 'txtTitleRecent'");
    target.txtTitleRecent = (TextIOSBoldControl) finder.castView(view, R.id.txt_title_recent, "field 'txtTitleRecent'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (RelativeLayout) finder.castView(view, R.id.search, "field 'search'");
    // The id relative_list holds a RecyclerView, which is stored in the field recyclerView.
    view = finder.findRequiredView(source, R.id.relative_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.relative_list, "field 'recyclerView'");
  }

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
