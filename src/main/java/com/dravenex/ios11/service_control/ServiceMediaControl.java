/*
 * Plays a song list through the shared MusicPlayerControl singleton and keeps a custom foreground
 * notification in step with playback. Songs arrive either as an intent handled by onStartCommand
 * or through the binder (setArrSong, setIndex). The first played song registers the screen-off,
 * headset and call-state listeners and builds the notification, whose buttons send intents back
 * into this same service. Play state, list index, repeat and shuffle modes and the audio effects
 * are kept in static fields, and each play, pause, next, prev or item change is announced by
 * broadcast.
 */
package com.dravenex.ios11.service_control;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.customview_control.view_manager.LockScreenViewControl;
import com.dravenex.ios11.item_control.EqualizerDataControl;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.SongControl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Random;

/**
 * A track that finishes calls completion(), which applies repeat and shuffle before it advances
 * through handlerNext.
 */
public class ServiceMediaControl extends Service implements MusicPlayerControl.OnCompletionMedia,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * Actions ending in _NOTI come from the notification buttons and are handled in
     * onStartCommand. NEXT_ACTION, PREV_ACTION, PLAY_ACTION, CLICK_ITEM and FORE_SERVICE are
     * broadcast outward after the state changes.
     */
    public static final String STOP_FOREGROUND_ACTION = "com.dravenex.ios11.stopforeground";
    public static final String PLAY_ACTION_NOTI = "com.dravenex.ios11.play_noti";
    public static final String NEXT_ACTION_NOTI = "com.dravenex.ios11.next_noti";
    public static final String PREV_ACTION_NOTI = "com.dravenex.ios11.prev_noti";
    public final static String NEXT_ACTION = "com.dravenex.ios11.next";
    public final static String PREV_ACTION = "com.dravenex.ios11.prev";
    public final static String PLAY_ACTION = "com.dravenex.ios11.play";
    /**
     * Put into the content intent with the value 1, so MainActivityControl receives it when it is
     * opened from the notification.
     */
    public static final String KEY_FROM_SERVICE = "KEY_FROM_SERVICE";
    public final static String CLICK_ITEM = "com.dravenex.ios11.clicksong";
    public final static String CLICK_ITEM_SONG = "CLICK_ITEM_SONG";
    public static final String REMOVE_SONG = "com.dravenex.ios11.removesong";
    public static final String KEY_NEXT = "next";
    public static final String KEY_PREV = "prev";
    public static final String ACTION_NONE = "com.dravenex.ios11.action_none";
    public static final String FORE_SERVICE = "com.dravenex.ios11.fore_service";
    /**
     * Every startForeground and cancel call uses this id, so each call replaces the same
     * notification instead of adding one.
     */
    private static final int ID_NOTIFICATION_MEDIA = 30;
    AudioManager audioManager;
    ComponentName mediaButtonEventReceiver;
    /**
     * Holds 0 before any song is played, 1 after playAudioClickItem and 2 after the stop action.
     * Notification actions and the phone and headset handlers act only while it is 1.
     */
    public static int isRunningService = 0;
    public static BassBoost bassBoost;
    public static PresetReverb presetReverb;
    public static EqualizerDataControl equalizerData;
    /**
     * Position of the current song in arrSong; it is static, so setIndex, getIndex and the static
     * readers share the value.
     */
    public static int index;
    /**
     * Holds PLAY (0) or PAUSE (1); handlerPlayAndPause flips it, and next and prev force it to
     * PLAY.
     */
    public static int statusPlayMusic;
    public static int stateRepeat = 0;
    public static final int NOT_REPEAT = 0;
    public static final int ONE_REPEAT = 1;
    public static final int ALL_REPEAT = 2;
    /**
     * Its default of 0 matches neither SHUFFLE nor NOT_SHUFFLE, so the shuffle check in
     * handlerNext stays off until the field is set to SHUFFLE.
     */
    public static int stateShuffle;
    public static final int NOT_SHUFFLE = 4;
    public static final int SHUFFLE = 3;
    public static final int PLAY = 0;
    public static final int PAUSE = 1;
    /**
     * Both flags start false so the sticky headset broadcast delivered at registration is ignored;
     * the stop action resets them for the next session.
     */
    private boolean checkHeadPhoneUnplug = false, checkHeadPhonePlug = false;
    /**
     * A value of -1 means the listeners and notification are not set up yet. playAudioClickItem
     * sets it to 1 after doing the setup once, and the stop action resets it to -1.
     */
    private int jumpCustomNotification = -1;
    /**
     * Debounce countdown in 10 ms ticks: 50 gives about 500 ms. It is volatile because a
     * background thread decrements it while next and prev read and reset it.
     */
    private volatile int time = 0;
    private Thread thread;
    private volatile boolean isRunCountdown = true;
    /**
     * Records that music was playing when a call started ringing, so playback is resumed at idle
     * only in that case.
     */
    private int statusMusicBefore = -1;
    private PendingIntent pendingIntent;
    private SongControl songCurrent;
    private int type;
    private RemoteViews views, smallViews;
    private ArrayList<SongControl> arrSong;
    private NotificationCompat.Builder builder;
    private Notification mNotification;
    private NotificationManagerCompat notificationManager;
    private WindowManager windowManager;
    private LockScreenViewControl lockScreenViewIPlayer;
    private WindowManager.LayoutParams params;
    public static Equalizer mEqualizer;
    private TelephonyManager telephonyManager;
    /**
     * Pauses on ringing and resumes on idle. OFFHOOK is not handled, so an answered call keeps
     * statusMusicBefore at PLAY, and hanging up still resumes the music.
     */
    private PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    if (isRunningService == 1 && statusPlayMusic == PLAY) {
                        // Cho nhạc không chạy
                        statusMusicBefore = PLAY;
                        handlerPlayAndPause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (isRunningService == 1 && statusPlayMusic == PAUSE && statusMusicBefore == PLAY) {
                        // Cleared before toggling, so a second IDLE event does not resume the
                        // music again.
                        statusMusicBefore = -1;
                        handlerPlayAndPause();
                    }
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    };

    public ServiceMediaControl() {
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        arrSong = new ArrayList<>();
        notificationManager = NotificationManagerCompat.from(this);
        // Registers this service so that completion() runs when the player finishes a track.
        MusicPlayerControl.getInstance().setOnCompletionMedia(this);
        // Runs whenever MusicPlayerControl makes a new MediaPlayer. Effects are bound to an audio
        // session id, so they must be rebuilt for each new player.
        MusicPlayerControl.getInstance().setCallBackCreateNewMediaPlayer(new MusicPlayerControl.CallBackCreateNewMediaPlayer() {
            @Override
            public void doLoadEqualizer() {
                // The previous effects belong to the old player's session and are released
                // before new ones are made.
                if (mEqualizer != null) {
                    mEqualizer.release();
                }
                if (bassBoost != null) {
                    bassBoost.release();
                }
                if (presetReverb != null) {
                    presetReverb.release();
                }
                setupEqualizerFxAndUI();
            }
        });

        // Only obtained here; call-state listening starts later in playAudioClickItem and ends in
        // handlingStopService.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }

    public Equalizer getmEqualizer() {
        return mEqualizer;
    }

    /**
     * Screen-off is forwarded to the service as a startService intent, so onStartCommand decides
     * from preferences whether to show the overlay. ACTION_SCREEN_OFF reaches only receivers
     * registered at runtime.
     */
    private BroadcastReceiver mLockScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context == null) return;

            if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                Intent newIntent = new Intent();
                newIntent.setClass(context, ServiceMediaControl.class);
                newIntent.setAction(Intent.ACTION_SCREEN_OFF);
                startService(newIntent);
            }
        }
    };

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; the try
     * block lets stop run even if no song was ever played.
     */
    private void stateReceiverLockScreen(boolean isStartReceiver) {
        if (isStartReceiver) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            registerReceiver(mLockScreenReceiver, filter);
        } else {
            if (mLockScreenReceiver != null) {
                try {
                    unregisterReceiver(mLockScreenReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private BroadcastReceiver headPhoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", -1);
                // ACTION_HEADSET_PLUG is a sticky broadcast, so registering delivers the current
                // state at once. checkHeadPhoneUnplug and checkHeadPhonePlug are false until the first
                // event, so that first delivery never pauses or resumes playback.
                switch (state) {
                    case 0:
                        // User preference for whether unplugging the headset should pause
                        // playback.
                        boolean valueDis = SharePreSongManagerControl.getInstanceFavorite(ServiceMediaControl.this).getDisConnect(ServiceMediaControl.this);
                        if (checkHeadPhoneUnplug && isRunningService == 1 && statusPlayMusic == PLAY && valueDis) {
                            handlerPlayAndPause();
                        }
                        // Set after every unplug event, so from the second event on a disconnect
                        // can pause the music.
                        checkHeadPhoneUnplug = true;
                        break;
                    case 1:
                        boolean valueCon = SharePreSongManagerControl.getInstanceFavorite(ServiceMediaControl.this).getConnect(ServiceMediaControl.this);
                        // Resumes on plug only after an earlier plug event has set
                        // checkHeadPhonePlug, and only when the connect setting allows it.
                        if (isRunningService == 1 && statusPlayMusic == PAUSE && checkHeadPhonePlug && valueCon) {
                            handlerPlayAndPause();
                        }
                        // A plug event also arms the unplug flag, so the first real unplug after
                        // the initial sticky plug can pause.
                        checkHeadPhoneUnplug = true;
                        checkHeadPhonePlug = true;
                        break;
                }
            }
        }
    };

    /**
     * The same register and unregister pattern as the lock-screen receiver, here for headset plug
     * events.
     */
    private void stateReceiverHeadPhone(boolean isStartReceiver) {
        if (isStartReceiver) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            registerReceiver(headPhoneReceiver, filter);
        } else {
            if (headPhoneReceiver != null) {
                try {
                    unregisterReceiver(headPhoneReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new overlay only when none exists or the old one is detached (its window token is
     * null). Repeated screen-off events therefore do not stack views.
     */
    private void startLockScreenView() {
        if (lockScreenViewIPlayer == null || lockScreenViewIPlayer.getWindowToken() == null) {
            lockScreenViewIPlayer = new LockScreenViewControl(this, this);
            lockScreenViewIPlayer.setOnListenerLockScreenView(new LockScreenViewControl.OnListenerLockScreenView() {
                @Override
                public void onRemoveView() {
                    // After removal the window token becomes null, so the next screen-off builds a
                    // fresh view.
                    windowManager.removeView(lockScreenViewIPlayer);
                }
            });
            params = new WindowManager.LayoutParams();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            // A system overlay window type, which lets a service add a view above other windows.
            // Together with the keyguard flags it keeps the view over the lock screen.
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            params.flags = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.format = PixelFormat.TRANSPARENT;
            // Immersive sticky with a hidden navigation bar lets the overlay fill the screen until
            // the user swipes the system bars back.
            final int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            lockScreenViewIPlayer.setSystemUiVisibility(flag);
            windowManager.addView(lockScreenViewIPlayer, params);
        }
    }

    // Handles the incoming intent: notification actions, screen off, or a song to play
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart redelivers a null intent; in that case START_NOT_STICKY is
        // returned and nothing is done.
        if (intent != null) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                boolean valueLock = SharePreSongManagerControl.getInstanceFavorite(ServiceMediaControl.this).getLockScreen(ServiceMediaControl.this);
                if (valueLock) {
                    startLockScreenView();
                }
            } else if (PLAY_ACTION_NOTI.equals(intent.getAction())) {
                if (isRunningService == 1) {
                    handlerPlayAndPause();
                }
            } else if (STOP_FOREGROUND_ACTION.equals(intent.getAction())) {
                // The value 2 makes later notification intents do nothing. The reset flags force
                // the next play to re-register listeners and rebuild the notification.
                isRunningService = 2;
                checkHeadPhoneUnplug = false;
                checkHeadPhonePlug = false;
                jumpCustomNotification = -1;
                // Clears the list object held here; after setArrSong this is the caller's own
                // list.
                arrSong.clear();
                handlingStopService();
                stopService(intent);
            } else if (NEXT_ACTION_NOTI.equals(intent.getAction())) {
                if (isRunningService == 1) {
                    handlerNext();
                }
            } else if (PREV_ACTION_NOTI.equals(intent.getAction())) {
                if (isRunningService == 1) {
                    handlerPrev();
                }
            } else {
                // Any other action is treated as a play request with a KEY_CURRENT_SONG extra. If
                // the intent has no extras, getExtras() returns null, and the exception is
                // swallowed, so nothing plays.
                try {
                    type = intent.getIntExtra("KEY_TYPE", -1);
                    songCurrent = (SongControl) intent.getExtras().getSerializable("KEY_CURRENT_SONG");
                    if (songCurrent != null) {
                        playAudioClickItem(songCurrent);
                    }
                } catch (Exception ignored) {
                }
            }
            return START_STICKY;
        }
        return START_NOT_STICKY;
    }

    /**
     * Creates the equalizer, bass boost and reverb on the current player's session at priority 0.
     * Bass and reverb start disabled, then loadEqualizer applies the saved settings. An exception
     * stops the creation of the later effects, but loadEqualizer still runs.
     */
    private void setupEqualizerFxAndUI() {
        // Create the Equalizer object (an AudioEffect subclass)
        try {
            mEqualizer = new Equalizer(0, MusicPlayerControl.getInstance().getMediaPlayer().getAudioSessionId());
            // Enabled the Equalizer
            mEqualizer.setEnabled(true);
            //Create the bass boost object (an AudioEffect subclass)
            bassBoost = new BassBoost(0, MusicPlayerControl.getInstance().getMediaPlayer().getAudioSessionId());
            // disable for bassBoost;
            bassBoost.setEnabled(false);
            BassBoost.Settings bassBoostSettingTemp = bassBoost.getProperties();
            // The toString and parse round trip gives an editable copy of the current settings,
            // since BassBoost.Settings(String) reads the format that toString writes.
            BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoostSettingTemp.toString());
            // Strength is on the 0 to 1000 scale of BassBoost. The same 52 is the fallback in
            // handlingBassBoost when no bass value is stored.
            bassBoostSetting.strength = (short) 52;
            bassBoost.setProperties(bassBoostSetting);
            // set bassBoost in audio;
            MusicPlayerControl.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);
            // Create the Presetreverb object (an AudioDeffect subclass)
            presetReverb = new PresetReverb(0, MusicPlayerControl.getInstance().getMediaPlayer().getAudioSessionId());
            presetReverb.setPreset(PresetReverb.PRESET_NONE);
            presetReverb.setEnabled(false);
            // set presetReverb in audio;
            MusicPlayerControl.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadEqualizer();
    }

    /**
     * A value of -1 means nothing is stored, which gives strength 52 and PRESET_NONE. For example,
     * (300, 2) gives strength 300 and reverb preset 2. Both effects end up enabled, and if setup
     * failed and they are null, the exception is caught.
     */
    public void handlingBassBoost(int valueBass, int valueReverb) {
        try {
            // Enable Bass Boost
            bassBoost.setEnabled(true);
            BassBoost.Settings bassBoostSettingTemp = bassBoost.getProperties();
            BassBoost.Settings bassBoostSetting = new BassBoost.Settings(bassBoostSettingTemp.toString());
            if (valueBass == -1) {
                bassBoostSetting.strength = (short) 52;
            } else {
                bassBoostSetting.strength = (short) valueBass;
            }
            bassBoost.setProperties(bassBoostSetting);
            MusicPlayerControl.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);
            // Enable preset reverb
            if (valueReverb == -1) {
                presetReverb.setPreset(PresetReverb.PRESET_NONE);
            } else {
                presetReverb.setPreset((short) valueReverb);
            }
            presetReverb.setEnabled(true);
            MusicPlayerControl.getInstance().getMediaPlayer().setAuxEffectSendLevel(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the bass and reverb preferences and a JSON EqualizerDataControl. When the stored
     * string is empty, nothing is applied, not even bass or reverb. A preset entry uses its preset
     * index; a custom entry sets bands 0 to 4.
     */
    public void loadEqualizer() {
        int valueBass = SharePreSongManagerControl.getInstanceFavorite(ServiceMediaControl.this).getBass(ServiceMediaControl.this);
        int valueReverb = SharePreSongManagerControl.getInstanceFavorite(ServiceMediaControl.this).getReverb(ServiceMediaControl.this);
        SharedPreferences sharedPreferences = getSharedPreferences("name_share_equalizer", MODE_PRIVATE);
        String json = sharedPreferences.getString("key_equalizer", "");
        if (!json.equals("")) {
            Type type = new com.google.gson.reflect.TypeToken<EqualizerDataControl>() {
            }.getType();
            equalizerData = new Gson().fromJson(json, type);
            // usePreset takes the stored default type as an index into the device presets.
            if (!equalizerData.isCustom()) {
                mEqualizer.usePreset((short) (equalizerData.getmTypeDefault()));
            } else {
                short seekBarCount = 0;
                // get value to set
                seekBarCount = mEqualizer.getNumberOfBands();

                //get range for value
                short minEQLevel = mEqualizer.getBandLevelRange()[0];
                short maxEQLevel = mEqualizer.getBandLevelRange()[1];
                // Band levels are in millibels, as Equalizer expects, and are written in band
                // order from the five stored values.
                mEqualizer.setBandLevel((short) 0, equalizerData.getValue_60hz());
                mEqualizer.setBandLevel((short) 1, equalizerData.getValue_230hz());
                mEqualizer.setBandLevel((short) 2, equalizerData.getValue_910hz());
                mEqualizer.setBandLevel((short) 3, equalizerData.getValue_3600hz());
                mEqualizer.setBandLevel((short) 4, equalizerData.getValue_14000hz());
            }
            // Reached only when equalizer JSON exists, so saved bass and reverb need a saved
            // equalizer to be applied.
            handlingBassBoost(valueBass, valueReverb);
        }
    }

    /**
     * Stop order: unregister the receivers, remove an attached overlay, stop call listening,
     * broadcast FORE_SERVICE, leave the foreground and remove its notification, stop the service
     * and the player, then cancel the notification id.
     */
    public void handlingStopService() {
        stateReceiverLockScreen(false);
        stateReceiverHeadPhone(false);
        // removeView is called only when the overlay is attached; a detached view has no window
        // token.
        if (lockScreenViewIPlayer != null && lockScreenViewIPlayer.getWindowToken() != null) {
            if (windowManager != null) {
                windowManager.removeView(lockScreenViewIPlayer);
            }
        }
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        stopService(new Intent(this, ServiceMediaControl.class));
        Intent broad = new Intent();
        broad.setAction(FORE_SERVICE);
        sendBroadcast(broad);
        stopForeground(true);
        stopSelf();
        ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(getPackageName());
        MusicPlayerControl.getInstance().stop();
        notificationManager.cancel(ID_NOTIFICATION_MEDIA);
    }

    /**
     * With shuffle on and repeat not ONE, random() picks an index and then the index still moves
     * on by one. For example, a random 2 plays song 3. Index 4 of 5 wraps to song 0. An empty list
     * throws, and the exception is caught.
     */
    public void handlerNext() {
        try {
            if (time == 0) {
                if (stateShuffle == SHUFFLE && stateRepeat != ONE_REPEAT) {
                    random();
                }
                // Wraps from the last song to the first.
                if (index == arrSong.size() - 1) {
                    playSong(arrSong.get(0));
                    index = 0;
                } else {
                    index++;
                    playSong(arrSong.get(index));
                }
                // After a skip the song is always playing, so both layouts show the pause icon.
                statusPlayMusic = PLAY;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_control);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_control);
                SongControl song = arrSong.get(index);
                // The content intent is rebuilt before the notification is reposted with the new
                // song.
                putPending();
                changeDisplayNotification(song);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setAction(NEXT_ACTION);
                bundle.putSerializable(KEY_NEXT, song);
                intent.putExtras(bundle);
                sendBroadcast(intent);
            }
            // The first block does not change time, so this check is still true in the same call
            // and starts the debounce window.
            if (time == 0) {
                time = 50;
                isRunCountdown = true;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Counts time down every 10 ms and exits at 0, so 50 ticks give about 500
                        // ms.
                        while (isRunCountdown) {
                            if (time != 0) {
                                time--;
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                isRunCountdown = false;
                                break;
                            }
                        }
                    }
                });
                thread.start();
            } else {
                // A call made inside the window does not skip; it resets the countdown to 50 and
                // extends the window.
                if (thread != null) {
                    time = 50;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors handlerNext without shuffle. Index 0 wraps to the last song, so with 5 songs index 0
     * plays song 4. The debounce window works the same way.
     */
    public void handlerPrev() {
        try {
            if (time == 0) {
                if (index == 0) {
                    playSong(arrSong.get(arrSong.size() - 1));
                    index = arrSong.size() - 1;
                } else {
                    index--;
                    playSong(arrSong.get(index));
                }
                statusPlayMusic = PLAY;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_control);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_control);
                SongControl song = arrSong.get(index);
                putPending();
                changeDisplayNotification(song);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                intent.setAction(PREV_ACTION);
                bundle.putSerializable(KEY_PREV, song);
                intent.putExtras(bundle);
                sendBroadcast(intent);
            }
            if (time == 0) {
                time = 50;
                isRunCountdown = true;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (isRunCountdown) {
                            if (time != 0) {
                                time--;
                                try {
                                    Thread.sleep(10);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                isRunCountdown = false;
                                break;
                            }
                        }
                    }
                });
                thread.start();
            } else {
                if (thread != null) {
                    time = 50;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the service as running and plays the song. Only the first call of a session
     * (jumpCustomNotification -1) registers the listeners and builds the notification, which must
     * exist before views and smallViews are used below. It ends by broadcasting CLICK_ITEM with
     * the song.
     */
    public void playAudioClickItem(SongControl song) {
        try {
            isRunningService = 1;
            playSong(song);
            if (jumpCustomNotification == -1) {
                stateReceiverLockScreen(true);
                stateReceiverHeadPhone(true);
                if (telephonyManager != null) {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
                customNotification(song);
                jumpCustomNotification = 1;
            }
            // Playback has just started, so both layouts show the pause icon.
            views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_control);
            smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_control);
            changeDisplayNotification(song);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setAction(CLICK_ITEM);
            bundle.putSerializable(CLICK_ITEM_SONG, song);
            intent.putExtras(bundle);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles between pause and resume. The Notification object holds the RemoteViews that were
     * just changed, so reposting it with the same id updates the shown button.
     */
    public void handlerPlayAndPause() {
        try {
            if (statusPlayMusic == PLAY) {
                MusicPlayerControl.getInstance().pause();
                statusPlayMusic = PAUSE;
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_play_gray_control);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_play_gray_control);
                startForeground(ID_NOTIFICATION_MEDIA, mNotification);
            } else {
                statusPlayMusic = PLAY;
                MusicPlayerControl.getInstance().resume();
                views.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_control);
                smallViews.setImageViewResource(R.id.btn_image_play, R.drawable.ic_pause_gray_control);
                startForeground(ID_NOTIFICATION_MEDIA, mNotification);
            }
            // The broadcast has no extras; the new state is in the static statusPlayMusic.
            Intent intent = new Intent();
            intent.setAction(PLAY_ACTION);
            sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, and each one gives back this same service instance.
        return new MyBinderMedia();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Lets bound clients reach the service and call setArrSong, setIndex and the player methods.
     */
    public class MyBinderMedia extends Binder {
        public ServiceMediaControl getServiceMedia() {
            return ServiceMediaControl.this;
        }
    }

    /**
     * A player that is not idle is stopped first, so setUP always starts from a stopped player.
     */
    public void playSong(SongControl song) {
        if (MusicPlayerControl.getInstance().getState() == MusicPlayerControl.PLAYER_IDLE) {
            MusicPlayerControl.getInstance().setUP(song);
        } else {
            MusicPlayerControl.getInstance().stop();
            MusicPlayerControl.getInstance().setUP(song);
        }
    }

    /**
     * Title and artist are set at once. The cover is loaded asynchronously by Glide, so the
     * notification is posted now and again when the bitmap arrives. A null or empty image path
     * uses the error drawable.
     */
    private void changeDisplayNotification(SongControl song) {
        try {
            views.setTextViewText(R.id.txt_name_no, song.getNameSong());
            views.setTextViewText(R.id.txt_artist_no, song.getArtistSong());
            smallViews.setTextViewText(R.id.txt_name_no, song.getNameSong());
            smallViews.setTextViewText(R.id.txt_artist_no, song.getArtistSong());
            if (song.getImageSong() != null && !song.getImageSong().equals("")) {
                Glide.with(this).load(song.getImageSong()).asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                views.setImageViewBitmap(R.id.img_avatar_notification, resource);
                                smallViews.setImageViewBitmap(R.id.img_avatar_notification, resource);
                                startForeground(ID_NOTIFICATION_MEDIA, mNotification);
                            }
                        });
            } else {
                views.setImageViewResource(R.id.img_avatar_notification, R.drawable.ic_error_song_control);
                smallViews.setImageViewResource(R.id.img_avatar_notification, R.drawable.ic_error_song_control);
            }
            startForeground(ID_NOTIFICATION_MEDIA, mNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void putPending() {
        Intent intentNotification = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM_SERVICE, 1);
        intentNotification.putExtras(bundle);
        intentNotification.setClass(this, MainActivityControl.class);
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls update the extras of one
        // PendingIntent rather than create new ones.
        pendingIntent = PendingIntent.getActivity(this, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
    }

    /**
     * Builds the large and small custom layouts with the same four buttons. Each button targets
     * this service with its own action, so the PendingIntents stay distinct even though all use
     * request code 0.
     */
    public void customNotification(SongControl song) {
        views = new RemoteViews(getPackageName(), R.layout.custom_notification_control);
        smallViews = new RemoteViews(getPackageName(), R.layout.custom_notification_small_control);
        builder = new NotificationCompat.Builder(this);
        putPending();
        //Prev
        Intent prevIntent = new Intent();
        prevIntent.setClass(this, ServiceMediaControl.class);
        prevIntent.setAction(PREV_ACTION_NOTI);
        PendingIntent pendingUpPrev = PendingIntent.getService(this, 0,
                prevIntent, 0);
        //Play
        Intent playIntent = new Intent();
        playIntent.setClass(this, ServiceMediaControl.class);
        playIntent.setAction(PLAY_ACTION_NOTI);
        PendingIntent pendingUpPlay = PendingIntent.getService(this, 0,
                playIntent, 0);
        //Next
        Intent nextIntent = new Intent();
        nextIntent.setClass(this, ServiceMediaControl.class);
        nextIntent.setAction(NEXT_ACTION_NOTI);
        PendingIntent pendingUpNext = PendingIntent.getService(this, 0,
                nextIntent, 0);
        // Close
        Intent closeIntent = new Intent();
        closeIntent.setClass(this, ServiceMediaControl.class);
        closeIntent.setAction(STOP_FOREGROUND_ACTION);
        PendingIntent pendingClose = PendingIntent.getService(this, 0,
                closeIntent, 0);
        views.setOnClickPendingIntent(R.id.btn_image_prev, pendingUpPrev);
        views.setOnClickPendingIntent(R.id.btn_image_play, pendingUpPlay);
        views.setOnClickPendingIntent(R.id.btn_image_next, pendingUpNext);
        views.setOnClickPendingIntent(R.id.img_close, pendingClose);
        smallViews.setOnClickPendingIntent(R.id.btn_image_prev, pendingUpPrev);
        smallViews.setOnClickPendingIntent(R.id.btn_image_play, pendingUpPlay);
        smallViews.setOnClickPendingIntent(R.id.btn_image_next, pendingUpNext);
        smallViews.setOnClickPendingIntent(R.id.img_close, pendingClose);
        builder.setSmallIcon(R.drawable.icon_min_control);
        builder.setContent(smallViews);
        builder.setCustomBigContentView(views);
        builder.setContentIntent(pendingIntent);
        mNotification = builder.build();
        // A delete intent with the close action means swiping the notification away stops the
        // service like the close button.
        mNotification.deleteIntent = pendingClose;
        // Also posts the notification for the first time through startForeground.
        changeDisplayNotification(song);
    }

    /**
     * With repeat ONE, index is decremented and handlerNext increments it back, so index 3 goes to
     * 2 and then plays 3 again. From index 0 it goes to -1, and the increment returns it to 0.
     */
    @Override
    public void completion() {
        handlingShuffleAndLoop();
        handlerNext();
    }

    // function shuffle
    public void random() {
        Random random = new Random();
        if (arrSong.size() != 0) {
            if (arrSong.size() == 1) {
                index = 0;
            } else {
                index = random.nextInt(arrSong.size());
            }
        }
    }

    /**
     * The locals shadow the static stateShuffle and stateRepeat, so this method reads the
     * preferences directly and leaves the static fields unchanged.
     */
    public void handlingShuffleAndLoop() {
        int stateShuffle = SharePreSongManagerControl.getInstanceFavorite(ServiceMediaControl.this).getShuffle(ServiceMediaControl.this);
        int stateRepeat = SharePreSongManagerControl.getInstanceFavorite(ServiceMediaControl.this).getRepeat(ServiceMediaControl.this);
        if (stateRepeat == ONE_REPEAT) {
            index--;
        } else {
            if (stateShuffle == SHUFFLE) {
                random();
            }
        }
    }

    /**
     * Stores the reference the caller passes, without copying it.
     */
    public void setArrSong(ArrayList<SongControl> arrSong) {
        this.arrSong = arrSong;
    }

    public ArrayList<SongControl> getArrSong() {
        return arrSong;
    }

    public void setIndex(int index) {
        ServiceMediaControl.index = index;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Throws if index is outside the list, for example when the list is empty.
     */
    public SongControl getSong() {
        return arrSong.get(index);
    }
}
