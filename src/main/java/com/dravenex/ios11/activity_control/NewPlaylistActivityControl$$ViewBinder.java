package com.dravenex.ios11.activity_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

/**
 * Binds each annotated field of the activity to its view by id. findRequiredView fails with the
 * given field description if the layout lacks that id.
 */
public class NewPlaylistActivityControl$$ViewBinder<T extends NewPlaylistActivityControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel'");
    target.txtCancel = finder.<TextIOSLightControl>castView(view, R.id.txt_cancel, "field 'txtCancel'");
    view = finder.findRequiredView(source, R.id.txt_done, "field 'txtDone'");
    target.txtDone = finder.<TextIOSLightControl>castView(view, R.id.txt_done, "field 'txtDone'");
    view = finder.findRequiredView(source, R.id.textIOSLight, "field 'textIOSLight'");
    target.textIOSLight = finder.<TextIOSLightControl>castView(view, R.id.textIOSLight, "field 'textIOSLight'");
    view = finder.findRequiredView(source, R.id.im_playlist, "field 'imgPlaylist'");
    target.imgPlaylist = finder.<ImageView>castView(view, R.id.im_playlist, "field 'imgPlaylist'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.<EditText>castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.ll_add_song, "field 'linearAddSong'");
    target.linearAddSong = finder.<LinearLayout>castView(view, R.id.ll_add_song, "field 'linearAddSong'");
    view = finder.findRequiredView(source, R.id.lv_song_added, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.lv_song_added, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.relative_background_new_playlist, "field 'relativeBackground'");
    target.relativeBackground = finder.<RelativeLayout>castView(view, R.id.relative_background_new_playlist, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
    target.txtTitle = finder.<TextIOSMediumControl>castView(view, R.id.txt_title, "field 'txtTitle'");
    // view1 and view2 are declared as plain View, so they need no cast.
    view = finder.findRequiredView(source, R.id.view, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.<ImageView>castView(view, R.id.image_background, "field 'imageView'");
  }

  /**
   * Clears every bound field; after this, the activity's view fields read as null.
   */
  @Override public void unbind(T target) {
    target.txtCancel = null;
    target.txtDone = null;
    target.textIOSLight = null;
    target.imgPlaylist = null;
    target.edtName = null;
    target.linearAddSong = null;
    target.recyclerView = null;
    target.relativeBackground = null;
    target.txtTitle = null;
    target.view1 = null;
    target.view2 = null;
    target.imageView = null;
  }
}
