/*
 * Binds the lock-screen view's widget fields to views from its inflated layout through
 * ButterKnife, and releases them again. bind looks up each layout id in the source, casts the view
 * to the declared type of the matching field on the target, and assigns it. unbind sets the same
 * fields back to null, so the target stops holding views after teardown. bind must run before any
 * of those fields is read, and the field list here must match the @Bind fields on the target.
 */
package com.dravenex.ios11.customview_control.view_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightLockControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.joooonho.SelectableRoundedImageView;

/**
 * Binder for LockScreenViewControl and its subclasses. It writes the target's fields directly, so
 * those fields cannot be private.
 */
public class LockScreenViewControl$$ViewBinder<T extends LockScreenViewControl> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found and then cast in turn. The quoted description names the field in the error
   * ButterKnife raises when a required view is absent or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is not present under source.
    view = finder.findRequiredView(source, R.id.img_lock_screen, "field 'imgLockScreen'");
    // castView infers its return type from the field being assigned, so a layout widget of the
    // wrong class fails here rather than later.
    target.imgLockScreen = finder.castView(view, R.id.img_lock_screen, "field 'imgLockScreen'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.sb_vol, "field 'seekBarVol'");
    target.seekBarVol = finder.castView(view, R.id.sb_vol, "field 'seekBarVol'");
    view = finder.findRequiredView(source, R.id.image_blur_lock, "field 'imageViewBlur'");
    target.imageViewBlur = finder.castView(view, R.id.image_blur_lock, "field 'imageViewBlur'");
    view = finder.findRequiredView(source, R.id.relative_container, "field 'relativeLayout'");
    target.relativeLayout = finder.castView(view, R.id.relative_container, "field 'relativeLayout'");
    view = finder.findRequiredView(source, R.id.txt_time_begin, "field 'txtTimeBegin'");
    target.txtTimeBegin = finder.castView(view, R.id.txt_time_begin, "field 'txtTimeBegin'");
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd'");
    target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistSong'");
    target.txtArtistSong = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistSong'");
    view = finder.findRequiredView(source, R.id.im_play, "field 'imgPlaySong'");
    target.imgPlaySong = finder.castView(view, R.id.im_play, "field 'imgPlaySong'");
    view = finder.findRequiredView(source, R.id.im_pre, "field 'imgBackSong'");
    target.imgBackSong = finder.castView(view, R.id.im_pre, "field 'imgBackSong'");
    view = finder.findRequiredView(source, R.id.im_next, "field 'imgNextSong'");
    target.imgNextSong = finder.castView(view, R.id.im_next, "field 'imgNextSong'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.txt_time, "field 'txtTime'");
    target.txtTime = finder.castView(view, R.id.txt_time, "field 'txtTime'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img_song_play, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.img_lock_enable, "field 'imgLockEnable'");
    target.imgLockEnable = finder.castView(view, R.id.img_lock_enable, "field 'imgLockEnable'");
  }

  /**
   * Clears every field assigned in bind so the target no longer references the layout's views.
   */
  @Override public void unbind(T target) {
    target.imgLockScreen = null;
    target.seekBar = null;
    target.seekBarVol = null;
    target.imageViewBlur = null;
    target.relativeLayout = null;
    target.txtTimeBegin = null;
    target.txtTimeEnd = null;
    target.txtNameSong = null;
    target.txtArtistSong = null;
    target.imgPlaySong = null;
    target.imgBackSong = null;
    target.imgNextSong = null;
    target.txtDate = null;
    target.txtTime = null;
    target.imageView = null;
    target.imgLockEnable = null;
  }
}
