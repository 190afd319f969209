package com.dravenex.ios11.backup_control;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.customview_control.font.TextIOSSemiBoldControl;

public class PlayActivityBackUp$$ViewBinder<T extends PlayActivityBackUp> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws when an id is missing, with a message naming the field. castView
     * throws when the view is not of the field's type. Either way, binding stops at the first bad
     * entry and later fields stay unset. Entries follow the field order of the activity.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        //imageView
        View view = (View) finder.findRequiredView(source, R.id.img_song, "field 'imageView'");
        target.imageView = (ImageView) finder.castView(view, R.id.img_song, "field 'imageView'");
        //cardView
        view = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = (CardView) finder.castView(view, R.id.card_view, "field 'cardView'");
        //imgMorePlay
        view = (View) finder.findRequiredView(source, R.id.img_more_play, "field 'imgMorePlay'");
        target.imgMorePlay = (ImageView) finder.castView(view, R.id.img_more_play, "field 'imgMorePlay'");
        //sbVol
        view = (View) finder.findRequiredView(source, R.id.sb_vol, "field 'sbVol'");
        target.sbVol = (SeekBar) finder.castView(view, R.id.sb_vol, "field 'sbVol'");
        //seekBar
        view = (View) finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
        target.seekBar = (SeekBar) finder.castView(view, R.id.seek_bar, "field 'seekBar'");
        //txtTimeBegin
        view = (View) finder.findRequiredView(source, R.id.txt_time_begin, "field 'txtTimeBegin'");
        target.txtTimeBegin = (TextView) finder.castView(view, R.id.txt_time_begin, "field 'txtTimeBegin'");
        //txtTimeEnd
        view = (View) finder.findRequiredView(source, R.id.txt_time_end, "field 'txtTimeEnd'");
        target.txtTimeEnd = (TextView) finder.castView(view, R.id.txt_time_end, "field 'txtTimeEnd'");
        //txtNameSong
        view = (View) finder.findRequiredView(source, R.id.txt_name_song, "field 'txtNameSong'");
        // The font views are cast to their own classes, so the layout must declare these classes
        // for these ids.
        target.txtNameSong = (TextIOSSemiBoldControl) finder.castView(view, R.id.txt_name_song, "field 'txtNameSong'");
        //txtArtistSong
        view = (View) finder.findRequiredView(source, R.id.txt_artist_song, "field 'txtArtistSong'");
        target.txtArtistSong = (TextIOSLightControl) finder.castView(view, R.id.txt_artist_song, "field 'txtArtistSong'");
        //imgPlaySong
        view = (View) finder.findRequiredView(source, R.id.im_play, "field 'imgPlaySong'");
        target.imgPlaySong = (ImageView) finder.castView(view, R.id.im_play, "field 'imgPlaySong'");
        //imgBackSong
        view = (View) finder.findRequiredView(source, R.id.im_pre, "field 'imgBackSong'");
        target.imgBackSong = (ImageView) finder.castView(view, R.id.im_pre, "field 'imgBackSong'");
        //imgNextSong
        view = (View) finder.findRequiredView(source, R.id.im_next, "field 'imgNextSong'");
        target.imgNextSong = (ImageView) finder.castView(view, R.id.im_next, "field 'imgNextSong'");
        //imgTouchDrop
        view = (View) finder.findRequiredView(source, R.id.img_touch_drop, "field 'imgTouchDrop'");
        target.imgTouchDrop = (ImageView) finder.castView(view, R.id.img_touch_drop, "field 'imgTouchDrop'");
        //dmm
        view = (View) finder.findRequiredView(source, R.id.dmm, "field 'dmm'");
        target.dmm = (RelativeLayout) finder.castView(view, R.id.dmm, "field 'dmm'");
        //relativeListView
        view = (View) finder.findRequiredView(source, R.id.relative_list_view, "field 'relativeListView'");
        target.relativeListView = (RelativeLayout) finder.castView(view, R.id.relative_list_view, "field 'relativeListView'");
        //recyclerPlaying
        view = (View) finder.findRequiredView(source, R.id.recycler_playing, "field 'recyclerPlaying'");
        target.recyclerPlaying = (RecyclerView) finder.castView(view, R.id.recycler_playing, "field 'recyclerPlaying'");
        //linearRepeat
        view = (View) finder.findRequiredView(source, R.id.linear_repeat, "field 'linearRepeat'");
        target.linearRepeat = (LinearLayout) finder.castView(view, R.id.linear_repeat, "field 'linearRepeat'");
        //linearShuffle
        view = (View) finder.findRequiredView(source, R.id.linear_shuffle, "field 'linearShuffle'");
        target.linearShuffle = (LinearLayout) finder.castView(view, R.id.linear_shuffle, "field 'linearShuffle'");
        //imgShuffle
        view = (View) finder.findRequiredView(source, R.id.img_shuffle, "field 'imgShuffle'");
        target.imgShuffle = (ImageView) finder.castView(view, R.id.img_shuffle, "field 'imgShuffle'");
        //imgRepeat
        view = (View) finder.findRequiredView(source, R.id.img_repeat, "field 'imgRepeat'");
        target.imgRepeat = (ImageView) finder.castView(view, R.id.img_repeat, "field 'imgRepeat'");
        //txtShuffle
        view = (View) finder.findRequiredView(source, R.id.txt_shuffle, "field 'txtShuffle'");
        target.txtShuffle = (TextIOSMediumControl) finder.castView(view, R.id.txt_shuffle, "field 'txtShuffle'");
        //txtRepeat
        view = (View) finder.findRequiredView(source, R.id.txt_repeat, "field 'txtRepeat'");
        target.txtRepeat = (TextIOSMediumControl) finder.castView(view, R.id.txt_repeat, "field 'txtRepeat'");
        //container
        view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
        target.container = (RelativeLayout) finder.castView(view, R.id.container, "field 'container'");
        //relativeGrayBackGround
        view = (View) finder.findRequiredView(source, R.id.relative_gray_background, "field 'relativeGrayBackGround'");
        target.relativeGrayBackGround = (RelativeLayout) finder.castView(view, R.id.relative_gray_background, "field 'relativeGrayBackGround'");
        //imgProgress
        view = (View) finder.findRequiredView(source, R.id.img_progress, "field 'imgProgress'");
        target.imgProgress = (ImageView) finder.castView(view, R.id.img_progress, "field 'imgProgress'");
        //linearProgress
        view = (View) finder.findRequiredView(source, R.id.linear_progress, "field 'linearProgress'");
        target.linearProgress = (LinearLayout) finder.castView(view, R.id.linear_progress, "field 'linearProgress'");
        //txtUpNext
        view = (View) finder.findRequiredView(source, R.id.title_2, "field 'txtUpNext'");
        target.txtUpNext = (TextIOSBoldControl) finder.castView(view, R.id.title_2, "field 'txtUpNext'");
        //view
        view = (View) finder.findRequiredView(source, R.id.view, "field 'view'");
        // view, view2 and viewBelowUpNext are declared as plain View, so no cast is needed.
        target.view = view;
        //view2
        view = (View) finder.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view2 = view;
        //viewBelowUpNext
        view = (View) finder.findRequiredView(source, R.id.view_below_up_next, "field 'viewBelowUpNext'");
        target.viewBelowUpNext = view;
        //imgBlur1
        view = (View) finder.findRequiredView(source, R.id.img_blur_1, "field 'imgBlur1'");
        target.imgBlur1 = (ImageView) finder.castView(view, R.id.img_blur_1, "field 'imgBlur1'");
        //imgBlur2
        view = (View) finder.findRequiredView(source, R.id.img_blur_2, "field 'imgBlur2'");
        target.imgBlur2 = (ImageView) finder.castView(view, R.id.img_blur_2, "field 'imgBlur2'");
        //txtLyrics
        view = (View) finder.findRequiredView(source, R.id.txt_lyrics, "field 'txtLyrics'");
        target.txtLyrics = (TextIOSLightControl) finder.castView(view, R.id.txt_lyrics, "field 'txtLyrics'");
        //imgUpNext
        view = (View) finder.findRequiredView(source, R.id.img_up_next, "field 'imgUpNext'");
        target.imgUpNext = (ImageView) finder.castView(view, R.id.img_up_next, "field 'imgUpNext'");
        //txtShowLyrics
        view = (View) finder.findRequiredView(source, R.id.txt_show_lyrics, "field 'txtShowLyrics'");
        target.txtShowLyrics = (TextIOSLightControl) finder.castView(view, R.id.txt_show_lyrics, "field 'txtShowLyrics'");
    }

    /**
     * Clears every bound field so the activity no longer holds the view tree. Any use of these
     * fields after unbind meets null.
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
        target.dmm = null;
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
