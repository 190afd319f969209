/*
 * Lock-screen overlay that shows the wallpaper, a blurred popup backdrop, a clock, and controls
 * for the current song. The constructor inflates and binds the layout, reads the song from the
 * player singleton, then starts a worker thread that posts to a handler every 500 ms to refresh
 * the clock and playback position. A broadcast receiver applies track and play-state changes, and
 * a settings observer keeps the volume bar in step with the music stream. Swiping down or tapping
 * the lock icon stops the worker loop, unregisters the receiver and observer, and calls the
 * listener, so setOnListenerLockScreenView must be called before either can happen.
 */
package com.dravenex.ios11.customview_control.view_manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightLockControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.swipebackactivity_control.SwipeBackLayoutLockScreenControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.joooonho.SelectableRoundedImageView;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LockScreenViewControl extends SwipeBackLayoutLockScreenControl implements SeekBar.OnSeekBarChangeListener {
    @Bind(R.id.img_lock_screen)
    ImageView imgLockScreen;
    @Bind(R.id.seek_bar)
    SeekBar seekBar;
    @Bind(R.id.sb_vol)
    SeekBar seekBarVol;
    @Bind(R.id.image_blur_lock)
    SelectableRoundedImageView imageViewBlur;
    @Bind(R.id.relative_container)
    RelativeLayout relativeLayout;
    @Bind(R.id.txt_time_begin)
    TextView txtTimeBegin;
    @Bind(R.id.txt_time_end)
    TextView txtTimeEnd;
    @Bind(R.id.txt_name_play)
    TextIOSMediumControl txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextIOSMediumControl txtArtistSong;
    @Bind(R.id.im_play)
    ImageView imgPlaySong;
    @Bind(R.id.im_pre)
    ImageView imgBackSong;
    @Bind(R.id.im_next)
    ImageView imgNextSong;
    @Bind(R.id.txt_date)
    TextIOSLightControl txtDate;
    @Bind(R.id.txt_time)
    TextIOSLightLockControl txtTime;
    @Bind(R.id.img_song_play)
    ImageView imageView;
    @Bind(R.id.img_lock_enable)
    ImageView imgLockEnable;
    private View view;
    private SongControl song;
    private ServiceMediaControl serviceMedia;
    private OnListenerLockScreenView onListenerLockScreenView;
    private Context context;
    /**
     * Loop condition for the worker thread; cleared on either dismissal path, which ends the loop
     * after its current sleep.
     */
    private boolean isRunning;
    private Thread thread;
    /**
     * True while the view is dragged away from its anchor; the periodic refresh is skipped during
     * that time.
     */
    private boolean checkSwipeBelow;
    private AudioManager am;
    private SettingsContentObserver settingsContentObserver;
    private Bitmap bitmapWallpaper;
    private BroadCastMainActivity broadCast;
    /**
     * Created with no Looper argument, so it runs handleMessage on the thread that built this
     * view, which lets the worker thread's messages update widgets.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both the clock and the position labels wait on a live media player, so with no
            // player even the time and date stay frozen.
            if (MusicPlayerControl.getInstance().getMediaPlayer() != null &&
                    !checkSwipeBelow) {
                updateTimeDate();
                setTimeCurrentFirstPosition();
                setTimeCurrentEndPosition();
            }
        }
    };

    /**
     * The order matters: the layout must be inflated and bound before views are used, and getData
     * must set song before initViews shows it.
     */
    public LockScreenViewControl(Context context, ServiceMediaControl serviceMedia) {
        super(context);
        this.context = context;
        this.serviceMedia = serviceMedia;
        view = LayoutInflater.from(context).inflate(R.layout.activity_lock_screen_control, this);
        ButterKnife.bind(this, view);
        getData();
        initViews();
        initListener();
    }

    public void setOnListenerLockScreenView(OnListenerLockScreenView onListenerLockScreenView) {
        this.onListenerLockScreenView = onListenerLockScreenView;
    }

    /**
     * isRunning is set before updateViewThread starts the loop; if it were still false, the thread
     * would exit at once.
     */
    private void initViews() {
        isRunning = true;
        checkSwipeBelow = false;
        initSwipeLock();
        initLockScreen();
        setUpViewPlaySong(song);
        initAudioVol();
        updateViewThread();
        initBroadCast();
    }

    /**
     * Each pass sends an empty Message and sleeps 500 ms. An interrupt is only printed, and the
     * loop carries on while isRunning holds.
     */
    private void updateViewThread() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    handler.sendMessage(new Message());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

    private void initSwipeLock() {
        setDragEdge(DragEdge.BOTTOM);
        setOnSwipeBackListener(new SwipeBackListener() {
            @Override
            public void onViewPositionChanged(float fractionAnchor, float fractionScreen) {
                // Any offset from the anchor counts as swiping. Returning to 0 resumes the
                // refresh.
                if (fractionAnchor > 0) {
                    checkSwipeBelow = true;
                } else {
                    checkSwipeBelow = false;
                }
            }

            @Override
            public void onViewRemove() {
                // The clock thread, the receiver and the observer are released before the
                // listener is told. The listener must be set by now, or this call throws.
                isRunning = false;
                context.unregisterReceiver(broadCast);
                if (settingsContentObserver != null) {
                    getContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
                }
                onListenerLockScreenView.onRemoveView();
            }
        });
    }


    /**
     * Centres the popup vertically and converts its offset to dp. For example, a 1920 px screen
     * with a 400 px popup and a 40 px margin gives 960 - 200 - 40 = 720 px.
     */
    private void initLockScreen() {
        bitmapWallpaper = HelpUtilsControl.getWallpaperBlur(context);
        imgLockScreen.setImageBitmap(HelpUtilsControl.getWallpaper(context));
        DisplayMetrics displayMetrics = AppControllerControl.getContext().getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        int hPopUp = getResources().getDimensionPixelSize(R.dimen.height_popup);
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_popup);
        int y = screenHeight / 2 - hPopUp / 2 - margin;
        imageViewBlur.setImageBitmap(HelpUtilsControl.getBitmapToPopup(context, bitmapWallpaper, pxToDp(y)));
    }

    /**
     * Divides by xdpi / 160 (the physical horizontal dpi), not by the logical density. With xdpi
     * 320, 720 px becomes round(720 / 2.0) = 360.
     */
    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public BroadCastMainActivity getBroadCast() {
        return broadCast;
    }

    /**
     * A null song leaves every view as it was, which covers broadcasts that carry no song extra.
     */
    public void setUpViewPlaySong(SongControl song) {
        if (song != null) {
            setIconPlayPause();
            // name song
            txtNameSong.setSelected(true);
            txtNameSong.setText(song.getNameSong());
            // artist song - album name
            txtArtistSong.setText(song.getArtistSong() + "-" + song.getNameAlbum());
            // Selecting a TextView is what lets marquee ellipsizing scroll long text.
            txtArtistSong.setSelected(true);
            //time end
            setTimeDuration();
            setTimeCurrentFirstPosition();
            setTimeCurrentEndPosition();
            // image song
            Glide.with(context).load(song.getImageSong()).error(R.drawable.ic_error_song_large_control).into(imageView);
        }
    }

    /**
     * Any status other than PLAY shows the play icon.
     */
    public void setIconPlayPause() {
        if (ServiceMediaControl.statusPlayMusic == ServiceMediaControl.PLAY) {
            imgPlaySong.setImageResource(R.drawable.ic_pause_black_control);
        } else {
            imgPlaySong.setImageResource(R.drawable.ic_play_black_control);
        }
    }

    private void getData() {
        song = MusicPlayerControl.getInstance().getSong();
    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(this);
        // Releases the same resources as the swipe removal, then also saves the lock screen as
        // disabled in preferences.
        imgLockEnable.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isRunning = false;
                context.unregisterReceiver(broadCast);
                if (settingsContentObserver != null) {
                    getContext().getContentResolver().unregisterContentObserver(settingsContentObserver);
                }
                onListenerLockScreenView.onRemoveView();
                SharePreSongManagerControl.getInstanceFavorite(getContext()).putLockScreen(getContext(), false);
            }
        });
        imgPlaySong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceMedia.handlerPlayAndPause();
            }
        });
        imgNextSong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceMedia.handlerNext();
            }
        });
        imgBackSong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                serviceMedia.handlerPrev();
            }
        });
    }

    /**
     * The observer watches all of Settings.System, including descendants (the true argument), so
     * any system setting change re-reads the music volume.
     */
    public void initAudioVol() {
        settingsContentObserver = new SettingsContentObserver(new Handler());
        getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsContentObserver);
        am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        seekBarVol.setMax(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        seekBarVol.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
        seekBarVol.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // One listener serves both bars, told apart by view id. The callback also fires for
        // programmatic setProgress calls, such as the refresh tick and the observer, not only for
        // drags.
        switch (seekBar.getId()) {
            case R.id.seek_bar: {
                int totalDuration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
                // Progress 0 leaves both labels unchanged. With a duration of 200000 and progress =
                // 50000, the end label shows "-" plus the timer for 150000.
                if (progress != 0) {
                    txtTimeBegin.setText(HelpUtilsControl.milliSecondsToTimer(progress));
                    int timeEnd = totalDuration - progress;
                    txtTimeEnd.setText("-" + HelpUtilsControl.milliSecondsToTimer(timeEnd));
                }
                break;
            }
            case R.id.sb_vol:
                // Flags 0 changes the volume without showing the system volume UI.
                am.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                seekBarVol.setProgress(progress);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.seek_bar:

                break;
            case R.id.sb_vol:

                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeking happens only when the drag is released, so a drag updates the labels alone.
        // Progress is in milliseconds because setTimeDuration set the max to the duration.
        switch (seekBar.getId()) {
            case R.id.seek_bar: {
                if (serviceMedia != null) {
                    MusicPlayerControl.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
                    break;
                }
            }

        }
    }

    /**
     * On API 33 and above the receiver is registered as not exported, so broadcasts from other
     * apps are not delivered to it.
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(broadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(broadCast, intentFilter);
        }
    }

    /**
     * getHours gives the local hour 0 to 23, and both parts are zero-padded; hour 7 and minute 5
     * show "07:05". The date uses the full weekday, the full month and a two-digit day in the
     * default locale.
     */
    public void updateTimeDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd");

        String strDate;
        String strHour;
        String strMinute;

        int hour = new Time(System.currentTimeMillis()).getHours();
        if (hour < 10) {
            strHour = "0" + hour;
        } else {
            strHour = hour + "";
        }
        int minute = new Time(System.currentTimeMillis()).getMinutes();
        if (minute < 10) {
            strMinute = "0" + minute;
        } else {
            strMinute = minute + "";
        }
        strDate = sdf.format(calendar.getTime());
        txtDate.setText(strDate);
        txtTime.setText(strHour + ":" + strMinute);
    }

    /**
     * Setting the progress also triggers onProgressChanged. Any exception, such as a missing
     * player, is printed and the labels keep their last values.
     */
    private void setTimeCurrentFirstPosition() {
        try {
            int currentPosition = MusicPlayerControl.getInstance().getMediaPlayer().getCurrentPosition();
            seekBar.setProgress(currentPosition);
            txtTimeBegin.setText(HelpUtilsControl.milliSecondsToTimer(currentPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * At position 0 the end label is left unchanged, as in onProgressChanged. At position 30000 of
     * 200000 it shows "-" plus the timer for 170000.
     */
    private void setTimeCurrentEndPosition() {
        try {
            int currentPosition = MusicPlayerControl.getInstance().getMediaPlayer().getCurrentPosition();
            int totalDuration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
            if (currentPosition != 0) {
                int timeEnd = totalDuration - currentPosition;
                txtTimeEnd.setText("-" + HelpUtilsControl.milliSecondsToTimer(timeEnd));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setTimeDuration() {
        try {
            int totalDuration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
            seekBar.setMax(totalDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the view is dismissed, whether by swiping or by the lock icon, after its
     * resources are released.
     */
    public interface OnListenerLockScreenView {
        void onRemoveView();
    }

    /**
     * An inner class, so each case updates this view directly. The next, prev and clicksong
     * actions read the song from the extras under the keys "next", "prev" and "CLICK_ITEM_SONG".
     */
    public class BroadCastMainActivity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            SongControl songControl;
            switch (action) {
                case "com.dravenex.ios11.next": {
                    songControl = (SongControl) intent.getExtras().getSerializable("next");
                    setUpViewPlaySong(songControl);
                    break;
                }
                case "com.dravenex.ios11.prev":
                    songControl = (SongControl) intent.getExtras().getSerializable("prev");
                    setUpViewPlaySong(songControl);
                    break;
                case "com.dravenex.ios11.play":
                    setIconPlayPause();
                    break;
                case "com.dravenex.ios11.clicksong":
                    songControl = (SongControl) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    setUpViewPlaySong(songControl);
                    break;
                case "com.dravenex.ios11.fore_service":
                    if (ServiceMediaControl.isRunningService == 2) {
                    }
                    break;
            }
        }
    }

    /**
     * Keeps seekBarVol matched to the music stream volume when it changes outside the bar. It
     * relies on am, which initAudioVol assigns just after registering the observer.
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
            seekBarVol.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
        }
    }
}
