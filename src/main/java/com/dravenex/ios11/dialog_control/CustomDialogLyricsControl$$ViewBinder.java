/*
 * Binds the six views of the lyrics dialog layout to the dialog's package-visible fields, and
 * clears them again on unbind. bind looks up each id in the source view tree and casts the found
 * view to the field's declared type.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.joooonho.SelectableRoundedImageView;

public class CustomDialogLyricsControl$$ViewBinder<T extends com.dravenex.ios11.dialog_control.CustomDialogLyricsControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the field when the id is absent, so each of
    // these six ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.txt_name_song, "field 'txtNameSong'");
    // castView throws if the view at this id is not the field's declared type, so changing a
    // view's class in the layout means changing the field's type too.
    target.txtNameSong = finder.castView(view, R.id.txt_name_song, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_song, "field 'txtArtistSong'");
    target.txtArtistSong = finder.castView(view, R.id.txt_artist_song, "field 'txtArtistSong'");
    view = finder.findRequiredView(source, R.id.image_background, "field 'imgBackground'");
    target.imgBackground = finder.castView(view, R.id.image_background, "field 'imgBackground'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.txt_lyrics, "field 'txtLyrics'");
    target.txtLyrics = finder.castView(view, R.id.txt_lyrics, "field 'txtLyrics'");
    view = finder.findRequiredView(source, R.id.txt_done, "field 'txtDone'");
    target.txtDone = finder.castView(view, R.id.txt_done, "field 'txtDone'");
  }

  @Override public void unbind(T target) {
    // Dropping every reference lets the dialog release its views; the fields must not be touched
    // until bind runs again.
    target.txtNameSong = null;
    target.txtArtistSong = null;
    target.imgBackground = null;
    target.relativeBackground = null;
    target.txtLyrics = null;
    target.txtDone = null;
  }
}
