/*
 * Full-screen now-playing screen that shows and controls the playback held by MusicPlayerControl
 * and ServiceMediaControl. onCreate binds the views, reads the current song, starts and binds the
 * media service, applies the theme, fills the views and then wires the listeners. serviceMedia
 * stays null until the connection callback arrives, which is why the transport buttons check it
 * first. A background loop sends a message every 500 ms to a main-thread Handler that refreshes
 * the position bar and both time labels, and service broadcasts (next, prev, play, clicked song)
 * redraw the header. Dragging and swiping rows in the up-next list edit the service's song list
 * directly and shift the static ServiceMediaControl.index so it keeps pointing at the playing
 * song.
 */
package com.dravenex.ios11.activity_control;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.haitv.admob.AdmobController;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.PlaylistSongAdapterControl;
import com.dravenex.ios11.adapter_control.SongPlayingAdapterControl;
import com.dravenex.ios11.broadcast_control.SleepModeBroadReceiver;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.callback_control.OnStartDragListenerControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.customview_control.font.TextIOSSemiBoldControl;
import com.dravenex.ios11.dialog_control.CustomDialogBlurSongControl;
import com.dravenex.ios11.dialog_control.CustomDialogBottomControl;
import com.dravenex.ios11.dialog_control.CustomDialogLyricsControl;
import com.dravenex.ios11.helper_control.SimpleItemTouchHelperCallbackControl;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.swipebackactivity_control.SwipeBackActivityControl;
import com.dravenex.ios11.swipebackactivity_control.SwipeBackLayoutActivityControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;
import com.dravenex.ios11.viewholder_control.SongPlayingViewHolderControl;
import com.lantouzi.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class PlayActivityAppBar extends SwipeBackActivityControl implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, PlaylistSongAdapterControl.OnClickPlaylistItem, OnClickItemSongRecyclerViewControl, CustomDialogBlurSongControl.OnListenerDialogBlur, CustomDialogBottomControl.OnListenerSleepTimer, SongPlayingAdapterControl.OnMoveSuccess, SongPlayingViewHolderControl.OnDragSuccess, OnStartDragListenerControl {

    /**
     * Assigned only in onServiceConnected. Code that can run before the connection arrives checks
     * it for null.
     */
    private ServiceMediaControl serviceMedia;

    @Bind(R.id.main_app_bar)
    AppBarLayout appBarLayout;
    @Bind(R.id.collapsing)
    CollapsingToolbarLayout collapsingToolbarLayout;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.img_song)
    ImageView imageView;
    @Bind(R.id.card_view)
    CardView cardView;
    /**
     * Read from MusicPlayerControl in getData and used only for the first fill of the header in
     * initViews. Later songs arrive as broadcast extras.
     */
    private SongControl song;

    /**
     * True while the swipe-back layout is pulled away from its anchor. The refresh handler skips
     * its position updates while this is set.
     */
    private boolean checkSwipeBelow;

    @Bind(R.id.img_more_play)
    ImageView imgMorePlay;
    /**
     * Backing list handed to the adapter in setUpRecyclerView. updateRecyclerView clears it and
     * refills it from serviceMedia.getArrSong().
     */
    private ArrayList<SongControl> songs;

    /**
     * The artwork card scales in when the user starts dragging the position bar and scales back
     * out when the bar is released.
     */
    private Animation animationScaleIn, animationScaleOut;

    @Bind(R.id.sb_vol)
    SeekBar sbVol;

    @Bind(R.id.seek_bar)
    SeekBar seekBar;
    @Bind(R.id.txt_time_begin)
    TextView txtTimeBegin;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    @Bind(R.id.txt_name_song)
    TextIOSSemiBoldControl txtNameSong;
    @Bind(R.id.txt_artist_song)
    TextIOSLightControl txtArtistSong;
    @Bind(R.id.im_play)
    ImageView imgPlaySong;
    @Bind(R.id.im_pre)
    ImageView imgBackSong;
    @Bind(R.id.im_next)
    ImageView imgNextSong;
    private AudioManager am;
    @Bind(R.id.img_touch_drop)
    ImageView imgTouchDrop;
    @Bind(R.id.dmm)
    RelativeLayout relativePlayer;

    /**
     * Registered in initBroadcast and unregistered in onDestroy.
     */
    private BroadCastMainActivity broadCast;

    @Bind(R.id.relative_gray_background)
    RelativeLayout relativeGrayBackGround;

    @Bind(R.id.img_blur_1)
    ImageView imgBlur1;

    @Bind(R.id.recycler_playing)
    RecyclerView recyclerPlaying;

    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.view2)
    View view2;

    @Bind(R.id.view3)
    View view3;

    @Bind(R.id.view4)
    View view4;

    @Bind(R.id.container)
    RelativeLayout container;

    @Bind(R.id.txt_show_lyrics)
    TextIOSLightControl txtShowLyrics;
    @Bind(R.id.txt_title_lyrics)
    TextIOSBoldControl txtTitleLyrics;

    @Bind(R.id.title_2)
    TextIOSBoldControl txtTitleUpNext;

    @Bind(R.id.relative_up_next)
    RelativeLayout relativeUpNext;


    @Bind(R.id.relative_lyrics)
    RelativeLayout relativeLyrics;

    @Bind(R.id.linear_repeat)
    LinearLayout linearRepeat;
    @Bind(R.id.linear_shuffle)
    LinearLayout linearShuffle;
    @Bind(R.id.img_shuffle)
    ImageView imgShuffle;
    @Bind(R.id.img_repeat)
    ImageView imgRepeat;

    @Bind(R.id.txt_shuffle)
    TextIOSMediumControl txtShuffle;
    @Bind(R.id.txt_repeat)
    TextIOSMediumControl txtRepeat;

    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;

    /**
     * thread counts down the click-debounce window in onClickItemSong. threadUpdateTime drives the
     * 500 ms refresh ticks.
     */
    private Thread thread, threadUpdateTime;

    /**
     * Watches Settings.System, including descendant URIs, and re-reads the music stream volume
     * into sbVol on every reported change. This keeps the bar in step when the volume is changed
     * outside this screen.
     */
    public class SettingsContentObserver extends ContentObserver {

        public SettingsContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            sbVol.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }

    private SettingsContentObserver settingsContentObserver;

    private SongPlayingAdapterControl songAdapter;

    /**
     * Theme color string. It is compared with R.string.color_music_blue to choose white or black
     * icons, and parsed with Color.parseColor for accent text. initThemePlay sets it, so that call
     * has to come before setIconPlayPause or setViewShuffleAndRepeat reads it.
     */
    private String colorMusic;

    /**
     * First source position and last target position of the current drag, or -1 when no drag is
     * active. A drag can arrive as several onItemMove steps, and these two values merge them into
     * one move. For example, steps 5→4, 4→3 and 3→2 are recorded as from 5 and to 2.
     */
    private int fromPositionEnd = -1;
    private int toPositionEnd = -1;

    /**
     * Set to 1 by onRemoveItem. The onSuccessDrag call that follows a swipe then skips its index
     * shift, because onRemoveItem already adjusted the index, and resets the flag to -1. checkJump
     * becomes 1 once the first step of a drag has saved fromPositionEnd.
     */
    public int checkJumpRemove = -1;
    private int checkJump = -1;

    /**
     * Loop condition for threadUpdateTime. onDestroy clears it so the loop ends after its current
     * sleep.
     */
    private boolean isRunning = true;
    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there and can touch views. Each message is one refresh tick. A tick does nothing when there
     * is no media player or when the screen is being swiped away.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MusicPlayerControl.getInstance().getMediaPlayer() != null) {
                if (!checkSwipeBelow) {
                    setTimeCurrentFirstPosition();
                    setTimeCurrentEndPosition();
                }
            }
        }
    };

    /**
     * Order matters. Views are bound before any use, and getData runs before initViews needs the
     * song. initViews creates songAdapter, so initListener, which registers callbacks on the
     * adapter, must come after it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_app_bar);
        ButterKnife.bind(this);
        getData();
        initFirstService();
        AdmobController.adFullScreen(getString(R.string.appID), getString(R.string.full_screen), this, 3, 4);
        initViews();
        initListener();
    }

    /**
     * A null song leaves every view as it was. Otherwise the shuffle and repeat states are
     * reloaded from preferences into the static ServiceMediaControl fields before they are drawn.
     * setTimeDuration runs before the position setters so the bar's maximum is already the song
     * length in milliseconds when its progress is set.
     */
    public void setUpViewPlaySong(SongControl song) {
        if (song != null) {
            setIconPlayPause();
            ServiceMediaControl.stateShuffle = SharePreSongManagerControl.getInstanceFavorite(this).getShuffle(this);
            ServiceMediaControl.stateRepeat = SharePreSongManagerControl.getInstanceFavorite(this).getRepeat(this);
            setViewShuffleAndRepeat(ServiceMediaControl.stateShuffle, ServiceMediaControl.stateRepeat);
            // setSelected(true) is what lets a TextView with marquee ellipsizing scroll.
            txtNameSong.setSelected(true);
            txtNameSong.setText(song.getNameSong());
            txtArtistSong.setText(song.getArtistSong() + " - " + song.getNameAlbum());
            txtArtistSong.setSelected(true);
            setTimeDuration();
            setTimeCurrentFirstPosition();
            setTimeCurrentEndPosition();
            Glide.with(this).load(song.getImageSong())
                    .error(R.drawable.ic_error_song_large_control)
                    .into(imageView);
        }
    }

    /**
     * SimpleItemTouchHelperCallbackControl wraps the adapter to handle drag and swipe gestures.
     * The ItemTouchHelper is kept in mItemTouchHelper so that onStartDrag can start a drag from a
     * row's handle.
     */
    private void setUpRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerPlaying.setLayoutManager(linearLayoutManager);
        songs = new ArrayList<>();
        songAdapter = new SongPlayingAdapterControl(this, songs, this);
        recyclerPlaying.setAdapter(songAdapter);
        recyclerPlaying.setHasFixedSize(true);
        recyclerPlaying.setItemAnimator(new SlideInRightAnimator());
        //Move recycler view
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallbackControl(songAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerPlaying);
    }

    /**
     * Posts to the main thread 1500 ms later and then replaces the adapter's rows with the
     * service's current list. It reads serviceMedia without a check, which is why it is called
     * from onServiceConnected.
     */
    public void updateRecyclerView() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                songs.clear();
                songs.addAll(serviceMedia.getArrSong());
                songAdapter.notifyDataSetChanged();
            }
        }, 1500);
    }

    /**
     * Shows the pause icon while the status is PLAY and the play icon otherwise. The white
     * variants go with the blue music color and the black ones with any other color.
     */
    public void setIconPlayPause(){
        if (ServiceMediaControl.statusPlayMusic == ServiceMediaControl.PLAY) {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))){
                imgPlaySong.setImageResource(R.drawable.ic_pause_white_control);
            }else {
                imgPlaySong.setImageResource(R.drawable.ic_pause_black_control);
            }
        } else {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                imgPlaySong.setImageResource(R.drawable.ic_play_gray_white_control);
            } else {
                imgPlaySong.setImageResource(R.drawable.ic_play_black_control);
            }
        }
    }

    private void getData() {
        song = MusicPlayerControl.getInstance().getSong();
    }

    private void initListener() {
        imgMorePlay.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        imgPlaySong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // serviceMedia is null until the service connects.
                if (serviceMedia != null) {
                    serviceMedia.handlerPlayAndPause();
                }
            }
        });
        imgNextSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceMedia != null) {
                    serviceMedia.handlerNext();
                }
            }
        });
        imgBackSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (serviceMedia != null) {
                    serviceMedia.handlerPrev();
                }
            }
        });
        linearShuffle.setOnClickListener(this);
        linearRepeat.setOnClickListener(this);
        imgTouchDrop.setOnClickListener(this);
        relativeLyrics.setOnClickListener(this);
        // The collapsing toolbar's layout params are captured once, so the scroll listener can
        // change its scroll flags and reassign the same object.
        final AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        getSwipeBackLayout().setOnSwipeBackListener(new SwipeBackLayoutActivityControl.SwipeBackListener() {
            @Override
            public void onViewPositionChanged(float fractionAnchor,
                                              float fractionScreen) {
                // A positive anchor fraction means the screen is being dragged away. Making the
                // container transparent and hiding the gray layer lets the screen underneath show
                // through. checkSwipeBelow also pauses the time refresh.
                if (fractionAnchor > 0) {
                    checkSwipeBelow = true;
                    container.setBackgroundColor(Color.TRANSPARENT);
                    relativeGrayBackGround.setVisibility(View.GONE);
                } else {
                    checkSwipeBelow = false;
                    container.setBackgroundColor(Color.BLACK);
                    relativeGrayBackGround.setVisibility(View.VISIBLE);
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Swipe-to-close is enabled only while the app bar is fully expanded (offset 0). A
                // drag from the top edge therefore closes the screen only when the header is
                // completely shown.
                if (verticalOffset == 0) {
                    setEnableSwipe(true);
                } else {
                    setEnableSwipe(false);
                }
            }
        });
        songAdapter.setOnClickSongPlay(this);
        songAdapter.setOnMoveSuccess(this);

        recyclerPlaying.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // totalDy adds up every vertical scroll delta, so 0 means the list is back at its
                // starting offset. Only there is ENTER_ALWAYS added, which lets the header
                // re-expand. At any other offset the flags are SCROLL and EXIT_UNTIL_COLLAPSED.
                // The params are assigned again each time so the new flags take effect.
                totalDy += dy;
                if (totalDy == 0){
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                    collapsingToolbarLayout.setLayoutParams(params);
                }else {
                    scrollFlagScroll(params);
                }
            }
        });
    }

    /**
     * Running sum of vertical scroll deltas for recyclerPlaying. It starts at 0 and is never
     * reset.
     */
    private int totalDy = 0;
    public void scrollFlagScroll (AppBarLayout.LayoutParams params){
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbarLayout.setLayoutParams(params);
    }

    /**
     * Moves the element inside the service's own list: it is removed first and then inserted at
     * toPosition in the shortened list. For example, [A,B,C,D] with from 1 and to 3 becomes
     * [A,C,D] and then [A,C,D,B]. ServiceMediaControl.index is left alone here and corrected once
     * in onSuccessDrag.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        SongControl song = serviceMedia.getArrSong().remove(fromPosition);
        serviceMedia.getArrSong().add(toPosition, song);
        if (checkJump == -1) {
            fromPositionEnd = fromPosition;
            checkJump = 1;
        }
        toPositionEnd = toPosition;
        songAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removes the row from the service's list and keeps the index on the same song when a row at
     * or before it goes away. For example, index 4 with row 1 removed gives index 3. Removing the
     * playing row itself (position equal to index) also decrements it.
     */
    @Override
    public void onRemoveItem(int position) {
        serviceMedia.getArrSong().remove(position);
        checkJumpRemove = 1;
        if (position <= ServiceMediaControl.index) {
            ServiceMediaControl.index--;
        }
        songAdapter.notifyItemRemoved(position);
    }

    /**
     * timeClick counts down from 50 in 10 ms steps, about 500 ms. While it is above zero, item
     * clicks do not start playback. isRun ends the countdown thread.
     */
    private volatile int timeClick = 0;
    private volatile boolean isRun = true;

    /**
     * A click plays only when no countdown is running. It sets the status to PLAY, redraws the
     * header, stores the position as the index and asks the service to play. Any exception,
     * including one from an unbound service, is printed and swallowed.
     */
    @Override
    public void onClickItemSong(SongControl song, int position, int type, int typeSearch, ArrayList<SongControl> arrayList) {
        try {
            if (timeClick == 0) {
                ServiceMediaControl.statusPlayMusic = ServiceMediaControl.PLAY;
                setUpViewPlaySong(song);
                ServiceMediaControl.index = position;
                serviceMedia.playAudioClickItem(song);
            }
            if (timeClick == 0) {
                timeClick = 50;
                isRun = true;
                // The thread decrements timeClick every 10 ms and exits at zero, which accepts
                // clicks again. A click during the window only resets the count to 50. With clicks
                // at 0 ms and 200 ms, the first plays and the second pushes the end of the window
                // to about 700 ms.
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (isRun) {
                            if (timeClick != 0) {
                                timeClick--;
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                isRun = false;
                                break;
                            }
                        }
                    }
                });
                thread.start();
            } else {
                if (thread != null) {
                    timeClick = 50;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLongClickItemSong(SongControl song, int position, int type) {

    }

    /**
     * Handles clicks on close, more, shuffle, repeat and lyrics. The transport buttons have their
     * own listeners in initListener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_touch_drop:
                // finishAfterTransition plays the reverse activity transition and exists only from
                // Lollipop on, so older versions fall back to finish.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.img_more_play:
                // Opens a bottom dialog for the current song with a slide-up animation. This
                // activity receives its blur and sleep-timer callbacks, and onClickTimer opens the
                // sleep dialog.
                CustomDialogBottomControl customDialogBottom = new CustomDialogBottomControl(this, MusicPlayerControl.getInstance().getSong());
                WindowManager.LayoutParams layoutParams = customDialogBottom.getWindow().getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                customDialogBottom.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogBottom.show();
                customDialogBottom.setOnListenerDialogBlur(this);
                customDialogBottom.setOnListenerSleepTimer(this);
                break;

            // Toggles shuffle between SHUFFLE and NOT_SHUFFLE. The on state gets the themed button
            // background and white text; the off state gets a white background and text in
            // colorMusic. The new state is saved to preferences.
            case R.id.linear_shuffle:
                if (ServiceMediaControl.stateShuffle == ServiceMediaControl.NOT_SHUFFLE) {
                    imgShuffle.setImageResource(R.drawable.ic_shuffle_control);
                    linearShuffle.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
                    txtShuffle.setTextColor(Color.WHITE);
                    ServiceMediaControl.stateShuffle = ServiceMediaControl.SHUFFLE;
                } else {
                    ImageUtilsControl.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_control);
                    linearShuffle.setBackgroundResource(R.drawable.custom_background_button_white_control);
                    txtShuffle.setTextColor(Color.parseColor(colorMusic));
                    ServiceMediaControl.stateShuffle = ServiceMediaControl.NOT_SHUFFLE;
                }
                SharePreSongManagerControl.getInstanceFavorite(this).putShuffle(this, ServiceMediaControl.stateShuffle);
                break;

            case R.id.linear_repeat:
                // Repeat cycles ONE to NOT, ALL to ONE, and any other value to ALL. Each change is
                // saved to preferences so setUpViewPlaySong restores it.
                if (ServiceMediaControl.stateRepeat == ServiceMediaControl.ONE_REPEAT) {
                    ImageUtilsControl.changeColorImageView(imgRepeat, R.drawable.ic_all_repeat_control);
                    linearRepeat.setBackgroundResource(R.drawable.custom_background_button_white_control);
                    txtRepeat.setTextColor(Color.parseColor(colorMusic));
                    ServiceMediaControl.stateRepeat = ServiceMediaControl.NOT_REPEAT;
                } else if (ServiceMediaControl.stateRepeat == ServiceMediaControl.ALL_REPEAT) {
                    imgRepeat.setImageResource(R.drawable.ic_one_repeat_control);
                    linearRepeat.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
                    txtRepeat.setTextColor(Color.WHITE);
                    ServiceMediaControl.stateRepeat = ServiceMediaControl.ONE_REPEAT;
                } else {
                    imgRepeat.setImageResource(R.drawable.ic_not_repeat_control);
                    linearRepeat.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
                    txtRepeat.setTextColor(Color.WHITE);
                    ServiceMediaControl.stateRepeat = ServiceMediaControl.ALL_REPEAT;
                }
                SharePreSongManagerControl.getInstanceFavorite(this).putRepeat(this, ServiceMediaControl.stateRepeat);
                break;
            case R.id.relative_lyrics:
                CustomDialogLyricsControl customDialogLyricsIPlayer = new CustomDialogLyricsControl(this);
                WindowManager.LayoutParams attributes = customDialogLyricsIPlayer.getWindow().getAttributes();
                attributes.gravity = Gravity.BOTTOM;
                customDialogLyricsIPlayer.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogLyricsIPlayer.show();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the shuffle and repeat buttons for the given states without changing or saving them.
     * It is used after the states are read from preferences.
     */
    public void setViewShuffleAndRepeat(int typeShuffle, int typeRepeat) {
        if (typeShuffle == ServiceMediaControl.SHUFFLE) {
            imgShuffle.setImageResource(R.drawable.ic_shuffle_control);
            linearShuffle.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
            txtShuffle.setTextColor(Color.WHITE);
        } else {
            ImageUtilsControl.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_control);
            linearShuffle.setBackgroundResource(R.drawable.custom_background_button_white_control);
            txtShuffle.setTextColor(Color.parseColor(colorMusic));
        }

        if (typeRepeat == ServiceMediaControl.ONE_REPEAT) {
            imgRepeat.setImageResource(R.drawable.ic_one_repeat_control);
            linearRepeat.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
            txtRepeat.setTextColor(Color.WHITE);
        } else if (typeRepeat == ServiceMediaControl.ALL_REPEAT) {
            imgRepeat.setImageResource(R.drawable.ic_not_repeat_control);
            linearRepeat.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
            txtRepeat.setTextColor(Color.WHITE);
        } else {
            ImageUtilsControl.changeColorImageView(imgRepeat, R.drawable.ic_all_repeat_control);
            txtRepeat.setTextColor(Color.parseColor(colorMusic));
            linearRepeat.setBackgroundResource(R.drawable.custom_background_button_white_control);
        }
    }

    /**
     * The wheel lists "OFF" and then 5, 10 … 120, which is 25 entries with "OFF" at position 0.
     * Set with OFF cancels any pending alarm. Set with a number parses the minutes, shows a toast,
     * saves the value and schedules the alarm.
     */
    public void showSleepDialog(Context context) {
        minuteList = new ArrayList<>();
        for (int i = 1; i < 25; i++) {
            minuteList.add(String.valueOf(i * 5));
        }
        minuteList.add(0, "OFF");
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sleep_timer_dialog_control);

        SharePreSongManagerControl.getInstanceFavorite(context).getSleepMode(context);
        final WheelView wheelPicker = dialog.findViewById(R.id.wheelPicker);
        wheelPicker.setItems(minuteList);
        TextView setBtn = dialog.findViewById(R.id.set_button);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_button);

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wheelPicker.getItems().get(wheelPicker.getSelectedPosition()).equals("OFF")) {
                    int minute = Integer.parseInt(wheelPicker.getItems().get(wheelPicker.getSelectedPosition()));
                    Toast.makeText(AppControllerControl.getContext(), "Timer set for " + minute + " minutes", Toast.LENGTH_SHORT). show();
                    SharePreSongManagerControl.getInstanceFavorite(PlayActivityAppBar.this).putSleepMode(PlayActivityAppBar.this, minute);
                    if (minute != 0) {
                        setAlarmSleepMode(minute);
                    }
                } else {
                    setAlarmSleepMode(0);
                }
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Minutes are converted to milliseconds after the current time; for example, 30 gives 30 × 60
     * × 1000 = 1,800,000 ms. The same intent with request code 0 and FLAG_UPDATE_CURRENT always
     * resolves to the same PendingIntent, so a new set replaces the pending alarm and cancel
     * removes it.
     */
    public void setAlarmSleepMode(int interval) {
        AlarmManager am = (AlarmManager) AppControllerControl.getContext().getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, SleepModeBroadReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (interval != 0) {
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (interval * 60 * 1000), sender);
        } else {
            am.cancel(sender);
        }
    }

    List<String> minuteList;

    /**
     * startService comes before bindService so the service keeps running after this screen
     * unbinds. The binding result arrives later and asynchronously in connection.
     */
    public void initFirstService() {
        songs = new ArrayList<>();
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(AppControllerControl.getContext(), ServiceMediaControl.class);
        serviceIntent.setAction("com.dravenex.ios11.action_none");
        startService(serviceIntent);
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);
    }

    private ItemTouchHelper mItemTouchHelper;

    /**
     * The player panel's height is set to the screen height minus the status bar height, so the
     * first panel fills the visible area. setDragEdge(TOP) makes a downward pull from the top
     * close the screen.
     */
    private void initViews() {
        initThemePlay();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativePlayer.getLayoutParams();
        params.height = getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
        setUpViewPlaySong(song);
        animationScaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_image_in_control);
        animationScaleOut = AnimationUtils.loadAnimation(this, R.anim.scale_image_out_control);
        setDragEdge(SwipeBackLayoutActivityControl.DragEdge.TOP);
        initAudioVol();
        updateThreadTime();
        setUpRecyclerView();
        initBroadCast();
    }

    /**
     * The loop sends one empty message every 500 ms. The updates themselves happen on the main
     * thread in handler. Once isRunning is cleared, the loop stops within one sleep.
     */
    private void updateThreadTime() {
        threadUpdateTime = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    Message message = new Message();
                    handler.sendMessage(message);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        threadUpdateTime.start();
    }

    /**
     * When the custom theme value is 1, an image from assets is loaded into imgBlur1 and the solid
     * background is hidden so the image shows.
     */
    private void initThemePlay() {
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(this) == 1) {
            HelpUtilsControl.setImageFromAsset(this, imgBlur1);
            relativeBackground.setVisibility(View.GONE);
        }
        colorMusic = ThemeControllerControl.getInstance().getColorMusicString();
        txtTimeBegin.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        txtTimeEnd.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        view1.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view3.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view4.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());

        txtTitleLyrics.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtTitleUpNext.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtShowLyrics.setTextColor(Color.parseColor(colorMusic));

        // The blue music color gets blue seek-bar drawables, a dark background and white next and
        // back icons. Any other color gets red drawables, a light background and black icons.
        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_control));
            relativeBackground.setBackgroundResource(R.drawable.custom_background_play_activity_black_control);
            ImageUtilsControl.changeColorImageView(imgNextSong, R.drawable.ic_next_black_control, Color.WHITE);
            ImageUtilsControl.changeColorImageView(imgBackSong, R.drawable.ic_back_black_control, Color.WHITE);
            seekBar.setThumb(getResources().getDrawable(R.drawable.selector_seek_bar_blue_control));
        } else {
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_control));
            ImageUtilsControl.changeColorImageView(imgNextSong, R.drawable.ic_next_black_control, Color.BLACK);
            ImageUtilsControl.changeColorImageView(imgBackSong, R.drawable.ic_back_black_control, Color.BLACK);
            relativeBackground.setBackgroundResource(R.drawable.custom_background_play_activity_white_control);
            seekBar.setThumb(getResources().getDrawable(R.drawable.selector_seek_bar_red_control));
        }
        txtNameSong.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtArtistSong.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgMorePlay, R.drawable.ic_more_horiz_black_control);
    }

    /**
     * Returns 0 when the platform does not define a status_bar_height dimension.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * sbVol runs from 0 to the music stream's maximum, so its progress is used directly as the
     * volume index.
     */
    public void initAudioVol() {
        settingsContentObserver = new SettingsContentObserver(new Handler());
        // The observer is registered before the AudioManager field is assigned on the next line.
        // Its onChange is posted to the main-thread Handler, though, and cannot run until
        // initAudioVol has returned.
        getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        sbVol.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        sbVol.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
        sbVol.setOnSeekBarChangeListener(this);
    }

    /**
     * isRunning is cleared first to stop the time loop. Unregister failures are caught so
     * super.onDestroy still runs. onCreate always binds, so the binding is always released, also
     * when the service has not connected yet.
     */
    @Override
    protected void onDestroy() {
        isRunning = false;
        try {
            if (broadCast != null) {
                unregisterReceiver(broadCast);
            }
            unbindService(connection);
            if (settingsContentObserver != null) {
                getApplicationContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For the position bar, this also fires on every programmatic setProgress from the 500 ms
        // refresh. Progress 0 is skipped, which leaves the labels as they were. For example, with
        // a duration of 200000 and progress of 50000, the end label shows "-" followed by the
        // formatted 150000 ms. For the volume bar, flags 0 set the volume without showing the
        // system volume panel.
        switch (seekBar.getId()) {
            case R.id.seek_bar:
                int duration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
                if (progress != 0) {
                    txtTimeBegin.setText(HelpUtilsControl.milliSecondsToTimer(progress));
                    int remainingDuration = duration - progress;
                    txtTimeEnd.setText("-" + HelpUtilsControl.milliSecondsToTimer(remainingDuration));
                }
                break;

            case R.id.sb_vol:
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                sbVol.setProgress(progress);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While the position bar is held, the start time takes the accent color and the artwork
        // scales in.
        switch (seekBar.getId()) {
            case R.id.seek_bar:
                txtTimeBegin.setTextColor(Color.parseColor(colorMusic));
                cardView.startAnimation(animationScaleIn);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek happens only once the service is bound. Because the bar's maximum is the
        // duration, its progress is a position in milliseconds.
        switch (seekBar.getId()) {
            case R.id.seek_bar:
                txtTimeBegin.setTextColor(ThemeControllerControl.getInstance().getColorLine());
                if (serviceMedia != null) {
                    MusicPlayerControl.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
                }
                cardView.startAnimation(animationScaleOut);
                break;
            default:
                break;
        }
    }

    /**
     * On connection, the service instance is stored and the up-next list is filled from its song
     * list. Disconnection is ignored.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ServiceMediaControl.MyBinderMedia binder = (ServiceMediaControl.MyBinderMedia) iBinder;
            serviceMedia = binder.getServiceMedia();
            updateRecyclerView();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Listens for the service's next, prev, play, clicked-song, remove-song and foreground-service
     * broadcasts.
     */
    public void initBroadCast() {
        broadCast = new BroadCastMainActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dravenex.ios11.next");
        intentFilter.addAction("com.dravenex.ios11.prev");
        intentFilter.addAction("com.dravenex.ios11.play");
        intentFilter.addAction("com.dravenex.ios11.clicksong");
        intentFilter.addAction("com.dravenex.ios11.removesong");
        intentFilter.addAction("com.dravenex.ios11.fore_service");
        registerReceiver(broadCast, intentFilter);
    }

    public class BroadCastMainActivity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.dravenex.ios11.next":
                    // The next, prev and clicked-song broadcasts carry the new song as a
                    // Serializable extra under "next", "prev" and "CLICK_ITEM_SONG".
                    SongControl song = (SongControl) intent.getExtras().getSerializable("next");
                    setUpViewPlaySong(song);
                    break;

                case "com.dravenex.ios11.prev":
                    SongControl songPrev = (SongControl) intent.getExtras().getSerializable("prev");
                    setUpViewPlaySong(songPrev);
                    break;

                case "com.dravenex.ios11.removesong":
                    break;
                case "com.dravenex.ios11.play":
                    setIconPlayPause();
                    break;

                case "com.dravenex.ios11.clicksong":
                    SongControl songClick = (SongControl) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    setUpViewPlaySong(songClick);
                    break;
                case "com.dravenex.ios11.fore_service":
                    // Closes the screen only when ServiceMediaControl.isRunningService equals 2.
                    if (ServiceMediaControl.isRunningService == 2) {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Moves the position bar and start label to the player's current position. Any exception,
     * including one from a missing player, is printed and leaves the views unchanged.
     */
    private void setTimeCurrentFirstPosition() {
        try {
            int currentDuration = MusicPlayerControl.getInstance().getMediaPlayer().getCurrentPosition();
            seekBar.setProgress(currentDuration);
            txtTimeBegin.setText(HelpUtilsControl.milliSecondsToTimer(currentDuration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the remaining time, duration minus position, with a leading minus. At position 0 the
     * label is left as it was.
     */
    private void setTimeCurrentEndPosition() {
        try {
            int currentDuration = MusicPlayerControl.getInstance().getMediaPlayer().getCurrentPosition();
            int duration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
            if (currentDuration != 0) {
                int remainingDuration = duration - currentDuration;
                txtTimeEnd.setText("-" + HelpUtilsControl.milliSecondsToTimer(remainingDuration));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the bar's maximum to the duration in milliseconds, so positions from the player map
     * directly onto progress.
     */
    private void setTimeDuration() {
        try {
            int duration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
            seekBar.setMax(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the bottom dialog's sleep-timer entry.
     */
    @Override
    public void onClickTimer() {
        showSleepDialog(this);
    }

    /**
     * Brings the index in line with the whole drag. If the playing row moved, the index follows
     * it. For example, with index 3, a drag from 5 to 1 gives 4, and a drag from 1 to 5 gives 2.
     * Moves that stay on one side of the index leave it unchanged. After a swipe, checkJumpRemove
     * makes this skip the shift. The drag markers are then reset for the next gesture.
     */
    @Override
    public void onSuccessDrag() {
        if (checkJumpRemove != 1) {
            if (fromPositionEnd == ServiceMediaControl.index) {
                ServiceMediaControl.index = toPositionEnd;
            } else {
                if (fromPositionEnd > ServiceMediaControl.index && toPositionEnd <= ServiceMediaControl.index) {
                    ServiceMediaControl.index++;
                }
                if (fromPositionEnd < ServiceMediaControl.index && toPositionEnd >= ServiceMediaControl.index) {
                    ServiceMediaControl.index--;
                }
            }
        } else {
            checkJumpRemove = -1;
        }
        checkJump = -1;
        fromPositionEnd = -1;
        toPositionEnd = -1;
        // After a swipe this runs while the list is still removing the row: refresh once it is done.
        recyclerPlaying.post(new Runnable() {
            @Override
            public void run() {
                songAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by a row's drag handle. It starts the ItemTouchHelper drag set up in
     * setUpRecyclerView.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);

    }

    /**
     * Closes the player and hands the song to the main screen's add-to-playlist flow.
     */
    @Override
    public void onClickAdd(SongControl song) {
        sendBroadcast(new Intent("com.dravenex.ios11.addplaylist").putExtra("ADD_SONG", song));
        finish();
    }

    @Override
    public void onClickPlayNext(SongControl song) {

    }

    @Override
    public void onClickPlayLater(SongControl song) {

    }

    @Override
    public void onClickItemPlaylist(PlaylistSongControl playlistSong, int position) {

    }

    @Override
    public void onClickItemPlaylistAddSong(String dateAdded) {

    }

    @Override
    public void onClickMorePlaylist(PlaylistSongControl item) {

    }
}
