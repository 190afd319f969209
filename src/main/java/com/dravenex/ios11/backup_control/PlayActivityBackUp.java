/*
 * Shows the full-screen player for the current song and keeps it in step with the media service
 * and the shared MusicPlayerControl player. onCreate binds views, takes the song, starts and binds
 * ServiceMediaControl, builds the views, then the listeners, which need the adapter that initViews
 * creates. Once the service connects, its queue is copied into the list, and a background thread
 * asks a main-thread Handler every 500 ms to refresh the time labels and seek bar. Shuffle,
 * repeat, volume and sleep settings live in static ServiceMediaControl fields and in preferences,
 * and broadcasts update the song shown.
 */
package com.dravenex.ios11.backup_control;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.dravenex.ios11.dialog_control.CustomDialogQueueControl;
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

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.audio.exceptions.CannotReadException;
import org.jaudiotagger.audio.exceptions.InvalidAudioFrameException;
import org.jaudiotagger.audio.exceptions.ReadOnlyFileException;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagException;

/**
 * Acts as its own listener for clicks, both seek bars, queue drags and the dialogs it opens, so
 * this one instance is handed to the adapter, the touch helper and each dialog.
 */
public class PlayActivityBackUp extends SwipeBackActivityControl implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, PlaylistSongAdapterControl.OnClickPlaylistItem,
        OnStartDragListenerControl, SongPlayingViewHolderControl.OnDragSuccess,
        OnClickItemSongRecyclerViewControl, CustomDialogBlurSongControl.OnListenerDialogBlur
        , CustomDialogBottomControl.OnListenerSleepTimer
        , CustomDialogQueueControl.OnListenerSongQueue {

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

    @Bind(R.id.relative_list_view)
    RelativeLayout relativeListView;

    @Bind(R.id.recycler_playing)
    RecyclerView recyclerPlaying;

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

    @Bind(R.id.img_progress)
    ImageView imgProgress;

    @Bind(R.id.linear_progress)
    LinearLayout linearProgress;

    @Bind(R.id.title_2)
    TextIOSBoldControl txtUpNext;

    @Bind(R.id.view)
    View view;

    @Bind(R.id.view2)
    View view2;

    @Bind(R.id.view_below_up_next)
    View viewBelowUpNext;

    @Bind(R.id.img_blur_1)
    ImageView imgBlur1;

    @Bind(R.id.img_blur_2)
    ImageView imgBlur2;

    @Bind(R.id.txt_lyrics)
    TextIOSLightControl txtLyrics;

    @Bind(R.id.img_up_next)
    ImageView imgUpNext;

    @Bind(R.id.txt_show_lyrics)
    TextIOSLightControl txtShowLyrics;

    /**
     * The adapter's list of queue rows. It is filled from the service in updateRecyclerView and is
     * also handed to the queue dialog in handlingUpNext.
     */
    private ArrayList<SongControl> songs;

    private ItemTouchHelper mItemTouchHelper;

    private BroadCastMainActivity broadCast;

    private SongPlayingAdapterControl songAdapter;

    /**
     * Set once in getData from MusicPlayerControl. The more dialog and the lyrics reader use it,
     * and setUpViewPlaySong does not change it.
     */
    private SongControl song;

    private Animation animationScaleIn, animationScaleOut;

    private ServiceMediaControl serviceMedia;

    /**
     * Theme colour string set in initThemePlay. It is compared with R.string.color_music_blue to
     * choose white or black icons, and passed to Color.parseColor for inactive labels, so it must
     * be set before setIconPlayPause or setViewShuffleAndRepeat runs.
     */
    private String colorMusic;

    /**
     * Holds -1 until the first onItemMove of a drag gesture, then 1. This keeps fromPositionEnd on
     * the row where the gesture started, while toPositionEnd follows each step. onSuccessDrag
     * resets all three to -1.
     */
    private int checkJump;

    private int fromPositionEnd;

    private int toPositionEnd;

    /**
     * Set to 1 by a swipe removal, so the next onSuccessDrag skips its index shift, because
     * onRemoveItem has already adjusted ServiceMediaControl.index.
     */
    public int checkJumpRemove;

    /**
     * Keeps the 500 ms refresh thread looping; onDestroy sets it to false.
     */
    private boolean isRunning = true;

    /**
     * Top value of the volume slider, and the base of the log curve in initAudioVol and
     * onProgressChanged.
     */
    private int maxVolume = 50;

    private Thread threadUpdateTime;

    /**
     * True while the swipe-back gesture has pulled the screen away from its anchor. The refresh
     * handler skips the time updates during that time.
     */
    private boolean checkSwipeBelow;

    List<String> minuteList;

    private Thread thread;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's looper and handleMessage may touch views. Each message from threadUpdateTime
     * refreshes the elapsed and remaining time whenever a player exists.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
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
     * onServiceConnected keeps the service taken from the binder and copies its queue into the
     * list. serviceMedia stays null until then, which is why the play, next and previous buttons
     * and the seek handler test it. onServiceDisconnected leaves serviceMedia as it was.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceMediaControl.MyBinderMedia binderMedia = (ServiceMediaControl.MyBinderMedia) service;
            serviceMedia = binderMedia.getServiceMedia();
            updateRecyclerView();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Debounce counter for taps on queue rows: 50 ticks of 10 ms, about 500 ms. A tap plays only
     * when the counter is 0, and a tap during the countdown resets it to 50. volatile makes each
     * thread's writes visible to the main thread and the countdown thread alike.
     */
    private volatile int timeClick = 0;
    /**
     * Loop flag of the countdown thread; the thread clears it itself when timeClick reaches 0.
     */
    private volatile boolean isRun = true;


    /**
     * -1 marks that no drag has been recorded and no removal is pending.
     */
    public PlayActivityBackUp() {
        checkJump = -1;
        fromPositionEnd = -1;
        toPositionEnd = -1;
        checkJumpRemove = -1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_control);
        ButterKnife.bind(this);
        // The order here matters. getData needs the bound views and sets song before initViews
        // displays it. initViews creates songAdapter, which initListener registers callbacks on,
        // so calling initListener first would throw a NullPointerException.
        getData();
        initFirstService();
        initViews();
        initListener();
    }

    /**
     * Redraws the player for songControl and does nothing for null. It sets the play icon, the
     * shuffle and repeat buttons, the title, an "artist - album" line, the seek range, both time
     * labels and the cover. It is called on create and for each next, previous or clicked-song
     * broadcast.
     */
    public void setUpViewPlaySong(SongControl songControl) {
        if (songControl != null) {
            setIconPlayPause();//set icon play
            // Shuffle and repeat are reread from preferences on every song change, which
            // overwrites the static service fields with the saved values.
            ServiceMediaControl.stateShuffle = SharePreSongManagerControl.getInstanceFavorite(this).getShuffle(this);
            ServiceMediaControl.stateRepeat = SharePreSongManagerControl.getInstanceFavorite(this).getRepeat(this);
            setViewShuffleAndRepeat(ServiceMediaControl.stateShuffle, ServiceMediaControl.stateRepeat);
            txtNameSong.setSelected(true);
            txtNameSong.setText(songControl.getNameSong());
            txtArtistSong.setText(songControl.getArtistSong() + " - " + songControl.getNameAlbum());
            txtArtistSong.setSelected(true);
            // setTimeDuration runs first so the seek bar's max is already the new duration in ms.
            // Otherwise the position written next could be clamped to the old maximum.
            setTimeDuration();
            setTimeCurrentFirstPosition();
            setTimeCurrentEndPosition();
            // Glide loads the cover asynchronously and ties the request to this activity's
            // lifecycle. A failed load shows ic_error_song_large_control.
            Glide.with(this).load(songControl.getImageSong())
                    .error(R.drawable.ic_error_song_large_control)
                    .into(imageView);
        }
    }

    /**
     * Reads the LYRICS tag of the audio file at path with jaudiotagger. Any read or tag error is
     * only printed, and the lyrics view keeps its previous text, as it does for a file with no tag.
     */
    private void getLyrics(String path) {
        try {
            AudioFile audioFile = AudioFileIO.read(new File(path));
            Tag tag = audioFile.getTag();
            if (tag != null) {
                String lyrics = tag.getFirst(FieldKey.LYRICS);
                Log.e("hai", lyrics);
                txtLyrics.setText(lyrics);
            }
        } catch (CannotReadException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (TagException e) {
            e.printStackTrace();
        } catch (ReadOnlyFileException e) {
            e.printStackTrace();
        } catch (InvalidAudioFrameException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the pause icon while ServiceMediaControl.statusPlayMusic is PLAY and the play icon
     * otherwise, using the white variants for the blue colour theme. It needs colorMusic, so it
     * can run only after initThemePlay.
     */
    public void setIconPlayPause() {
        if (ServiceMediaControl.statusPlayMusic == ServiceMediaControl.PLAY) {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue)))
                imgPlaySong.setImageResource(R.drawable.ic_pause_white_control);
            else
                imgPlaySong.setImageResource(R.drawable.ic_pause_black_control);

        } else {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue)))
                imgPlaySong.setImageResource(R.drawable.ic_play_gray_white_control);
            else
                imgPlaySong.setImageResource(R.drawable.ic_play_black_control);

        }
    }

    /**
     * Starts the spinner frame animation on imgProgress's background and takes the current song
     * from MusicPlayerControl. updateRecyclerView later hides linearProgress once the queue is
     * loaded.
     */
    private void getData() {
        imgProgress.setBackgroundResource(R.drawable.progress_circle_control);
        AnimationDrawable animationDrawable = (AnimationDrawable) imgProgress.getBackground();
        animationDrawable.start();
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

        imgUpNext.setOnClickListener(this);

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
        txtShowLyrics.setOnClickListener(this);

        // Same debounced play as onClickItemSong further down, but registered on the adapter.
        // Setting statusPlayMusic to PLAY before setUpViewPlaySong makes the pause icon show at
        // once.
        songAdapter.setOnClickSongPlay(new OnClickItemSongRecyclerViewControl() {
            @Override
            public void onClickItemSong(SongControl songControl, int position, int type, int typeSearch, ArrayList<SongControl> arrayList) {
                try {
                    // Trace: a tap at 0 ms plays and starts the countdown. A tap at 200 ms finds
                    // timeClick above 0 and only resets it to 50, so the next tap that plays must
                    // come about 500 ms after the last tap.
                    if (timeClick == 0) {
                        ServiceMediaControl.statusPlayMusic = ServiceMediaControl.PLAY;
                        setUpViewPlaySong(songControl);
                        serviceMedia.playAudioClickItem(songControl);
                    }
                    if (timeClick == 0) {
                        timeClick = 50;
                        isRun = true;
                        // Lowers timeClick once every 10 ms and exits when it reaches 0, which
                        // opens taps again.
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
                        // Reaching here means a countdown has already begun, so thread is set and
                        // the tap only extends the window.
                        if (thread != null) {
                            timeClick = 50;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLongClickItemSong(SongControl songControl, int position, int type) {

            }
        });


        imgTouchDrop.setOnClickListener(this);

        // Each drag step moves the song in the service queue by remove then add, so the service
        // indices follow the adapter rows step by step.
        songAdapter.setOnMoveSuccess(new SongPlayingAdapterControl.OnMoveSuccess() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                SongControl movedSong = serviceMedia.getArrSong().remove(fromPosition);
                serviceMedia.getArrSong().add(toPosition, movedSong);
                // Only the first step of a gesture records its source. For example, moving row 4
                // to 2 and then 2 to 1 in one drag leaves fromPositionEnd at 4 and toPositionEnd
                // at 1, which onSuccessDrag then uses.
                if (checkJump == -1) {
                    fromPositionEnd = fromPosition;
                    checkJump = 1;
                }
                toPositionEnd = toPosition;
                songAdapter.notifyItemMoved(fromPosition, toPosition);
            }

            // Keeps ServiceMediaControl.index on the playing song: removing a row at or before it
            // shifts the index down by one. With index 3, removing row 1 gives 2 and removing row
            // 5 leaves 3. Removing the playing row itself also lowers the index by one.
            @Override
            public void onRemoveItem(int position) {
                serviceMedia.getArrSong().remove(position);
                checkJumpRemove = 1;
                if (position <= ServiceMediaControl.index) {
                    ServiceMediaControl.index--;
                }
                songAdapter.notifyItemRemoved(position);
            }
        });

        linearShuffle.setOnClickListener(this);

        linearRepeat.setOnClickListener(this);

        // A fractionAnchor above 0 means the screen is being dragged from its top anchor. The
        // black backdrop then turns transparent, the gray layer hides, and checkSwipeBelow pauses
        // the time refresh. Back at 0, all three are restored.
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

    //move and remove items of the queue
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // These versions only reorder or remove songs in the service queue. Unlike the adapter
        // callbacks in initListener, they record no drag positions and leave
        // ServiceMediaControl.index unchanged.
        SongControl movedSong = serviceMedia.getArrSong().remove(fromPosition);
        serviceMedia.getArrSong().add(toPosition, movedSong);
    }

    @Override
    public void onRemoveItem(int position) {
        serviceMedia.getArrSong().remove(position);
    }

    //event click item in recycler
    @Override
    public void onClickItemSong(SongControl songControl, int position, int type, int typeSearch, ArrayList<SongControl> arrayList) {
        // Same debounced play as the adapter callback in initListener. position, type, typeSearch
        // and arrayList are not read.
        try {
            if (timeClick == 0) {
                ServiceMediaControl.statusPlayMusic = ServiceMediaControl.PLAY;
                setUpViewPlaySong(songControl);
                serviceMedia.playAudioClickItem(songControl);
            }
            if (timeClick == 0) {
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
            } else {
                if (thread != null) {
                    timeClick = 50;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Long presses on queue rows are ignored.
     */
    @Override
    public void onLongClickItemSong(SongControl songControl, int position, int type) {

    }

    /**
     * Dispatches by view id for the views that initListener registered with this activity as their
     * listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_touch_drop:
                // From API 21, finishAfterTransition plays any exit transition before closing;
                // older versions simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.img_more_play:
                // The dialog gets the song from getData and sits at the bottom with the slide-up
                // animation. This activity receives its blur and sleep-timer callbacks, and the
                // sleep-timer one reaches showSleepDialog through onClickTimer.
                CustomDialogBottomControl customDialogBottom = new CustomDialogBottomControl(this, song);
                customDialogBottom.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogBottom.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogBottom.show();
                customDialogBottom.setOnListenerDialogBlur(this);
                customDialogBottom.setOnListenerSleepTimer(this);
                break;

            case R.id.linear_shuffle:// event click shuffle
                // Toggle: NOT_SHUFFLE becomes SHUFFLE, with the theme button background and white
                // text. Any other value becomes NOT_SHUFFLE, with a white button and text in
                // colorMusic. The new state is written both to the static field and to
                // preferences.
                if (ServiceMediaControl.stateShuffle == ServiceMediaControl.NOT_SHUFFLE) {
                    imgShuffle.setImageResource(R.drawable.ic_shuffle_control);
                    linearShuffle.setBackgroundResource(HelpUtilsControl.
                            getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
                    txtShuffle.setTextColor(Color.WHITE);
                    ServiceMediaControl.stateShuffle = ServiceMediaControl.SHUFFLE;
                } else {
                    ImageUtilsControl.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_control);
                    linearShuffle.setBackgroundResource(
                            R.drawable.custom_background_button_white_control);
                    txtShuffle.setTextColor(Color.parseColor(colorMusic));
                    ServiceMediaControl.stateShuffle = ServiceMediaControl.NOT_SHUFFLE;
                }
                //save shuffle state
                SharePreSongManagerControl.getInstanceFavorite(this).putShuffle(this, ServiceMediaControl.stateShuffle);
                break;
            case R.id.linear_repeat:// event click repeat
                // Cycles ONE_REPEAT to NOT_REPEAT, ALL_REPEAT to ONE_REPEAT, and NOT_REPEAT or any
                // other value to ALL_REPEAT. Each step styles the button the same way
                // setViewShuffleAndRepeat does for the new state, then saves it.
                if (ServiceMediaControl.stateRepeat == ServiceMediaControl.ONE_REPEAT) {
                    ImageUtilsControl.changeColorImageView(imgRepeat, R.drawable.ic_all_repeat_control);
                    linearRepeat.setBackgroundResource(R.drawable.
                            custom_background_button_white_control);
                    txtRepeat.setTextColor(Color.parseColor(colorMusic));
                    ServiceMediaControl.stateRepeat = ServiceMediaControl.NOT_REPEAT;

                } else if (ServiceMediaControl.stateRepeat == ServiceMediaControl.ALL_REPEAT) {
                    imgRepeat.setImageResource(R.drawable.ic_one_repeat_control);
                    linearRepeat.setBackgroundResource(HelpUtilsControl.
                            getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
                    txtRepeat.setTextColor(Color.WHITE);
                    ServiceMediaControl.stateRepeat = ServiceMediaControl.ONE_REPEAT;
                } else {
                    imgRepeat.setImageResource(R.drawable.ic_not_repeat_control);
                    linearRepeat.setBackgroundResource(HelpUtilsControl.
                            getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
                    txtRepeat.setTextColor(Color.WHITE);
                    ServiceMediaControl.stateRepeat = ServiceMediaControl.ALL_REPEAT;
                }
                //save repeat state
                SharePreSongManagerControl.getInstanceFavorite(this).putRepeat(this, ServiceMediaControl.stateRepeat);
                break;

            case R.id.txt_show_lyrics:
                handlingShowLyrics();
                break;

            // With no break here, control falls into default's break, so the result is the same.
            case R.id.img_up_next:
                handlingUpNext();
            default:
                break;
        }
    }

    /**
     * Opens the queue dialog at the bottom on songs, the adapter's copy of the queue, which stays
     * empty until the service connects and updateRecyclerView fills it.
     */
    private void handlingUpNext() {
        CustomDialogQueueControl customDialogQueueIPlayer = new CustomDialogQueueControl(this, songs);
        customDialogQueueIPlayer.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customDialogQueueIPlayer.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        customDialogQueueIPlayer.show();
        customDialogQueueIPlayer.setOnListenerSongQueue(this);
    }

    /**
     * Hiding only changes visibility. Showing rereads the tag from the file of song every time, so
     * a failed read leaves whatever text the view held before.
     */
    private void handlingShowLyrics() {
        if (txtLyrics.getVisibility() == View.VISIBLE) {
            txtLyrics.setVisibility(View.INVISIBLE);
            txtShowLyrics.setText("Show");
        } else {
            getLyrics(song.getDataSong());
            txtShowLyrics.setText("Hide");
            txtLyrics.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Styles both buttons from the given states without changing them. Active shuffle, ALL_REPEAT
     * and ONE_REPEAT get the theme button background and white text; inactive ones get a white
     * background and colorMusic text.
     */
    public void setViewShuffleAndRepeat(int typeShuffle, int typeRepeat) {
        if (typeShuffle == ServiceMediaControl.SHUFFLE) {
            imgShuffle.setImageResource(R.drawable.ic_shuffle_control);
            linearShuffle.setBackgroundResource(HelpUtilsControl.
                    getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
            txtShuffle.setTextColor(Color.WHITE);
        } else {
            ImageUtilsControl.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_control);
            linearShuffle.setBackgroundResource(
                    R.drawable.custom_background_button_white_control);
            txtShuffle.setTextColor(Color.parseColor(colorMusic));
        }

        if (typeRepeat == ServiceMediaControl.ONE_REPEAT) {
            imgRepeat.setImageResource(R.drawable.ic_one_repeat_control);
            linearRepeat.setBackgroundResource(HelpUtilsControl.
                    getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
            txtRepeat.setTextColor(Color.WHITE);
        } else if (typeRepeat == ServiceMediaControl.ALL_REPEAT) {
            imgRepeat.setImageResource(R.drawable.ic_not_repeat_control);
            linearRepeat.setBackgroundResource(HelpUtilsControl.
                    getImageId(ThemeControllerControl.getInstance().getBackgroundButton(), this));
            txtRepeat.setTextColor(Color.WHITE);
        } else {

            ImageUtilsControl.changeColorImageView(imgRepeat, R.drawable.ic_all_repeat_control);
            txtRepeat.setTextColor(Color.parseColor(colorMusic));
            linearRepeat.setBackgroundResource(R.drawable.
                    custom_background_button_white_control);
        }
    }

    /**
     * Builds a bottom dialog with a wheel of choices. Set either saves the chosen minutes and
     * schedules the alarm, or cancels it when OFF is chosen; Cancel only closes the dialog.
     */
    public void showSleepDialog(final Context context) {
        minuteList = new ArrayList<>();

        // i from 1 to 24 gives 5, 10, up to 120 minutes. OFF is then inserted at index 0, so the
        // wheel has 25 items and position 0 means off.
        for (int i = 1; i < 25; i++) {
            minuteList.add(String.valueOf(i * 5)); //creating an array with values...
        }

        minuteList.add(0, "OFF");
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        // requestWindowFeature must be called before setContentView, which Android enforces.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sleep_timer_dialog_control); //layout for dialog
        SharePreSongManagerControl.getInstanceFavorite(context).getSleepMode(context);
        final WheelView wheelPicker = dialog.findViewById(R.id.wheelPicker);
        wheelPicker.setItems(minuteList);

        TextView setBtn = dialog.findViewById(R.id.set_button);
        TextView cancelBtn = dialog.findViewById(R.id.cancel_button);

        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OFF is recognised by comparing the label text, and every other label parses as
                // minutes. For example, position 3 holds "15".
                if (!wheelPicker.getItems().get(wheelPicker.getSelectedPosition()).equals("OFF")) {

                    int number = Integer.parseInt(wheelPicker.getItems().get(wheelPicker.getSelectedPosition()));

                    Toast.makeText(AppControllerControl.getContext(), "Timer set for " + number + " minutes", Toast.LENGTH_SHORT).show();
                    //Set sleep mode on and save its status in shared preferences
                    SharePreSongManagerControl.getInstanceFavorite(PlayActivityBackUp.this).putSleepMode(PlayActivityBackUp.this, number);

                    if (number != 0) {
                        setAlarmSleepMode(number);
                    }
                } else {
                    // Choosing OFF cancels any pending alarm but writes nothing to preferences.
                    setAlarmSleepMode(0);
                }
                dialog.dismiss(); //dismiss the dialog
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Schedules or cancels a one-shot broadcast to SleepModeBroadReceiver. The PendingIntent is
     * built the same way on every call (request code 0, same target), so it matches earlier ones.
     * FLAG_UPDATE_CURRENT reuses it, set replaces any pending alarm for it, and cancel removes it.
     */
    public void setAlarmSleepMode(int interval) {
        AlarmManager am = (AlarmManager) AppControllerControl.getContext()
                .getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, SleepModeBroadReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (interval != 0) {
            // RTC_WAKEUP counts wall-clock time and wakes the device. interval is in minutes: 15
            // gives now plus 900,000 ms, and the largest wheel value, 120, gives 7,200,000 ms.
            am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval * 60 * 1000, sender);
        } else {
            am.cancel(sender);
        }
    }

    //start and bind the media service
    public void initFirstService() {
        // Starting the service as well as binding it means the unbind in onDestroy does not by
        // itself stop the service.
        Intent serviceIntent = new Intent();
        serviceIntent.setClass(AppControllerControl.getContext(), ServiceMediaControl.class);
        serviceIntent.setAction("com.dravenex.ios11.action_none");
        PlayActivityBackUp.this.startService(serviceIntent);
        PlayActivityBackUp.this.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    //init all view
    private void initViews() {
        // initThemePlay must run first because it sets colorMusic, which setUpViewPlaySong parses.
        // setUpRecyclerView creates songAdapter, which initListener needs afterwards.
        initThemePlay();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) relativePlayer.getLayoutParams();
        RelativeLayout.LayoutParams layoutParamListView = (RelativeLayout.LayoutParams) relativeListView.getLayoutParams();
        // Both panels take the full screen height minus the status bar. The params are changed in
        // place during onCreate, before the first layout pass, so the first layout uses these
        // heights.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
        layoutParamListView.height = getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
        txtLyrics.setVisibility(View.INVISIBLE);
        setUpViewPlaySong(song);
        animationScaleIn = AnimationUtils.loadAnimation(this, R.anim.scale_image_in_control);
        animationScaleOut = AnimationUtils.loadAnimation(this, R.anim.scale_image_out_control);
        // Swipe-back starts from the top edge and drives the listener that initListener installs.
        setDragEdge(SwipeBackLayoutActivityControl.DragEdge.TOP);
        initAudioVol();
        updateThreadTime();
        setUpRecyclerView();
        initBroadCast();
    }

    /**
     * Background loop that posts a message to handler every 500 ms, so the view work itself runs
     * on the main thread. The loop ends at its next check after onDestroy clears isRunning, up to
     * 500 ms later.
     */
    private void updateThreadTime() {
        threadUpdateTime = new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRunning) {
                    handler.sendMessage(new android.os.Message());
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

    //change theme play
    private void initThemePlay() {
        // A custom theme value of 1 puts an asset image on both blur views; any other value paints
        // the list panel with the theme background colour. Then colorMusic is stored. The blue
        // music colour selects the dark player background with white next and back icons, and any
        // other colour selects the light background with black icons.
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(this) == 1) {
            HelpUtilsControl.setImageFromAsset(this, imgBlur1);
            HelpUtilsControl.setImageFromAsset(this, imgBlur2);
        } else {
            relativeListView.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        }

        colorMusic = ThemeControllerControl.getInstance().getColorMusicString();
        txtUpNext.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        txtTimeBegin.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        txtTimeEnd.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        viewBelowUpNext.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());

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
        ImageUtilsControl.changeColorImageView(imgMorePlay, R.drawable.ic_more_horiz_black_control);
    }

    /**
     * songs starts empty and is the list given to the adapter. The ItemTouchHelper is built from a
     * callback on songAdapter, and onStartDrag forwards drag requests to it.
     */
    private void setUpRecyclerView() {
        recyclerPlaying.setLayoutManager(new LinearLayoutManager(this));
        songs = new ArrayList<SongControl>();
        songAdapter = new SongPlayingAdapterControl(this, songs, this);
        recyclerPlaying.setAdapter(songAdapter);
        recyclerPlaying.setHasFixedSize(true);
        recyclerPlaying.setItemAnimator(new SlideInRightAnimator());
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallbackControl(songAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerPlaying);
    }

    /**
     * 100 ms later on the main thread, replaces the contents of songs with the service queue,
     * refreshes the adapter and hides the loading row. clear and addAll keep the same list object
     * that the adapter was given.
     */
    public void updateRecyclerView() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                songs.clear();
                songs.addAll(serviceMedia.getArrSong());
                songAdapter.notifyDataSetChanged();
                linearProgress.setVisibility(View.GONE);
            }
        }, 100);
    }

    /**
     * Looks up the platform status_bar_height dimension by name. An id of 0 means it was not
     * found, and the result stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    //handling audio
    public void initAudioVol() {
        try {
            // The slider runs from 0 to maxVolume (50) and maps to a gain of 1 - ln(50 - v) /
            // ln(50), which rises slowly at first and then steeply, capped at 1.0. Examples: v 0
            // gives 0.0, v 25 about 0.18, v 49 and 50 give 1.0. Any exception here is only logged,
            // so the screen still opens.
            sbVol.setMax(maxVolume);
            int valueVol = SharePreSongManagerControl.getInstanceFavorite(this).getValueVolume(this);
            sbVol.setProgress(valueVol);
            float log1 = (float) (Math.log(maxVolume - valueVol) / Math.log(maxVolume));
            float logVolume = Math.min(1f, 1 - log1);
            MusicPlayerControl.getInstance().getMediaPlayer().setVolume(logVolume, logVolume);
            // The listener is attached only after setProgress, so restoring the saved value does
            // not call onProgressChanged and write it back.
            sbVol.setOnSeekBarChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the refresh loop, then drops the receiver and the binding. onCreate always binds, so
        // the binding is released also when the service has not connected yet.
        isRunning = false;
        try {
            if (broadCast != null) {
                this.unregisterReceiver(broadCast);
            }
            unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    //seekbar listener
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shared by both bars, which are told apart by id. On seek_bar, progress is in
        // milliseconds because setTimeDuration set the max to the duration. The callback fires for
        // user drags and for the 500 ms refresh alike, and a progress of 0 leaves the labels
        // unchanged.
        switch (seekBar.getId()) {
            case R.id.seek_bar:
                int duration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
                if (progress != 0) {
                    txtTimeBegin.setText(HelpUtilsControl.milliSecondsToTimer(progress));
                    // Example: with a duration of 200,000 and progress of 65,000, 65,000 ms is
                    // shown as elapsed and 135,000 ms, with a leading minus, as remaining.
                    int timeEnd = duration - progress;
                    txtTimeEnd.setText("-" + HelpUtilsControl.milliSecondsToTimer(timeEnd));
                }
                break;

            // Same curve as initAudioVol, applied to the shared MediaPlayer and saved to
            // preferences so the next screen restores it.
            case R.id.sb_vol:
                float log1 = (float) (Math.log(maxVolume - progress) / Math.log(maxVolume));
                float logVolume = Math.min(1f, 1 - log1);
                MusicPlayerControl.getInstance().getMediaPlayer().setVolume(logVolume, logVolume);
                SharePreSongManagerControl.getInstanceFavorite(this).putValueVolume(this, progress);
                sbVol.setProgress(progress);
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Only the song bar reacts here: the elapsed label takes the music colour and the cover
        // card plays the scale-in animation. onStopTrackingTouch undoes both.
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
                // The seek waits until the service is bound, though the seek itself goes to
                // MusicPlayerControl's player, at the bar's progress in ms.
                if (serviceMedia != null) {
                    MusicPlayerControl.getInstance().getMediaPlayer().seekTo(seekBar.getProgress());
                }
                cardView.startAnimation(animationScaleOut);
                break;
        }
    }

    //register broadcast
    public void initBroadCast() {
        // Registers the inner receiver for six app actions; onDestroy unregisters it when it is
        // set.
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
     * As an inner class, it can update this activity's views. next, prev and clicksong carry a
     * SongControl as a Serializable extra under "next", "prev" and "CLICK_ITEM_SONG". play only
     * refreshes the icon, removesong does nothing, and fore_service closes the screen when
     * ServiceMediaControl.isRunningService equals 2.
     */
    public class BroadCastMainActivity extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.dravenex.ios11.next":
                    SongControl songNext = (SongControl) intent.getExtras().getSerializable("next");
                    setUpViewPlaySong(songNext);
                    break;

                case "com.dravenex.ios11.prev":
                    SongControl songPre = (SongControl) intent.getExtras().getSerializable("prev");
                    setUpViewPlaySong(songPre);
                    break;

                case "com.dravenex.ios11.play":
                    setIconPlayPause();
                    break;


                case "com.dravenex.ios11.clicksong":
                    SongControl songControl =
                            (SongControl) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    setUpViewPlaySong(songControl);
                    break;

                case "com.dravenex.ios11.removesong":

                    break;
                case "com.dravenex.ios11.fore_service":
                    if (ServiceMediaControl.isRunningService == 2) {
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag of the given row in the ItemTouchHelper built in setUpRecyclerView.
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Runs when a drag ends. It moves ServiceMediaControl.index so it still points at the playing
     * song, using the gesture's first source position and last target position.
     */
    @Override
    public void onSuccessDrag() {
        // After a removal, onRemoveItem has already fixed the index, so this pass only clears the
        // flag.
        if (checkJumpRemove != 1) {
            // The playing row itself was dragged, so the index follows it. Example: index 2,
            // dragged from 2 to 5, gives 5.
            if (fromPositionEnd == ServiceMediaControl.index) {
                ServiceMediaControl.index = toPositionEnd;
            } else {
                // A row from below moved to or above the playing row, pushing it down by one.
                // Example: index 3, from 5 to 1, gives 4.
                if ((fromPositionEnd > ServiceMediaControl.index)
                        && toPositionEnd <= ServiceMediaControl.index) {
                    ServiceMediaControl.index += 1;
                }
                // A row from above moved to or below the playing row, pulling it up by one.
                // Example: index 3, from 1 to 5, gives 2.
                if ((fromPositionEnd < ServiceMediaControl.index)
                        && toPositionEnd >= ServiceMediaControl.index) {
                    ServiceMediaControl.index -= 1;
                }
            }
        } else {
            checkJumpRemove = -1;
        }
        // Reset so the next gesture records a fresh starting position, and a press that moves no
        // row does not apply this move again.
        checkJump = -1;
        fromPositionEnd = -1;
        toPositionEnd = -1;
    }

    /**
     * Copies the player position in ms to the seek bar and the elapsed label. Any exception, such
     * as having no player yet, is only printed.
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

    private void setTimeCurrentEndPosition() {
        try {
            int currentPosition = MusicPlayerControl.getInstance().getMediaPlayer().getCurrentPosition();
            int totalDuration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
            // A position of 0, as before playback starts, keeps the previous remaining label.
            // Otherwise the label shows the duration minus the position, with a leading minus
            // sign.
            if (currentPosition != 0) {
                int timeEnd = totalDuration - currentPosition;
                txtTimeEnd.setText("-" + HelpUtilsControl.milliSecondsToTimer(timeEnd));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The seek bar's max becomes the duration in ms, so progress values map directly to player
     * positions for seekTo.
     */
    private void setTimeDuration() {
        try {
            int totalDuration = MusicPlayerControl.getInstance().getMediaPlayer().getDuration();
            seekBar.setMax(totalDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The callbacks from here through onClickMorePlaylist have empty bodies, so those dialog
     * actions do nothing on this screen.
     */
    @Override
    public void onClickAdd(SongControl songControl) {

    }

    @Override
    public void onClickPlayNext(SongControl songControl) {

    }

    @Override
    public void onClickPlayLater(SongControl songControl) {

    }

    @Override
    public void onClickItemPlaylist(PlaylistSongControl playlistSongControl, int position) {

    }

    @Override
    public void onClickItemPlaylistAddSong(String dateAdded) {

    }

    @Override
    public void onClickMorePlaylist(PlaylistSongControl playlistSongControl) {

    }

    /**
     * The sleep-timer choice from the bottom dialog opens the wheel picker.
     */
    @Override
    public void onClickTimer() {
        showSleepDialog(this);
    }
}
