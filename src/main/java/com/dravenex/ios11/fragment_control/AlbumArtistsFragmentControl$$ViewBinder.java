/*
 * Wires the views of the album and artist list screen into the fragment's fields, then clears them
 * again. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind nulls the same fields so the fragment no
 * longer holds those views. Both methods must cover the same set of fields, and bind only works
 * once a layout containing all these ids has been inflated.
 */
package com.dravenex.ios11.fragment_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

/**
 * The binder is typed on the fragment class, so it can assign that class's package-private fields
 * directly; a subclass of AlbumArtistsFragmentControl can be bound as well.
 */
public class AlbumArtistsFragmentControl$$ViewBinder<T extends AlbumArtistsFragmentControl> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root passed to ButterKnife.bind, and finder knows how to search it. Each pair
     * of calls first fetches the view, failing with the quoted field description if the id is
     * absent. It then casts the view, failing with the same description if the widget type does
     * not match the field. A missing or mistyped view stops binding partway, so the fields after
     * it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View recycler_album_artist = finder.findRequiredView(source, R.id.recycler_album_artist, "field 'recyclerView'");
        target.recyclerView = finder.castView(recycler_album_artist, R.id.recycler_album_artist, "field 'recyclerView'");

        View linear_back_library = finder.findRequiredView(source, R.id.linear_back_library, "field 'linearBackLibrary'");
        target.linearBackLibrary = finder.castView(linear_back_library, R.id.linear_back_library, "field 'linearBackLibrary'");

        View txt_title = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(txt_title, R.id.txt_title, "field 'txtTitle'");

        // The layout id title fills the field linearBackGroundAppbar; the description string names
        // the field, not the id, so error messages point at the Java side.
        View title = finder.findRequiredView(source, R.id.title, "field 'linearBackGroundAppbar'");
        target.linearBackGroundAppbar = finder.castView(title, R.id.title, "field 'linearBackGroundAppbar'");

        View txt_title_1 = finder.findRequiredView(source, R.id.txt_title_1, "field 'txtTitle1'");
        target.txtTitle1 = finder.castView(txt_title_1, R.id.txt_title_1, "field 'txtTitle1'");

        View txt_sort = finder.findRequiredView(source, R.id.txt_sort, "field 'txtSort'");
        target.txtSort = finder.castView(txt_sort, R.id.txt_sort, "field 'txtSort'");

        View linear_play = finder.findRequiredView(source, R.id.linear_play, "field 'linearPlay'");
        target.linearPlay = finder.castView(linear_play, R.id.linear_play, "field 'linearPlay'");

        View linear_shuffle = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
        target.linearShuffle = finder.castView(linear_shuffle, R.id.linear_shuffle, "field 'linearShuffle'");

        View img_progress = finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
        target.imgProgress = finder.castView(img_progress, R.id.img_progress, "field 'imgProgress'");

        // relative_2 is stored in linearPlayShuffle, a LinearLayout field, so the view with this
        // id must be a LinearLayout in the layout or castView fails.
        View relative_2 = finder.findRequiredView(source, R.id.relative_2, "field 'linearPlayShuffle'");
        target.linearPlayShuffle = finder.castView(relative_2, R.id.relative_2, "field 'linearPlayShuffle'");

        View relative_background_album_artist = finder.findRequiredView(source, R.id.relative_background_album_artist, "field 'relativeBackground'");
        target.relativeBackground = finder.castView(relative_background_album_artist, R.id.relative_background_album_artist, "field 'relativeBackground'");

        View linear_shuffle_background = finder.findRequiredView(source, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");
        target.linearShuffleBackground = finder.castView(linear_shuffle_background, R.id.linear_shuffle_background, "field 'linearShuffleBackground'");

        View linear_play_background = finder.findRequiredView(source, R.id.linear_play_background, "field 'linearPlayBackground'");
        target.linearPlayBackground = finder.castView(linear_play_background, R.id.linear_play_background, "field 'linearPlayBackground'");

        // viewLine is declared as a plain View, so the found view is assigned with no cast step.
        target.viewLine = finder.findRequiredView(source, R.id.view, "field 'viewLine'");

        View app_bar_layout = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
        target.appBarLayout = finder.castView(app_bar_layout, R.id.app_bar_layout, "field 'appBarLayout'");

        View img_play = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
        target.imgPlay = finder.castView(img_play, R.id.img_play, "field 'imgPlay'");

        View img_shuffle = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
        target.imgShuffle = finder.castView(img_shuffle, R.id.img_shuffle, "field 'imgShuffle'");

        View txt_play = finder.findRequiredView(source, R.id.txt_play, "field 'txtPlay'");
        target.txtPlay = finder.castView(txt_play, R.id.txt_play, "field 'txtPlay'");

        View txt_shuffle = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
        target.txtShuffle = finder.castView(txt_shuffle, R.id.txt_shuffle, "field 'txtShuffle'");

        View back_library = finder.findRequiredView(source, R.id.txt_back_library, "field 'txtBackLibrary'");
        target.txtBackLibrary = finder.castView(back_library, R.id.txt_back_library, "field 'txtBackLibrary'");

        // The id is im_back1 while the field is imgBack; the lookup and the cast use the same id,
        // and the error text names imgBack.
        View im_back = finder.findRequiredView(source, R.id.im_back1, "field 'imgBack'");
        target.imgBack = finder.castView(im_back, R.id.im_back1, "field 'imgBack'");

        View img_no_album_artist = finder.findRequiredView(source, R.id.img_no_album_artist, "field 'imgNoAlbumArtist'");
        target.imgNoAlbumArtist = finder.castView(img_no_album_artist, R.id.img_no_album_artist, "field 'imgNoAlbumArtist'");

        // image_background becomes imageView, which the fragment fills from an asset when the
        // custom theme is active.
        View img_background = finder.findRequiredView(source, R.id.image_background, "field 'imageView'");
        target.imageView = finder.castView(img_background, R.id.image_background, "field 'imageView'");

        View collapsing = finder.findRequiredView(source, R.id.collapsing, "field 'collapsing'");
        target.collapsing = finder.castView(collapsing, R.id.collapsing, "field 'collapsing'");


    }

    /**
     * Nulls each of the 24 fields that bind sets, in the same order, without touching the views
     * themselves; any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {

        target.recyclerView = null;
        target.linearBackLibrary = null;
        target.txtTitle = null;
        target.linearBackGroundAppbar = null;
        target.txtTitle1 = null;
        target.txtSort = null;
        target.linearPlay = null;
        target.linearShuffle = null;
        target.imgProgress = null;
        target.linearPlayShuffle = null;
        target.relativeBackground = null;
        target.linearShuffleBackground = null;
        target.linearPlayBackground = null;
        target.viewLine = null;
        target.appBarLayout = null;
        target.imgPlay = null;
        target.imgShuffle = null;
        target.txtPlay = null;
        target.txtShuffle = null;
        target.txtBackLibrary = null;
        target.imgBack = null;
        target.imgNoAlbumArtist = null;
        target.imageView = null;
        target.collapsing = null;

    }
}
