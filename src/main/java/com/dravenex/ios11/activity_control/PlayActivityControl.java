/*
 * Runs the full-screen now-playing screen. It shows the current song's title, artist, artwork,
 * progress and volume, and forwards play, pause, next, previous, seek, shuffle and repeat to
 * ServiceMediaControl and the MusicPlayerControl singleton. onCreate binds the views, reads the
 * current song, starts and binds the service, themes the views, then attaches listeners. A
 * background thread signals a main-thread handler every 500 ms to refresh the elapsed and
 * remaining time, and a broadcast receiver redraws the song when the service changes track or play
 * state. Shuffle and repeat live in static fields of the service and are written through
 * SharePreSongManagerControl on each change.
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
import android.support.v7.widget.CardView;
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
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.PlaylistSongAdapterControl;
import com.dravenex.ios11.broadcast_control.SleepModeBroadReceiver;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.customview_control.font.TextIOSSemiBoldControl;
import com.dravenex.ios11.dialog_control.CustomDialogBlurSongControl;
import com.dravenex.ios11.dialog_control.CustomDialogBottomControl;
import com.dravenex.ios11.dialog_control.CustomDialogLyricsControl;
import com.dravenex.ios11.dialog_control.CustomDialogQueueControl;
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
import com.lantouzi.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class PlayActivityControl extends SwipeBackActivityControl
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        PlaylistSongAdapterControl.OnClickPlaylistItem, OnClickItemSongRecyclerViewControl,
        CustomDialogBlurSongControl.OnListenerDialogBlur, CustomDialogBottomControl.OnListenerSleepTimer,
        CustomDialogQueueControl.OnListenerSongQueue {

    /**
     * The bound fields are package-private because PlayActivityControl$$ViewBinder assigns them
     * directly from the same package. They stay null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.img_song)
    ImageView imageView;
    @Bind(R.id.card_view)
    CardView cardView;
    @Bind(R.id.img_more_play)
    ImageView imgMorePlay;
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
    @Bind(R.id.img_touch_drop)
    ImageView imgTouchDrop;
    @Bind(R.id.dmm)
    RelativeLayout relativePlayer;
    @Bind(R.id.linear_above)
    LinearLayout linearAbove;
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
    @Bind(R.id.container)
    RelativeLayout container;
    @Bind(R.id.relative_gray_background)
    RelativeLayout relativeGrayBackGround;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.img_blur_1)
    ImageView imgBlur1;
    @Bind(R.id.img_blur_2)
    ImageView imgBlur2;
    @Bind(R.id.txt_show_lyrics)
    TextIOSLightControl txtShowLyrics;
    @Bind(R.id.txt_title_lyrics)
    TextIOSBoldControl txtTitleLyrics;
    @Bind(R.id.title_2)
    TextIOSBoldControl txtTitleUpNext;
    @Bind(R.id.relative_below)
    RelativeLayout relativeBelow;
    @Bind(R.id.relative_up_next)
    RelativeLayout relativeUpNext;
    @Bind(R.id.relative_lyrics)
    RelativeLayout relativeLyrics;
    @Bind(R.id.txt_show_up_next)
    TextIOSLightControl txtShowUpNext;

    /**
     * Assigned from the binder in onServiceConnected. Play/pause, next, previous and the queue
     * edits are all sent to this object.
     */
    private ServiceMediaControl serviceMedia;
    private BroadCastMainActivity broadCast;
    private Animation animationScaleOut;
    private Animation animationScaleIn;
    /**
     * The song that was playing when the screen opened, read once in getData and passed to the
     * bottom dialog. Later track changes redraw the views from broadcast extras without
     * reassigning this field.
     */
    private SongControl song;
    /**
     * Copy of the service's queue, filled in onServiceConnected and handed to the queue dialog. It
     * is a separate ArrayList, so onItemMove and onRemoveItem change the service's list, not this
     * one.
     */
    private ArrayList<SongControl> songs;
    /**
     * True while the swipe-back layout is dragged off its anchor; the handler skips time updates
     * during that time.
     */
    private boolean checkSwipeBelow;
    /**
     * Countdown thread that onClickItemSong uses for its tap window.
     */
    private Thread thread;
    private Thread threadUpdateTime;
    /**
     * The theme's music color as a string. It is compared with color_music_blue to pick light or
     * dark icons and parsed with Color.parseColor for text colors. It is set in initThemePlay, so
     * every reader must run after that.
     */
    private String colorMusic;
    private AudioManager am;
    private SettingsContentObserver settingsContentObserver;
    /**
     * Loop flag for threadUpdateTime; onDestroy clears it so the thread exits after its current
     * sleep.
     */
    private boolean isRunning = true;
    /**
     * Labels for the sleep-timer wheel, rebuilt on each showSleepDialog call.
     */
    List<String> minuteList;
    /**
     * Created on the main thread without an explicit Looper, so its messages are handled on the
     * main thread. Each tick from threadUpdateTime refreshes the position bar and both time
     * labels, but only when a player exists and the screen is not being swiped.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MusicPlayerControl.getInstance().getMediaPlayer() != null && !checkSwipeBelow) {
                setTimeCurrentFirstPosition();
                setTimeCurrentEndPosition();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_control);
        // Must come before every step below, since they all touch the bound view fields.
        ButterKnife.bind(this);
        getData();
        // Creates songs and starts the bind. bindService completes asynchronously and its callback
        // arrives on the main thread later, so serviceMedia is still null throughout onCreate.
        initFirstService();
        initViews();
        initListener();
    }

    /**
     * Redraws the screen for songControl; a null song leaves every view as it is. Shuffle and
     * repeat are read back from SharePreSongManagerControl into the service's static fields on
     * every call, so each redraw resets them to the stored values.
     */
    public void setUpViewPlaySong(SongControl songControl) {
        if (songControl != null) {
            setIconPlayPause();
            ServiceMediaControl.stateShuffle = SharePreSongManagerControl.getInstanceFavorite(this).getShuffle(this);
            ServiceMediaControl.stateRepeat = SharePreSongManagerControl.getInstanceFavorite(this).getRepeat(this);
            setViewShuffleAndRepeat(ServiceMediaControl.stateShuffle, ServiceMediaControl.stateRepeat);
            txtNameSong.setSelected(true);
            txtNameSong.setText(songControl.getNameSong());
            txtArtistSong.setText(songControl.getArtistSong() + " - " + songControl.getNameAlbum());
            txtArtistSong.setSelected(true);
            // The maximum is set before the progress so that setProgress below is not clamped to
            // the previous track's length.
            setTimeDuration();
            setTimeCurrentFirstPosition();
            setTimeCurrentEndPosition();
            // If the artwork cannot be loaded, the error drawable is shown instead.
            Glide.with(this).load(songControl.getImageSong()).error(R.drawable.ic_error_song_large_control).into(imageView);
        }
    }

    /**
     * Picks one of four icons from the service's static play status and whether the theme color is
     * the blue one. For example, PLAY with blue shows the white pause icon, and any other status
     * with a non-blue color shows the black play icon.
     */
    public void setIconPlayPause() {
        if (ServiceMediaControl.statusPlayMusic == ServiceMediaControl.PLAY) {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                imgPlaySong.setImageResource(R.drawable.ic_pause_white_control);
            } else {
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

    /**
     * Reads the current song from the player singleton. The result may be null, which
     * setUpViewPlaySong tolerates.
     */
    private void getData() {
        song = MusicPlayerControl.getInstance().getSong();
    }

    /**
     * The more button, lyrics, up-next, drop handle, shuffle and repeat go through onClick below.
     * Play, next and previous get their own listeners that forward to the service.
     */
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
        relativeLyrics.setOnClickListener(this);
        relativeUpNext.setOnClickListener(this);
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
        imgTouchDrop.setOnClickListener(this);
        linearShuffle.setOnClickListener(this);
        linearRepeat.setOnClickListener(this);
        // Any drag away from the anchor makes the container transparent, hides the gray layer and
        // sets checkSwipeBelow to pause time updates. Returning to a fraction of zero restores the
        // black background and the gray layer.
        getSwipeBackLayout().setOnSwipeBackListener(new SwipeBackLayoutActivityControl.SwipeBackListener() {
            @Override
            public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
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
    }

    /**
     * Moves a queue entry by removing it and reinserting it in the service's list, so toPosition
     * indexes the list after removal. Example: moving 0 to 2 in [A,B,C,D] removes A to give
     * [B,C,D], then inserts it to give [B,C,A,D]. This needs a connected service.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        SongControl model = serviceMedia.getArrSong().remove(fromPosition);
        serviceMedia.getArrSong().add(toPosition, model);
    }

    /**
     * Removes by index from the service's list; the local songs copy is left unchanged.
     */
    @Override
    public void onRemoveItem(int position) {
        serviceMedia.getArrSong().remove(position);
    }

    /**
     * Plays a tapped queue item at most once per tap window. When timeClick is 0, it sets status
     * to PLAY, redraws, stores the position in the service's static index, asks the service to
     * play, and starts a thread that counts timeClick down from 50. A tap during the window only
     * resets timeClick to 50, which lengthens the window, and plays nothing.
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
                // 50 steps with a 10 ms sleep each give a window of roughly 500 ms. isRun is set
                // true again here so the new countdown loop runs.
                timeClick = 50;
                isRun = true;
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
            } else if (thread != null) {
                timeClick = 50;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLongClickItemSong(SongControl song, int position, int type) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_touch_drop:
                // On Lollipop and later, finishAfterTransition lets a return transition run before
                // closing; older versions simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    this.finish();
                }
                break;
            case R.id.img_more_play:
                // The bottom dialog is given the song captured at launch, and this activity
                // registers for its blur and sleep-timer callbacks.
                CustomDialogBottomControl customDialogBottom = new CustomDialogBottomControl(this, song);
                WindowManager.LayoutParams layoutParams = customDialogBottom.getWindow().getAttributes();
                // The attributes object is changed in place to put the dialog at the bottom, and
                // its animation style is set the same way before show.
                layoutParams.gravity = Gravity.BOTTOM;
                customDialogBottom.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogBottom.show();
                customDialogBottom.setOnListenerDialogBlur(this);
                customDialogBottom.setOnListenerSleepTimer(this);
                break;
            case R.id.linear_shuffle:
                // Toggles between two states. NOT_SHUFFLE becomes SHUFFLE with the theme's filled
                // button and white text; any other value becomes NOT_SHUFFLE with the white button
                // and music-colored text. The new state is stored at once.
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
                // Cycles ALL_REPEAT to ONE_REPEAT to NOT_REPEAT and back to ALL_REPEAT. Any value
                // other than ONE_REPEAT or ALL_REPEAT moves to ALL_REPEAT. The drawables used for
                // each state are the same ones setViewShuffleAndRepeat uses, so a redraw matches a
                // toggle.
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
            case R.id.relative_up_next:
                handlingUpNext();
                break;
        }
    }

    /**
     * Opens the queue dialog on the songs copy taken when the service connected; before the
     * connection the list is empty. This activity receives the dialog's queue callbacks.
     */
    private void handlingUpNext() {
        CustomDialogQueueControl customDialogQueueIPlayer = new CustomDialogQueueControl(this, songs);
        customDialogQueueIPlayer.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customDialogQueueIPlayer.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        customDialogQueueIPlayer.show();
        customDialogQueueIPlayer.setOnListenerSongQueue(this);
    }

    /**
     * Draws the buttons for the given states without changing the states. SHUFFLE, ONE_REPEAT and
     * ALL_REPEAT get the theme's filled button and white text; every other value gets the white
     * button and music-colored text.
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
        } else {
            if (typeRepeat == ServiceMediaControl.ALL_REPEAT) {
                imgRepeat.setImageResource(R.drawable.ic_not_repeat_control);
                linearRepeat.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
                txtRepeat.setTextColor(Color.WHITE);
            } else {
                ImageUtilsControl.changeColorImageView(imgRepeat, R.drawable.ic_all_repeat_control);
                txtRepeat.setTextColor(Color.parseColor(colorMusic));
                linearRepeat.setBackgroundResource(R.drawable.custom_background_button_white_control);
            }
        }
    }

    /**
     * Builds a bottom dialog with a wheel of "OFF" followed by minute choices. Set schedules or
     * cancels the sleep alarm; Cancel only closes the dialog.
     */
    public void showSleepDialog(Context context) {
        minuteList = new ArrayList<String>();
        // i runs from 1 to 24 and gives 24 entries: 5, 10, …, 120. Inserting "OFF" at index 0
        // makes 25.
        for (int i = 1; i < 25; i++) {
            minuteList.add(String.valueOf(i * 5));
        }

        minuteList.add(0, "OFF");

        Dialog dialog = new Dialog(context);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        // requestWindowFeature has to be called before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sleep_timer_dialog_control);
        SharePreSongManagerControl.getInstanceFavorite(context).getSleepMode(context);

        // wheelPicker, setBtn and cancelBtn are effectively final, which lets the listeners below
        // capture them.
        WheelView wheelPicker = dialog.findViewById(R.id.wheelPicker);
        wheelPicker.setItems(minuteList);
        TextView setBtn = dialog.findViewById(R.id.set_button);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_button);
        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any item other than "OFF" is parsed as minutes, stored and scheduled. For
                // example, index 3 gives "15", a toast, putSleepMode(15) and an alarm 15 minutes
                // from now. "OFF" cancels the alarm without storing a value.
                if (!wheelPicker.getItems().get(wheelPicker.getSelectedPosition()).equals("OFF")) {
                    int minutes = Integer.parseInt(wheelPicker.getItems().get(wheelPicker.getSelectedPosition()));
                    Toast.makeText(AppControllerControl.getContext(), "Timer set for " + minutes + " minutes", Toast.LENGTH_SHORT).show();
                    SharePreSongManagerControl.getInstanceFavorite(PlayActivityControl.this).putSleepMode(PlayActivityControl.this, minutes);
                    if (minutes != 0) {
                        setAlarmSleepMode(minutes);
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

    // Schedules the sleep timer broadcast after the given minutes; 0 cancels it
    public void setAlarmSleepMode(int interval) {
        AlarmManager am = (AlarmManager) AppControllerControl.getContext().getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, SleepModeBroadReceiver.class);
        // Each call builds the same intent with request code 0, so it gets an equal PendingIntent.
        // A new set therefore replaces a pending alarm, and cancel finds it.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (interval != 0) {
            // RTC_WAKEUP uses wall-clock time and wakes the device. interval*60*1000 converts
            // minutes to ms: 30 gives 1,800,000. The wheel's largest value, 120, gives 7,200,000,
            // well within int range.
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval * 60 * 1000, pi);
        } else {
            am.cancel(pi);
        }
    }

    /**
     * Starts the service before binding it. Because the service was started, unbinding in
     * onDestroy does not stop it; only a stop call does.
     */
    public void initFirstService() {
        // songs must exist before the connection callback clears and refills it.
        songs = new ArrayList<>();
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(AppControllerControl.getContext(), ServiceMediaControl.class);
        serviceIntent.setAction("com.dravenex.ios11.action_none");
        startService(serviceIntent);
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);
    }

    private void initViews() {
        // Must run first because it sets colorMusic, which setUpViewPlaySong and the shuffle and
        // repeat drawing parse.
        initThemePlay();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativePlayer.getLayoutParams();
        // Sizes the player panel to the screen height minus the status bar. For example, 1920 px
        // minus a 72 px bar gives 1848. The params object is changed in place and takes effect at
        // the first layout pass.
        params.height = getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
        setUpViewPlaySong(song);
        animationScaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_image_in_control);
        animationScaleOut = AnimationUtils.loadAnimation(this, R.anim.scale_image_out_control);
        setDragEdge(SwipeBackLayoutActivityControl.DragEdge.TOP);
        initAudioVol();
        updateThreadTime();
        initBroadCast();
    }

    /**
     * Each tick is an empty Message, because the handler only uses its arrival as a signal. The
     * loop runs until onDestroy sets isRunning to false.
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
     * A custom theme value of 1 uses images from assets as the background; any other value fills
     * relativeBelow with the theme's background color. Then the blue music color selects white
     * controls on a black panel, and any other color selects black controls on a white panel.
     */
    private void initThemePlay() {
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(this) == 1) {
            HelpUtilsControl.setImageFromAsset(this, imgBlur1);
            HelpUtilsControl.setImageBlurFromAsset(this, imgBlur2);
        } else {
            relativeBelow.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        }
        colorMusic = ThemeControllerControl.getInstance().getColorMusicString();
        txtTitleLyrics.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtTitleUpNext.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtShowLyrics.setTextColor(Color.parseColor(colorMusic));
        txtShowUpNext.setTextColor(Color.parseColor(colorMusic));
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        txtTimeBegin.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        txtTimeEnd.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_control));
            relativePlayer.setBackgroundResource(R.drawable.custom_background_play_activity_black_control);
            ImageUtilsControl.changeColorImageView(imgNextSong, R.drawable.ic_next_black_control, Color.WHITE);
            ImageUtilsControl.changeColorImageView(imgBackSong, R.drawable.ic_back_black_control, Color.WHITE);
            seekBar.setThumb(getResources().getDrawable(R.drawable.selector_seek_bar_blue_control));
        } else {
            seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_control));
            ImageUtilsControl.changeColorImageView(imgNextSong, R.drawable.ic_next_black_control, Color.BLACK);
            ImageUtilsControl.changeColorImageView(imgBackSong, R.drawable.ic_back_black_control, Color.BLACK);
            relativePlayer.setBackgroundResource(R.drawable.custom_background_play_activity_white_control);
            seekBar.setThumb(getResources().getDrawable(R.drawable.selector_seek_bar_red_control));
        }
        txtNameSong.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtArtistSong.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgMorePlay,
                R.drawable.ic_more_horiz_black_control);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. If the lookup returns 0 (not
     * found), the method returns 0 and the panel takes the full screen height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        final int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Keeps sbVol in step with the music stream. Its max and value come from AudioManager, the
     * observer rereads the volume when system settings change, and moving the bar sets the volume
     * in onProgressChanged.
     */
    public void initAudioVol() {
        settingsContentObserver = new SettingsContentObserver(new Handler());
        // The observer is registered before am is assigned. Its callbacks run through the
        // main-thread handler after this method returns, by which time am is set.
        getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        sbVol.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        sbVol.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
        sbVol.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        // Ends the update thread's loop. The receiver and observer are released only if they were
        // set up; onCreate always binds, so the binding is always released.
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
            // An exception from one release skips the releases after it in the try block;
            // super.onDestroy runs regardless.
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Handles both bars, and fires for programmatic updates too (fromUser false), including each
     * handler tick. For the position bar it shows elapsed time and a minus-prefixed remaining
     * time: progress 65,000 of 200,000 ms shows 65,000 and -135,000, while progress 0 leaves both
     * labels as they were. For sb_vol it sets the music volume with no flags, so no system volume
     * UI appears.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seek_bar:
                int duration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
                if (progress != 0) {
                    txtTimeBegin.setText(HelpUtilsControl.milliSecondsToTimer(progress));
                    int result = duration - progress;
                    txtTimeEnd.setText("-" + HelpUtilsControl.milliSecondsToTimer(result));
                }
                break;
            case R.id.sb_vol:
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                sbVol.setProgress(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // While the position bar is dragged, the elapsed label takes the music color and the
        // artwork card plays scale_image_in; onStopTrackingTouch reverses both.
        switch (seekBar.getId()) {
            case R.id.seek_bar:
                txtTimeBegin.setTextColor(Color.parseColor(colorMusic));
                cardView.startAnimation(animationScaleIn);
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.seek_bar:
                txtTimeBegin.setTextColor(ThemeControllerControl.getInstance().getColorLine());
                if (serviceMedia != null) {
                    // Seeking happens only on release, so the player jumps once to the final
                    // position. It is skipped until the service has connected.
                    MusicPlayerControl.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
                }
                cardView.startAnimation(animationScaleOut);
                break;
        }
    }

    /**
     * Listens for the service's track and state actions. The receiver is registered in onCreate
     * and unregistered in onDestroy, so updates arrive only while this activity exists.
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

    /**
     * Each track action carries the new song as a Serializable extra under its own key
     * (CLICK_ITEM_SONG, prev or next) and redraws with it. play only refreshes the icon.
     * fore_service closes the screen when the service's isRunningService equals 2.
     */
    public class BroadCastMainActivity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.dravenex.ios11.clicksong":
                    SongControl songClickItem = (SongControl) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    setUpViewPlaySong(songClickItem);
                    break;
                case "com.dravenex.ios11.prev":
                    SongControl songPrev = (SongControl) intent.getExtras().getSerializable("prev");
                    setUpViewPlaySong(songPrev);
                    break;
                case "com.dravenex.ios11.next":
                    SongControl songNext = (SongControl) intent.getExtras().getSerializable("next");
                    setUpViewPlaySong(songNext);
                    break;
                case "com.dravenex.ios11.play":
                    setIconPlayPause();
                    break;
                case "com.dravenex.ios11.fore_service":
                    if (ServiceMediaControl.isRunningService == 2) {
                        PlayActivityControl.this.finish();
                    }
                    break;
            }
        }
    }

    /**
     * Pushes the player's position in ms into the position bar and the elapsed label. Any
     * exception is printed and swallowed, so one failed tick does not stop later ones.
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
     * Shows duration minus position with a leading minus: 180,000 − 45,000 gives the label for
     * 135,000. At position 0 the label keeps its previous text.
     */
    private void setTimeCurrentEndPosition() {
        try {
            int currentDuration = MusicPlayerControl.getInstance().getMediaPlayer().getCurrentPosition();
            int duration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
            if (currentDuration != 0) {
                int result = duration - currentDuration;
                txtTimeEnd.setText("-" + HelpUtilsControl.milliSecondsToTimer(result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The bar is measured in milliseconds, matching getCurrentPosition and seekTo.
     */
    private void setTimeDuration() {
        try {
            int duration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
            seekBar.setMax(duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Runs on the main thread once the bind completes. It stores the service and copies
            // its current queue into songs; later changes to the service's queue are not copied
            // again.
            ServiceMediaControl.MyBinderMedia binder = (ServiceMediaControl.MyBinderMedia) service;
            serviceMedia = binder.getServiceMedia();
            songs.clear();
            songs.addAll(serviceMedia.getArrSong());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Observes all of Settings.System, descendants included, so any change there, not only volume,
     * rereads the music volume into sbVol. The handler given to it makes onChange run on that
     * handler's thread.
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

    /**
     * This and the following dialog callbacks are accepted and ignored on this screen.
     */
    @Override
    public void onClickAdd(SongControl song) {

    }

    @Override
    public void onClickPlayNext(SongControl songNext) {

    }

    @Override
    public void onClickPlayLater(SongControl song) {

    }

    @Override
    public void onClickItemPlaylist(PlaylistSongControl playlistSongModel, int position) {
    }

    @Override
    public void onClickItemPlaylistAddSong(String dateAdded) {

    }

    @Override
    public void onClickMorePlaylist(PlaylistSongControl playlistSong) {

    }

    /**
     * State for onClickItemSong's tap window. timeClick counts the remaining 10 ms steps, with 0
     * meaning idle, and isRun keeps the countdown loop going. Both are shared between the main
     * thread and the countdown thread.
     */
    private boolean isRun = true;
    private int timeClick = 0;

    /**
     * Opens the sleep-timer wheel, with this activity as the dialog's context.
     */
    @Override
    public void onClickTimer() {
        showSleepDialog(this);
    }
}
