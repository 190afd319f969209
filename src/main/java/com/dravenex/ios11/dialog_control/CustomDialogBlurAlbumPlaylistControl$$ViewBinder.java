/*
 * Fills the nine view fields of the album or playlist action dialog from its inflated layout and
 * clears them. bind pairs each id with a field, looks the view up with findRequiredView, which
 * fails naming the quoted field if the id is absent, and casts it to the field's declared type, so
 * a layout view of another type also fails here. unbind nulls exactly the fields that bind set, so
 * the dialog holds no views after teardown.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

public class CustomDialogBlurAlbumPlaylistControl$$ViewBinder<T extends CustomDialogBlurAlbumPlaylistControl> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids and field names differ here: txt_name_play fills txtNameSong and img_song_play fills
    // imgSong. The add-to-playlist dialog uses the same txt_name_play id for its title field.
    view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistPlay'");
    target.txtArtistPlay = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistPlay'");
    view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbumPlay'");
    target.txtAlbumPlay = finder.castView(view, R.id.txt_album_play, "field 'txtAlbumPlay'");
    view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
    target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
    // relative_add_share_song fills relativeShareSong, while the remaining four rows use ids that
    // match their field names.
    view = finder.findRequiredView(source, R.id.relative_add_share_song, "field 'relativeShareSong'");
    target.relativeShareSong = finder.castView(view, R.id.relative_add_share_song, "field 'relativeShareSong'");
    view = finder.findRequiredView(source, R.id.relative_remove, "field 'relativeRemove'");
    target.relativeRemove = finder.castView(view, R.id.relative_remove, "field 'relativeRemove'");
    view = finder.findRequiredView(source, R.id.relative_play_next, "field 'relativePlayNext'");
    target.relativePlayNext = finder.castView(view, R.id.relative_play_next, "field 'relativePlayNext'");
    view = finder.findRequiredView(source, R.id.relative_play_later, "field 'relativePlayLater'");
    target.relativePlayLater = finder.castView(view, R.id.relative_play_later, "field 'relativePlayLater'");
    view = finder.findRequiredView(source, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
    target.relativeAddPlaylist = finder.castView(view, R.id.relative_add_playlist, "field 'relativeAddPlaylist'");
  }

  @Override public void unbind(T target) {
    target.txtNameSong = null;
    target.txtArtistPlay = null;
    target.txtAlbumPlay = null;
    target.imgSong = null;
    target.relativeShareSong = null;
    target.relativeRemove = null;
    target.relativePlayNext = null;
    target.relativePlayLater = null;
    target.relativeAddPlaylist = null;
  }
}
