/*
 * Connects the layout views of PlayActivityBackUp to its fields. bind looks up each view by
 * resource id in the given source, casts it to the field's type where needed, and stores it on the
 * target. unbind sets the same fields back to null. ButterKnife.bind(this) in the activity's
 * onCreate reaches this class through the activity's class name plus $$ViewBinder, so the fields
 * are filled right after setContentView and before getData or any other setup touches them. The
 * two methods must list the same fields, or unbind leaves a view reference behind.
 */
package com.dravenex.ios11.backup_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

/**
 * The type bound T extends PlayActivityBackUp, so the binder reaches the fields directly. Those
 * fields have no access modifier in the activity, which is why this class sits in the same
 * package.
 */
public class PlayActivityBackUp$$ViewBinder<T extends PlayActivityBackUp> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, and there is no optional branch. findRequiredView fails with an
     * error quoting the description string, such as "field 'imageView'", when the id is absent
     * from source, so removing a view from the layout breaks the screen at bind time. Fields are
     * set one after another, so a failure part way through leaves the earlier fields already
     * assigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //imageView
        View view = finder.findRequiredView(source, R.id.img_song, "field 'imageView'");
        // castView checks the found view against the field's declared type and reports the same
        // description on a mismatch, so changing a widget's type in the layout requires the same
        // change to the field.
        target.imageView = finder.castView(view, R.id.img_song, "field 'imageView'");
        //cardView
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
        //imgMorePlay
        view = finder.findRequiredView(source, R.id.img_more_play, "field 'imgMorePlay'");
        target.imgMorePlay = finder.castView(view, R.id.img_more_play, "field 'imgMorePlay'");
        //sbVol
        view = finder.findRequiredView(source, R.id.sb_vol, "field 'sbVol'");
        target.sbVol = finder.castView(view, R.id.sb_vol, "field 'sbVol'");
        //seekBar
        view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
        target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
        //txtTimeBegin
        view = finder.findRequiredView(source, R.id.txt_time_begin, "field 'txtTimeBegin'");
        target.txtTimeBegin = finder.castView(view, R.id.txt_time_begin, "field 'txtTimeBegin'");
        //txtTimeEnd
        view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd'");
        target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
        //txtNameSong
        view = finder.findRequiredView(source, R.id.txt_name_song, "field 'txtNameSong'");
        target.txtNameSong = finder.castView(view, R.id.txt_name_song, "field 'txtNameSong'");
        //txtArtistSong
        view = finder.findRequiredView(source, R.id.txt_artist_song, "field 'txtArtistSong'");
        target.txtArtistSong = finder.castView(view, R.id.txt_artist_song, "field 'txtArtistSong'");
        //imgPlaySong
        view = finder.findRequiredView(source, R.id.im_play, "field 'imgPlaySong'");
        target.imgPlaySong = finder.castView(view, R.id.im_play, "field 'imgPlaySong'");
        //imgBackSong
        view = finder.findRequiredView(source, R.id.im_pre, "field 'imgBackSong'");
        target.imgBackSong = finder.castView(view, R.id.im_pre, "field 'imgBackSong'");
        //imgNextSong
        view = finder.findRequiredView(source, R.id.im_next, "field 'imgNextSong'");
        target.imgNextSong = finder.castView(view, R.id.im_next, "field 'imgNextSong'");
        //imgTouchDrop
        view = finder.findRequiredView(source, R.id.img_touch_drop, "field 'imgTouchDrop'");
        target.imgTouchDrop = finder.castView(view, R.id.img_touch_drop, "field 'imgTouchDrop'");
        //relativePlayer
        view = finder.findRequiredView(source, R.id.dmm, "field 'relativePlayer'");
        // The layout id dmm is stored in relativePlayer. initViews later resizes this layout to
        // the screen height minus the status bar.
        target.relativePlayer = finder.castView(view, R.id.dmm, "field 'relativePlayer'");
        //relativeListView
        view = finder.findRequiredView(source, R.id.relative_list_view, "field 'relativeListView'");
        target.relativeListView = finder.castView(view, R.id.relative_list_view, "field 'relativeListView'");
        //recyclerPlaying
        view = finder.findRequiredView(source, R.id.recycler_playing, "field 'recyclerPlaying'");
        // recyclerPlaying gets its layout manager, adapter, item animator and drag helper later,
        // in setUpRecyclerView.
        target.recyclerPlaying = finder.castView(view, R.id.recycler_playing, "field 'recyclerPlaying'");
        //linearRepeat
        view = finder.findRequiredView(source, R.id.linear_repeat, "field 'linearRepeat'");
        target.linearRepeat = finder.castView(view, R.id.linear_repeat, "field 'linearRepeat'");
        //linearShuffle
        view = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
        target.linearShuffle = finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
        //imgShuffle
        view = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
        target.imgShuffle = finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
        //imgRepeat
        view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat'");
        target.imgRepeat = finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
        //txtShuffle
        view = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
        target.txtShuffle = finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
        //txtRepeat
        view = finder.findRequiredView(source, R.id.txt_repeat, "field 'txtRepeat'");
        target.txtRepeat = finder.castView(view, R.id.txt_repeat, "field 'txtRepeat'");
        //container
        view = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = finder.castView(view, R.id.container, "field 'container'");
        //relativeGrayBackGround
        view = finder.findRequiredView(source, R.id.relative_gray_background, "field 'relativeGrayBackGround'");
        target.relativeGrayBackGround = finder.castView(view, R.id.relative_gray_background, "field 'relativeGrayBackGround'");
        //imgProgress
        view = finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
        target.imgProgress = finder.castView(view, R.id.img_progress, "field 'imgProgress'");
        //linearProgress
        view = finder.findRequiredView(source, R.id.linear_progress, "field 'linearProgress'");
        target.linearProgress = finder.castView(view, R.id.linear_progress, "field 'linearProgress'");
        //txtUpNext
        view = finder.findRequiredView(source, R.id.title_2, "field 'txtUpNext'");
        // The id title_2 feeds txtUpNext, whose text colour initThemePlay takes from the theme
        // title colour.
        target.txtUpNext = finder.castView(view, R.id.title_2, "field 'txtUpNext'");
        //view
        view = finder.findRequiredView(source, R.id.view, "field 'view'");
        // view, view2 and viewBelowUpNext are plain View fields, so no cast is needed and the
        // found view is stored as is. initThemePlay paints all three with the theme line colour.
        target.view = view;
        //view2
        view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        //viewBelowUpNext
        view = finder.findRequiredView(source, R.id.view_below_up_next, "field 'viewBelowUpNext'");
        target.viewBelowUpNext = view;
        //imgBlur1
        view = finder.findRequiredView(source, R.id.img_blur_1, "field 'imgBlur1'");
        target.imgBlur1 = finder.castView(view, R.id.img_blur_1, "field 'imgBlur1'");
        //imgBlur2
        view = finder.findRequiredView(source, R.id.img_blur_2, "field 'imgBlur2'");
        target.imgBlur2 = finder.castView(view, R.id.img_blur_2, "field 'imgBlur2'");
        //txtLyrics
        view = finder.findRequiredView(source, R.id.txt_lyrics, "field 'txtLyrics'");
        // txtLyrics is made INVISIBLE in initViews and is toggled by handlingShowLyrics, which
        // fills it from the audio file's tag.
        target.txtLyrics = finder.castView(view, R.id.txt_lyrics, "field 'txtLyrics'");
        //imgUpNext
        view = finder.findRequiredView(source, R.id.img_up_next, "field 'imgUpNext'");
        target.imgUpNext = finder.castView(view, R.id.img_up_next, "field 'imgUpNext'");
        //txtShowLyrics
        view = finder.findRequiredView(source, R.id.txt_show_lyrics, "field 'txtShowLyrics'");
        target.txtShowLyrics = finder.castView(view, R.id.txt_show_lyrics, "field 'txtShowLyrics'");
    }

    /**
     * Clears every field that bind set, so the target no longer holds the views. After this, a
     * call on any of these fields from the activity throws a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.imageView = null;
        target.cardView = null;
        target.imgMorePlay = null;
        target.sbVol = null;
        target.seekBar = null;
        target.txtTimeBegin = null;
        target.txtTimeEnd = null;
        target.txtNameSong = null;
        target.txtArtistSong = null;
        target.imgPlaySong = null;
        target.imgBackSong = null;
        target.imgNextSong = null;
        target.imgTouchDrop = null;
        target.relativePlayer = null;
        target.relativeListView = null;
        target.recyclerPlaying = null;
        target.linearRepeat = null;
        target.linearShuffle = null;
        target.imgShuffle = null;
        target.imgRepeat = null;
        target.txtShuffle = null;
        target.txtRepeat = null;
        target.container = null;
        target.relativeGrayBackGround = null;
        target.imgProgress = null;
        target.linearProgress = null;
        target.txtUpNext = null;
        target.view = null;
        target.view2 = null;
        target.viewBelowUpNext = null;
        target.imgBlur1 = null;
        target.imgBlur2 = null;
        target.txtLyrics = null;
        target.imgUpNext = null;
        target.txtShowLyrics = null;
    }
}
