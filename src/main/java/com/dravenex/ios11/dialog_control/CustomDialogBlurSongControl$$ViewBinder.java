/*
 * Binds the song-options sheet's twenty view fields to views in its inflated layout, and clears
 * them again. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets the same twenty fields back to null.
 * CustomDialogBlurSongControl triggers binding in onCreateDialog with ButterKnife.bind(this,
 * view), before it themes or fills any of those views.
 */
package com.dravenex.ios11.dialog_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

/**
 * T is bounded by CustomDialogBlurSongControl so each assignment below can write the target's
 * package-private fields directly from this package.
 */
public class CustomDialogBlurSongControl$$ViewBinder<T extends CustomDialogBlurSongControl> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view inflated in onCreateDialog, and the finder resolves every id under
     * it. If a required id is absent, findRequiredView fails with an exception, and the quoted
     * text names the field that could not be bound. Every field below is required, so the layout
     * must contain all twenty ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. It only carries a found view into the castView call
        // that follows it.
        View view;
        view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtNameSong'");
        // castView converts the plain View to the field's declared type, here
        // TextIOSMediumControl. If the layout puts a different widget class under this id, binding
        // fails at this line rather than later at a call site.
        target.txtNameSong = finder.castView(view, R.id.txt_name_play, "field 'txtNameSong'");
        view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtistPlay'");
        target.txtArtistPlay = finder.castView(view, R.id.txt_artist_play, "field 'txtArtistPlay'");
        view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbumPlay'");
        target.txtAlbumPlay = finder.castView(view, R.id.txt_album_play, "field 'txtAlbumPlay'");
        view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgSong'");
        // imgSong gets an ImageView, and Glide later loads the cover art into it. The other
        // ImageView fields below hold the action icons.
        target.imgSong = finder.castView(view, R.id.img_song_play, "field 'imgSong'");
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
        view = finder.findRequiredView(source, R.id.relative_background_blur, "field 'relativeBackgroundBlur'");
        target.relativeBackgroundBlur = finder.castView(view, R.id.relative_background_blur, "field 'relativeBackgroundBlur'");
        view = finder.findRequiredView(source, R.id.txt_remove, "field 'txtRemove'");
        target.txtRemove = finder.castView(view, R.id.txt_remove, "field 'txtRemove'");
        view = finder.findRequiredView(source, R.id.txt_add, "field 'txtAdd'");
        target.txtAdd = finder.castView(view, R.id.txt_add, "field 'txtAdd'");
        view = finder.findRequiredView(source, R.id.txt_play_next, "field 'txtPlayNext'");
        target.txtPlayNext = finder.castView(view, R.id.txt_play_next, "field 'txtPlayNext'");
        view = finder.findRequiredView(source, R.id.txt_later, "field 'txtLater'");
        target.txtLater = finder.castView(view, R.id.txt_later, "field 'txtLater'");
        view = finder.findRequiredView(source, R.id.txt_share, "field 'txtShare'");
        target.txtShare = finder.castView(view, R.id.txt_share, "field 'txtShare'");
        view = finder.findRequiredView(source, R.id.img_remove, "field 'imgRemove'");
        target.imgRemove = finder.castView(view, R.id.img_remove, "field 'imgRemove'");
        view = finder.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
        target.imgAdd = finder.castView(view, R.id.img_add, "field 'imgAdd'");
        view = finder.findRequiredView(source, R.id.img_play_next, "field 'imgPlayNext'");
        target.imgPlayNext = finder.castView(view, R.id.img_play_next, "field 'imgPlayNext'");
        view = finder.findRequiredView(source, R.id.img_later, "field 'imgLater'");
        target.imgLater = finder.castView(view, R.id.img_later, "field 'imgLater'");
        view = finder.findRequiredView(source, R.id.img_share, "field 'imgShare'");
        target.imgShare = finder.castView(view, R.id.img_share, "field 'imgShare'");
    }

    /**
     * Nulls exactly the fields that bind assigns, in the same order, so the fragment keeps no
     * references to a discarded view tree. Any field added to or removed from bind needs the
     * matching change here.
     */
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
        target.relativeBackgroundBlur = null;
        target.txtRemove = null;
        target.txtAdd = null;
        target.txtPlayNext = null;
        target.txtLater = null;
        target.txtShare = null;
        target.imgRemove = null;
        target.imgAdd = null;
        target.imgPlayNext = null;
        target.imgLater = null;
        target.imgShare = null;
    }
}
