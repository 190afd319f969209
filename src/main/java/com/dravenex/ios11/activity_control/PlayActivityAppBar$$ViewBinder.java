/*
 * Connects each view field of PlayActivityAppBar to its view in the layout, through ButterKnife's
 * Finder. bind looks up one id at a time in source with findRequiredView, then casts the result to
 * the field's declared type with castView and stores it on the target. unbind sets the same fields
 * back to null. Each lookup passes a description naming the field, which ButterKnife uses in its
 * error message when the view is missing or has a different type. The lookups are independent of
 * each other, so their order does not matter.
 */
package com.dravenex.ios11.activity_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;

/**
 * The type parameter lets one binder fill PlayActivityAppBar or any subclass of it. The fields it
 * assigns are declared without an access modifier, so they are package-private and can be reached
 * from this package.
 */
public class PlayActivityAppBar$$ViewBinder<T extends com.dravenex.ios11.activity_control.PlayActivityAppBar> implements ButterKnife.ViewBinder<T> {
  /**
   * The activity runs this through ButterKnife.bind(this) right after setContentView, so the views
   * already exist. The activity is both target and source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls first requires the id to be present
    // and then casts it. A layout without the id, or with a view of another type under it,
    // therefore fails here during bind rather than on the first later use of the field.
    View view;
    view = finder.findRequiredView(source, R.id.img_song, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.img_song, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.img_more_play, "field 'imgMorePlay'");
    target.imgMorePlay = finder.castView(view, R.id.img_more_play, "field 'imgMorePlay'");
    view = finder.findRequiredView(source, R.id.sb_vol, "field 'sbVol'");
    target.sbVol = finder.castView(view, R.id.sb_vol, "field 'sbVol'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.txt_time_begin, "field 'txtTimeBegin'");
    target.txtTimeBegin = finder.castView(view, R.id.txt_time_begin, "field 'txtTimeBegin'");
    view = finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd'");
    target.txtTimeEnd = finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
    view = finder.findRequiredView(source, R.id.txt_name_song, "field 'txtNameSong'");
    target.txtNameSong = finder.castView(view, R.id.txt_name_song, "field 'txtNameSong'");
    view = finder.findRequiredView(source, R.id.txt_artist_song, "field 'txtArtistSong'");
    target.txtArtistSong = finder.castView(view, R.id.txt_artist_song, "field 'txtArtistSong'");
    // Ids and field names do not always match: im_play, im_pre and im_next fill the play, back and
    // next images, dmm fills relativePlayer, and title_2 fills txtTitleUpNext. When a layout id is
    // renamed, change it both here and in the matching @Bind annotation in the activity.
    view = finder.findRequiredView(source, R.id.im_play, "field 'imgPlaySong'");
    target.imgPlaySong = finder.castView(view, R.id.im_play, "field 'imgPlaySong'");
    view = finder.findRequiredView(source, R.id.im_pre, "field 'imgBackSong'");
    target.imgBackSong = finder.castView(view, R.id.im_pre, "field 'imgBackSong'");
    view = finder.findRequiredView(source, R.id.im_next, "field 'imgNextSong'");
    target.imgNextSong = finder.castView(view, R.id.im_next, "field 'imgNextSong'");
    view = finder.findRequiredView(source, R.id.img_touch_drop, "field 'imgTouchDrop'");
    target.imgTouchDrop = finder.castView(view, R.id.img_touch_drop, "field 'imgTouchDrop'");
    view = finder.findRequiredView(source, R.id.dmm, "field 'relativePlayer'");
    target.relativePlayer = finder.castView(view, R.id.dmm, "field 'relativePlayer'");
    view = finder.findRequiredView(source, R.id.main_app_bar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.main_app_bar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.relative_gray_background, "field 'relativeGrayBackGround'");
    target.relativeGrayBackGround = finder.castView(view, R.id.relative_gray_background, "field 'relativeGrayBackGround'");
    view = finder.findRequiredView(source, R.id.img_blur_1, "field 'imgBlur1'");
    target.imgBlur1 = finder.castView(view, R.id.img_blur_1, "field 'imgBlur1'");
    view = finder.findRequiredView(source, R.id.recycler_playing, "field 'recyclerPlaying'");
    target.recyclerPlaying = finder.castView(view, R.id.recycler_playing, "field 'recyclerPlaying'");
    // view1 to view4 are declared as plain View, so they are stored without castView. They only
    // need to exist in the layout, whatever their type.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.txt_show_lyrics, "field 'txtShowLyrics'");
    target.txtShowLyrics = finder.castView(view, R.id.txt_show_lyrics, "field 'txtShowLyrics'");
    view = finder.findRequiredView(source, R.id.txt_title_lyrics, "field 'txtTitleLyrics'");
    target.txtTitleLyrics = finder.castView(view, R.id.txt_title_lyrics, "field 'txtTitleLyrics'");
    view = finder.findRequiredView(source, R.id.title_2, "field 'txtTitleUpNext'");
    target.txtTitleUpNext = finder.castView(view, R.id.title_2, "field 'txtTitleUpNext'");
    view = finder.findRequiredView(source, R.id.relative_up_next, "field 'relativeUpNext'");
    target.relativeUpNext = finder.castView(view, R.id.relative_up_next, "field 'relativeUpNext'");
    view = finder.findRequiredView(source, R.id.relative_lyrics, "field 'relativeLyrics'");
    target.relativeLyrics = finder.castView(view, R.id.relative_lyrics, "field 'relativeLyrics'");
    view = finder.findRequiredView(source, R.id.linear_repeat, "field 'linearRepeat'");
    target.linearRepeat = finder.castView(view, R.id.linear_repeat, "field 'linearRepeat'");
    view = finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
    target.linearShuffle = finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
    view = finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
    target.imgShuffle = finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
    view = finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat'");
    target.imgRepeat = finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
    view = finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
    target.txtShuffle = finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
    view = finder.findRequiredView(source, R.id.txt_repeat, "field 'txtRepeat'");
    target.txtRepeat = finder.castView(view, R.id.txt_repeat, "field 'txtRepeat'");
    view = finder.findRequiredView(source, R.id.relative_background, "field 'relativeBackground'");
    target.relativeBackground = finder.castView(view, R.id.relative_background, "field 'relativeBackground'");
    view = finder.findRequiredView(source, R.id.collapsing, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.collapsing, "field 'collapsingToolbarLayout'");
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity no longer holds
   * references into its view tree. Any field added to bind needs a matching line here. After this
   * call each of these fields reads as null.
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
    target.appBarLayout = null;
    target.relativeGrayBackGround = null;
    target.imgBlur1 = null;
    target.recyclerPlaying = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.container = null;
    target.txtShowLyrics = null;
    target.txtTitleLyrics = null;
    target.txtTitleUpNext = null;
    target.relativeUpNext = null;
    target.relativeLyrics = null;
    target.linearRepeat = null;
    target.linearShuffle = null;
    target.imgShuffle = null;
    target.imgRepeat = null;
    target.txtShuffle = null;
    target.txtRepeat = null;
    target.relativeBackground = null;
    target.collapsingToolbarLayout = null;
  }
}
