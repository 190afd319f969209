/*
 * Connects the detail fragment's annotated fields to the views in an inflated layout, and
 * disconnects them again. bind finds each view by its resource id and casts it to the type of the
 * matching field. findRequiredView makes every one of these views mandatory, so a layout missing
 * any id stops binding with an error that quotes the given field description. unbind sets every
 * field that bind filled back to null, so the fragment does not keep stale view references once
 * its view is gone.
 */
package com.dravenex.ios11.fragment_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

/**
 * Generic binder for the fragment class or any subclass of it, following ButterKnife's ViewBinder
 * contract.
 */
public class DetailAlbumArtistsFragmentControl$$ViewBinder<T extends DetailAlbumArtistsFragmentControl> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two calls, one to look up the view under source and one to cast it to the
     * field's declared type. A layout that uses an id for a view of an incompatible type fails at
     * the cast.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error message when the id is missing or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.recycler_detail_album_artist, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_detail_album_artist, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
        target.linearBackLibrary = finder.castView(view, R.id.linear_back_library, "field 'linearBackLibrary'");
        // The imgAlbum field takes the img_song_play view, which the fragment later fills with
        // album, artist or playlist artwork.
        view = finder.findRequiredView(source, R.id.img_song_play, "field 'imgAlbum'");
        target.imgAlbum = finder.castView(view, R.id.img_song_play, "field 'imgAlbum'");
        view = finder.findRequiredView(source, R.id.txt_name_play, "field 'txtName'");
        target.txtName = finder.castView(view, R.id.txt_name_play, "field 'txtName'");
        view = finder.findRequiredView(source, R.id.txt_artist_play, "field 'txtArtists'");
        target.txtArtists = finder.castView(view, R.id.txt_artist_play, "field 'txtArtists'");
        view = finder.findRequiredView(source, R.id.txt_album_play, "field 'txtAlbum'");
        target.txtAlbum = finder.castView(view, R.id.txt_album_play, "field 'txtAlbum'");
        view = finder.findRequiredView(source, R.id.linear_play, "field 'linearPlay'");
        target.linearPlay = finder.castView(view, R.id.linear_play, "field 'linearPlay'");
        view = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
        target.linearShuffle = finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
        view = finder.findRequiredView(source, R.id.txt_edit, "field 'txtEdit'");
        target.txtEdit = finder.castView(view, R.id.txt_edit, "field 'txtEdit'");
        view = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackName'");
        target.txtBackName = finder.castView(view, R.id.txt_back_library, "field 'txtBackName'");
        view = finder.findRequiredView(source, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
        target.linearShuffleBackground = finder.castView(view, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
        view = finder.findRequiredView(source, R.id.linear_play_background, "field 'linearPlayBackground'");
        target.linearPlayBackground = finder.castView(view, R.id.linear_play_background, "field 'linearPlayBackground'");
        view = finder.findRequiredView(source, R.id.relative_background_detail, "field 'relativeBackground'");
        target.relativeBackground = finder.castView(view, R.id.relative_background_detail, "field 'relativeBackground'");
        view = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
        target.imgBack = finder.castView(view, R.id.im_back1, "field 'imgBack'");
        view = finder.findRequiredView(source, R.id.txt_play, "field 'txtPlay'");
        target.txtPlay = finder.castView(view, R.id.txt_play, "field 'txtPlay'");
        view = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
        target.txtShuffle = finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
        view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
        target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
        view = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
        target.imgShuffle = finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
        // The view1 and view2 fields are declared as plain View, so no cast is needed and the
        // found view is assigned directly.
        view = finder.findRequiredView(source, R.id.view, "field 'view1'");
        target.view1 = view;
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        view = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.image_background, "field 'imageView'");
    }

    /**
     * Clears the same fields that bind set, in the same order. The fragment must not touch these
     * views between unbind and the next bind.
     */
    @Override public void unbind(T target) {
        target.recyclerView = null;
        target.linearBackLibrary = null;
        target.imgAlbum = null;
        target.txtName = null;
        target.txtArtists = null;
        target.txtAlbum = null;
        target.linearPlay = null;
        target.linearShuffle = null;
        target.txtEdit = null;
        target.txtBackName = null;
        target.linearShuffleBackground = null;
        target.linearPlayBackground = null;
        target.relativeBackground = null;
        target.imgBack = null;
        target.txtPlay = null;
        target.txtShuffle = null;
        target.imgPlay = null;
        target.imgShuffle = null;
        target.view1 = null;
        target.view2 = null;
        target.imageView = null;
    }
}
