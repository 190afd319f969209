/*
 * Copies the views of the main activity's layout into its package-visible fields, and clears those
 * fields again. bind looks up each id in the source through the Finder as a required view and
 * casts it to the field's declared type. unbind sets all seventeen fields back to null. Binding
 * only works after the layout is set: MainActivityControl.onCreate calls setContentView before
 * ButterKnife.bind, which reaches this class.
 */
package com.dravenex.ios11.activity_control;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.dravenex.ios11.R;

public class MainActivityControl$$ViewBinder<T extends com.dravenex.ios11.activity_control.MainActivityControl> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does one field. findRequiredView demands that the id be present in the
   * source, and castView converts the result to the field's type. The quoted string names the
   * field, so a failing lookup or cast reports which binding broke.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.rb_library, "field 'rbLibrary'");
    target.rbLibrary = finder.castView(view, R.id.rb_library, "field 'rbLibrary'");
    view = finder.findRequiredView(source, R.id.rb_playlist, "field 'rbPlaylist'");
    target.rbPlaylist = finder.castView(view, R.id.rb_playlist, "field 'rbPlaylist'");
    view = finder.findRequiredView(source, R.id.rb_search, "field 'rbSearch'");
    target.rbSearch = finder.castView(view, R.id.rb_search, "field 'rbSearch'");
    // The id rb_setting fills the field rbSettings, so the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.rb_setting, "field 'rbSettings'");
    target.rbSettings = finder.castView(view, R.id.rb_setting, "field 'rbSettings'");
    view = finder.findRequiredView(source, R.id.relative_layout, "field 'relativeMusic'");
    target.relativeMusic = finder.castView(view, R.id.relative_layout, "field 'relativeMusic'");
    view = finder.findRequiredView(source, R.id.relative_below, "field 'relativeBelow'");
    target.relativeBelow = finder.castView(view, R.id.relative_below, "field 'relativeBelow'");
    view = finder.findRequiredView(source, R.id.view_list, "field 'viewList'");
    target.viewList = finder.castView(view, R.id.view_list, "field 'viewList'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistSong'");
    target.txtArtistSong = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistSong'");
    view = finder.findRequiredView(source, R.id.img_play_pause, "field 'imgPlayPause'");
    target.imgPlayPause = finder.castView(view, R.id.img_play_pause, "field 'imgPlayPause'");
    view = finder.findRequiredView(source, R.id.img_next, "field 'imgNext'");
    target.imgNext = finder.castView(view, R.id.img_next, "field 'imgNext'");
    view = finder.findRequiredView(source, R.id.relative_layout1, "field 'relativeLayout1'");
    target.relativeLayout1 = finder.castView(view, R.id.relative_layout1, "field 'relativeLayout1'");
    // No cast is needed, because the target field is typed as a plain View.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.ad_view, "field 'mAdView'");
  }

  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.rbLibrary = null;
    target.rbPlaylist = null;
    target.rbSearch = null;
    target.rbSettings = null;
    target.relativeMusic = null;
    target.relativeBelow = null;
    target.viewList = null;
    target.imgSong = null;
    target.txtNameSong = null;
    target.txtArtistSong = null;
    target.imgPlayPause = null;
    target.imgNext = null;
    target.relativeLayout1 = null;
    target.view = null;
    target.imageView = null;
    target.mAdView = null;
  }
}
