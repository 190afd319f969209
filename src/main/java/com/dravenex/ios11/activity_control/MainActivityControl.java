/*
 * Runs the app's main screen: a four-button tab bar that swaps fragments in the view_list
 * container, and a mini-player bar (relativeBelow) that shows the current song. It is also the hub
 * that fragments, adapters and dialogs call back into to play songs, open detail screens and
 * change the play queue. onCreate only binds views. The theme loads asynchronously, and its
 * callback runs getData, stores the theme, seeds equalizer preferences, starts and binds
 * ServiceMediaControl, loads the ad, and builds views and listeners, in that order. Playback goes
 * through serviceMedia and the static fields ServiceMediaControl.index, statusPlayMusic and
 * isRunningService, while service broadcasts keep the mini-player current.
 */
package com.dravenex.ios11.activity_control;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.AlbumAdapterControl;
import com.dravenex.ios11.adapter_control.ArtistAdapterControl;
import com.dravenex.ios11.adapter_control.LibraryAdapterControl;
import com.dravenex.ios11.adapter_control.PlaylistSongAdapterControl;
import com.dravenex.ios11.broadcast_control.HeadsetBroadcastReceiver;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.dialog_control.CustomDialogAddedControl;
import com.dravenex.ios11.dialog_control.CustomDialogBlurAlbumPlaylistControl;
import com.dravenex.ios11.dialog_control.CustomDialogBlurSongControl;
import com.dravenex.ios11.dialog_control.CustomDialogDeleteControl;
import com.dravenex.ios11.dialog_control.CustomDialogPlaylistControl;
import com.dravenex.ios11.fragment_control.AlbumArtistsFragmentControl;
import com.dravenex.ios11.fragment_control.DetailAlbumArtistsFragmentControl;
import com.dravenex.ios11.fragment_control.FragmentEqualizerControl;
import com.dravenex.ios11.fragment_control.FragmentSettingsControl;
import com.dravenex.ios11.fragment_control.LibraryFragmentControl;
import com.dravenex.ios11.fragment_control.PlaylistFragmentControl;
import com.dravenex.ios11.fragment_control.SearchFragmentControl;
import com.dravenex.ios11.fragment_control.SongFragmentControl;
import com.dravenex.ios11.item_control.EqualizerDataControl;
import com.dravenex.ios11.manager_control.FolderManager;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.manager_control.SharePreRecentSearchControl;
import com.dravenex.ios11.manager_control.SharePreRecentlyManagerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.RecentControl;
import com.dravenex.ios11.model_control.RecentlyControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.model_control.ThemeMusicControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.theme_control.AsyncTaskLoadThemeFromJsonControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;

import company.librate.DialogFiveStars;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainActivityControl extends AppCompatActivity implements View.OnClickListener, LibraryAdapterControl.OnClickItemLibrary,
        OnClickItemSongRecyclerViewControl, CustomDialogDeleteControl.OnClickDeleteSongLibrary, AlbumAdapterControl.OnListenerItemAlbum,
        PlaylistSongAdapterControl.OnClickPlaylistItem, ArtistAdapterControl.OnClickItemArtists,
        CustomDialogBlurSongControl.OnListenerDialogBlur, View.OnTouchListener {
    /**
     * Bundle key for the Library row (ARTISTS or ALBUMS) passed to AlbumArtistsFragmentControl,
     * which opens both rows under the same tag.
     */
    public static final String POSITION = "POSITION";
    /**
     * Tells DetailAlbumArtistsFragmentControl which of TYPE_ALBUM, TYPE_ARTISTS or TYPE_PLAY_LIST
     * to show. The matching parcelable travels under KEY_DETAIL_ALBUM, KEY_DETAIL_ARTIST or
     * KEY_DETAIL_PLAYLIST.
     */
    public static final String KEY_POSITION_DETAIL = "KEY_POSITION_DETAIL";
    public static final String KEY_DETAIL_ALBUM = "KEY_DETAIL_ALBUM";
    public static final String KEY_DETAIL_ARTIST = "KEY_DETAIL_ARTIST";
    public static final String KEY_SONG_CURRENT = "KEY_SONG_CURRENT";
    public static final String KEY_CURRENT_SONG = "KEY_CURRENT_SONG";
    public static final String KEY_POSITION_PLAYLIST = "KEY_POSITION_PLAYLIST";
    public static final String KEY_DETAIL_PLAYLIST = "KEY_DETAIL_PLAYLIST";
    /**
     * Fragment tags. addFragmentAnimation also uses them as back stack entry names, and
     * removeFragment and removeFragmentNotAnimationAddPlaylist look fragments up by them.
     */
    private static final String TAG_FRAGMENT_EQUALIZER = "TAG_FRAGMENT_EQUALIZER";
    private static final String TAG_FRAGMENT_SETTINGS = "TAG_FRAGMENT_SETTINGS";
    public static final String TAG_FRAGMENT_LIBRARY = "TAG_FRAGMENT_LIBRARY";
    public static final String TAG_FRAGMENT_SEARCH = "TAG_FRAGMENT_SEARCH";
    public static final String TAG_FRAGMENT_PLAYLIST = "TAG_FRAGMENT_PLAYLIST";
    public static final String TAG_FRAGMENT_ALBUM_ARTISTS = "TAG_FRAGMENT_ALBUM_ARTISTS";
    public static final String TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS = "TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS";
    public static final String TAG_FRAGMENT_SONG = "TAG_FRAGMENT_SONG";
    public static final String TAG_FRAGMENT_ADD_PLAYLIST = "TAG_FRAGMENT_ADD_PLAYLIST";
    public static final String TAG_FRAGMENT_THEME = "TAG_FRAGMENT_THEME";
    /**
     * ratio is the smaller of the two axis scales; ratioWidth remains the width scale alone.
     */
    public static float ratio;
    /**
     * Both values are set in initViews against a 1080 by 1920 design. A 1080 by 1800 screen gives
     * ratio 1800/1920 = 0.9375 and ratioWidth 1.0. A 720 by 1280 screen gives 0.667 for both.
     */
    public static float ratioWidth;
    /**
     * Row positions in the Library list, as received by onClickItemLibrary.
     */
    public static final int PLAYLIST = 0;
    public static final int ARTISTS = 1;
    public static final int ALBUMS = 2;
    public static final int SONGS = 3;
    /**
     * Kinds of song list, passed as type to onClickItemSong and onRemoveSong. typeCurrent keeps
     * the last one used to fill the queue.
     */
    public static final int TYPE_ALL_SONG_PLAYING = 0;
    public static final int TYPE_ALL_SONG = 1;
    public static final int TYPE_ALBUM = 2;
    public static final int TYPE_ARTISTS = 3;
    public static final int TYPE_PLAY_LIST = 4;
    public static final int TYPE_NOT_CHANGE_SONG = 5;
    public static final int TYPE_SHUFFLE = 6;
    public static final int TYPE_SONG_RECENTLY = 7;
    public static final String KEY_TYPE = "KEY_TYPE";
    /**
     * Filled by ButterKnife.bind in onCreate through MainActivityControl$$ViewBinder, so these
     * fields are set before any init method runs.
     */
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.rb_library)
    RadioButton rbLibrary;
    @Bind(R.id.rb_playlist)
    RadioButton rbPlaylist;
    @Bind(R.id.rb_search)
    RadioButton rbSearch;
    @Bind(R.id.rb_setting)
    RadioButton rbSettings;
    @Bind(R.id.relative_layout)
    RelativeLayout relativeMusic;
    @Bind(R.id.relative_below)
    RelativeLayout relativeBelow;
    @Bind(R.id.view_list)
    RelativeLayout viewList;
    @Bind(R.id.img_song_play)
    ImageView imgSong;
    @Bind(R.id.txt_name_play)
    TextView txtNameSong;
    @Bind(R.id.txt_artist_play)
    TextView txtArtistSong;
    @Bind(R.id.img_play_pause)
    ImageView imgPlayPause;
    @Bind(R.id.img_next)
    ImageView imgNext;
    @Bind(R.id.relative_layout1)
    RelativeLayout relativeLayout1;
    @Bind(R.id.view)
    View view;
    @Bind(R.id.image_background)
    ImageView imageView;
    @Bind(R.id.ad_view)
    AdView mAdView;
    /**
     * Read from the KEY_FROM_SERVICE extra in getData. It is reset to -1 after it has caused a
     * jump to the player.
     */
    private int valueWhere;
    private BroadCastMainActivity broadCast;
    /**
     * Set in initFirstService just before the bind. onDestroy tests it to decide whether to
     * unbind.
     */
    public Intent serviceIntent;
    /**
     * Stays null until connection.onServiceConnected delivers the service instance. Every play,
     * next and queue edit here goes through it.
     */
    private ServiceMediaControl serviceMedia;
    private LibraryFragmentControl libraryFragment;
    private SearchFragmentControl searchFragment;
    private PlaylistFragmentControl playlistFragment;
    private FragmentEqualizerControl fragmentEqualizer;
    private DetailAlbumArtistsFragmentControl detailAlbumArtistsFragment;
    private SongFragmentControl songFragment;
    private String colorMusic;
    /**
     * Starts at -1, so the first song click never matches a type and always loads its list into
     * the queue.
     */
    private int typeCurrent = -1;
    /**
     * The list handed to serviceMedia.setArrSong. onClickItemSong clears and refills it in place
     * rather than replacing it.
     */
    private ArrayList<SongControl> listSongPlaying;
    private CustomDialogBlurAlbumPlaylistControl customDialogBlurAlbumPlaylist;
    private CustomDialogBlurSongControl customDialogBlurSong;
    /**
     * The last song given to updateUISong. Play/pause clicks are ignored while it is null.
     */
    private SongControl updateSong;
    private Thread thread;
    private DialogFiveStars dialogFiveStars;
    private AudioManager mAudioManager;
    /**
     * Y positions of the last down and move events on the mini-player, compared in onTouch to
     * detect an upward swipe.
     */
    private int yOld, yNew;
    private ComponentName mReceiverComponent;
    /**
     * -1 allows PlayActivityAppBar to be opened. Setting it to 2 blocks further opens from clicks
     * or swipe moves until onResume sets it back to -1.
     */
    private int checkJumpActivity = -1;
    /**
     * Receives the binder that ServiceMediaControl returns and takes the service instance from it.
     * A disconnect leaves serviceMedia as it was.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ServiceMediaControl.MyBinderMedia binderMedia = (ServiceMediaControl.MyBinderMedia) service;
            serviceMedia = binderMedia.getServiceMedia();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Runs once the theme JSON has loaded. The theme model must be stored before initViews,
     * because initThemeMain reads its colours and sets colorMusic, which setIconPlayPause needs.
     * getData runs first and may open the player at once.
     */
    private AsyncTaskLoadThemeFromJsonControl.ITFLoadThemeCallback itfLoadThemeCallback = new AsyncTaskLoadThemeFromJsonControl.ITFLoadThemeCallback() {
        @Override
        public void callBack(ThemeMusicControl themeMusic) {
            getData();
            ThemeControllerControl.getInstance().setThemeModel(themeMusic);
            loadDataTheFirstTime();
            // The rating dialog exists only from here on, and onBackPressed reads it.
            dialogFiveStars = new DialogFiveStars(MainActivityControl.this, "", getString(R.string.app_name), R.drawable.icon_144_control);
            initFirstService();
            initAdmobBanner();
            initViews();
            initListener();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the status bar, with stable insets, so the layout does not
        // jump when the bars change.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        setContentView(R.layout.activity_main_control);
        // Must follow setContentView, because the bound ids are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // Everything else waits for itfLoadThemeCallback.
        loadThemeFromJson();
    }

    private void loadThemeFromJson() {
        ThemeControllerControl.loadThemeFromJson(this, itfLoadThemeCallback);
    }

    /**
     * All clicks go through onClick, which tells the views apart by id. relativeMusic also gets
     * onTouch to detect an upward swipe.
     */
    private void initListener() {
        rbLibrary.setOnClickListener(this);
        rbPlaylist.setOnClickListener(this);
        rbSettings.setOnClickListener(this);
        rbSearch.setOnClickListener(this);
        relativeMusic.setOnClickListener(this);
        relativeMusic.setOnTouchListener(this);
        imgPlayPause.setOnClickListener(this);
        imgNext.setOnClickListener(this);
    }

    /**
     * Computes the screen scale, applies the theme, and shows the Library tab. It shows or hides
     * the mini-player depending on whether the service already holds a song, then registers the
     * broadcast and media-button receivers.
     */
    private void initViews() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screen_width = display.getWidth();
        int screen_height = display.getHeight();
        // A 1080 by 2160 screen gives ratio 1.125 and ratioWidth 1.0. Math.min then keeps 1.0, so
        // content scaled by ratio fits the narrower axis.
        ratio = (float) screen_height / 1920;
        ratioWidth = (float) screen_width / 1080;
        ratio = Math.min(ratio, ratioWidth);
        // Must come before updateUISong below, because it sets colorMusic, which setIconPlayPause
        // compares against.
        initThemeMain();
        listSongPlaying = new ArrayList<>();
        libraryFragment = LibraryFragmentControl.newInstance();
        rbLibrary.setChecked(true);
        // Library is the start tab. It replaces the container without a back stack entry, so Back
        // at this point reaches onBackPressed with an empty stack.
        addFragmentStart(libraryFragment, TAG_FRAGMENT_LIBRARY);
        // The bar is shown only when isRunningService is 1 and MusicPlayerControl holds a song. In
        // every other case it is hidden.
        if (ServiceMediaControl.isRunningService == 1) {
            SongControl songControl = MusicPlayerControl.getInstance().getSong();
            if (songControl == null) {
                relativeBelow.setVisibility(View.GONE);
            } else {

                relativeBelow.setVisibility(View.VISIBLE);

                updateUISong(songControl);
            }

        } else {
            relativeBelow.setVisibility(View.GONE);
        }
        // relativeLayout1 is made visible here only alongside the bar. Otherwise it keeps whatever
        // visibility the layout gives it.
        if (relativeBelow.getVisibility() == View.VISIBLE) {
            relativeLayout1.setVisibility(View.VISIBLE);
        }
        setUpRadioButton();
        initBroadCast();
        initHeadset();
        FolderManager folderManager = new FolderManager(this);
        folderManager.execute();
    }

    private void initAdmobBanner() {
        MobileAds.initialize(this, getString(R.string.appID));
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Routes media button events to HeadsetBroadcastReceiver. The fore_service broadcast
     * unregisters the same component.
     */
    private void initHeadset() {
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        mReceiverComponent = new ComponentName(this, HeadsetBroadcastReceiver.class);
        mAudioManager.registerMediaButtonEventReceiver(mReceiverComponent);
    }

    /**
     * Requests lasting music focus with focusChangeListener, which then reacts to later focus
     * changes.
     */
    private void initSound() {
        mAudioManager.requestAudioFocus(focusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * Full gain restores volume to 1.0 on both channels and starts the player. Ducking lowers the
     * volume to 0.2. The switch has no case for any other focus change.
     */
    private AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {

            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

            switch (focusChange) {

                case AudioManager.AUDIOFOCUS_GAIN:
                    MusicPlayerControl.getInstance().getMediaPlayer().setVolume(1.0f, 1.0f);
                    MusicPlayerControl.getInstance().getMediaPlayer().start();

                    break;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                    MusicPlayerControl.getInstance().getMediaPlayer().setVolume(0.2f, 0.2f);

                    break;

            }
        }
    };

    /**
     * A custom theme value of 1 draws an asset image as the background. Other values colour the
     * list area and tab bar from the theme. colorMusic then picks the blue icon set or the red
     * one.
     */
    private void initThemeMain() {
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(this) == 1) {
            HelpUtilsControl.setImageFromAsset(this, imageView);
        } else {
            viewList.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
            radioGroup.setBackgroundColor(ThemeControllerControl.getInstance().getColorRadioGroup());
        }

        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        relativeBelow.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getColorBelowMusic(), this));
        relativeLayout1.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getColorBelowMusic(), this));
        txtNameSong.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        colorMusic = ThemeControllerControl.getInstance().getColorMusicString();
        // The blue set uses a white next icon. The other branch also sets the status bar colour
        // and uses gray icons.
        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            rbLibrary.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_library_blue_control, 0, 0);
            rbSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_search_blue_control, 0, 0);
            rbPlaylist.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_equalizer_blue_control, 0, 0);
            rbSettings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_settings_blue_iplayer, 0, 0);
            rbLibrary.setTextColor(ContextCompat.getColorStateList(AppControllerControl.getContext(), R.color.sel_radio_button_color_blue_control));
            rbSearch.setTextColor(ContextCompat.getColorStateList(AppControllerControl.getContext(), R.color.sel_radio_button_color_blue_control));
            rbPlaylist.setTextColor(ContextCompat.getColorStateList(AppControllerControl.getContext(), R.color.sel_radio_button_color_blue_control));
            rbSettings.setTextColor(ContextCompat.getColorStateList(AppControllerControl.getContext(), R.color.sel_radio_button_color_blue_control));
            Glide.with(MainActivityControl.this).load(R.drawable.ic_next_white_control)
                    .override(60, 60)
                    .into(imgNext);

        } else {
            // Only this branch sets the status bar colour.
            HelpUtilsControl.setColorStatusBar(this, ContextCompat.getColor(this, R.color.colorStatusBar));

            rbLibrary.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_library_red_control, 0, 0);
            rbSearch.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_search_red_control, 0, 0);
            rbPlaylist.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_equalizer_red_control, 0, 0);
            rbSettings.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.sel_radio_button_drawable_settings_red_control, 0, 0);
            rbLibrary.setTextColor(ContextCompat.getColorStateList(AppControllerControl.getContext(), R.color.sel_radio_button_color_red_control));
            rbSearch.setTextColor(ContextCompat.getColorStateList(AppControllerControl.getContext(), R.color.sel_radio_button_color_red_control));
            rbPlaylist.setTextColor(ContextCompat.getColorStateList(AppControllerControl.getContext(), R.color.sel_radio_button_color_red_control));
            rbSettings.setTextColor(ContextCompat.getColorStateList(AppControllerControl.getContext(), R.color.sel_radio_button_color_red_control));
            Glide.with(MainActivityControl.this).load(R.drawable.ic_next_gray_control)
                    .override(60, 60)
                    .into(imgNext);
        }
    }

    /**
     * Closes the keyboard first. At the root, with no back stack entries, Back shows the rating
     * dialog instead of leaving as long as isRate is false. Otherwise it pops a screen or finishes
     * as usual.
     */
    @Override
    public void onBackPressed() {
        HelpUtilsControl.closeSoftKeyboard(this);
        if (isBackStackEmpty() && dialogFiveStars.isRate() == false) {
            dialogFiveStars.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Listens for the actions the service and other screens send. The receiver is unregistered in
     * onDestroy.
     */
    public void initBroadCast() {
        broadCast = new BroadCastMainActivity();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dravenex.ios11.next");
        intentFilter.addAction("com.dravenex.ios11.prev");
        intentFilter.addAction("com.dravenex.ios11.play");
        intentFilter.addAction("com.dravenex.ios11.clicksong");
        intentFilter.addAction("com.dravenex.ios11.fore_service");
        intentFilter.addAction("com.dravenex.ios11.removesong");
        intentFilter.addAction("com.dravenex.ios11.addplaylist");
        registerReceiver(broadCast, intentFilter);
    }

    /**
     * Keeps the mini-player in step with the service. next, prev and clicksong carry a SongControl
     * as a serializable extra under "next", "prev" and "CLICK_ITEM_SONG" and redraw the bar. play
     * only refreshes the play/pause icon. addplaylist opens the add-to-playlist screen for the
     * song under "ADD_SONG".
     */
    public class BroadCastMainActivity extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            SongControl songControl;
            String action = intent.getAction();
            switch (action) {
                case "com.dravenex.ios11.next":
                    songControl = (SongControl) intent.getExtras().getSerializable("next");
                    updateUISong(songControl);
                    break;
                case "com.dravenex.ios11.prev":
                    songControl = (SongControl) intent.getExtras().getSerializable("prev");
                    updateUISong(songControl);
                    break;

                case "com.dravenex.ios11.play":
                    setIconPlayPause();
                    break;
                case "com.dravenex.ios11.clicksong":
                    songControl = (SongControl) intent.getExtras().getSerializable("CLICK_ITEM_SONG");
                    updateUISong(songControl);
                    break;
                case "com.dravenex.ios11.fore_service":
                    // Only when isRunningService is 2 does this animate the bar and drop the
                    // media-button receiver. The line after the if then hides the bar in every case.
                    if (ServiceMediaControl.isRunningService == 2) {
                        relativeBelow.setVisibility(View.VISIBLE);
                        relativeLayout1.setVisibility(View.GONE);
                        Animation animation = AnimationUtils.loadAnimation(MainActivityControl.this, R.anim.h_fragment_pop_exit_control);
                        relativeBelow.startAnimation(animation);
                        try {
                            mAudioManager.unregisterMediaButtonEventReceiver(mReceiverComponent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    relativeBelow.setVisibility(View.GONE);
                    break;
                // Received, but it changes nothing on this screen.
                case "com.dravenex.ios11.removesong":
                    break;
                case "com.dravenex.ios11.addplaylist":
                    onClickAdd((SongControl) intent.getExtras().getSerializable("ADD_SONG"));
                    break;
            }
        }
    }

    /**
     * Unregistration is wrapped in try, so a receiver that is not registered only prints a stack
     * trace.
     */
    @Override
    protected void onDestroy() {
        if (broadCast != null) {
            try {
                unregisterReceiver(broadCast);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // serviceIntent is set just before the bind, so it marks that there is a binding to
        // release, also when the service has not connected yet.
        if (serviceIntent != null) {
            unbindService(connection);
        }
        super.onDestroy();
    }


    /**
     * From API 16 on, imgSong is shared under the transition_image name, so the artwork animates
     * into PlayActivityAppBar. Older versions start it without a transition.
     */
    public void nextActivityTransition() {
        Intent intent = new Intent();
        intent.setClass(this, PlayActivityAppBar.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptionsCompat options = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(this, imgSong, this.getString(R.string.transition_image));
            startActivity(intent, options.toBundle());
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Applies the bundled font to three of the four tab buttons. rbSettings keeps its layout font.
     */
    private void setUpRadioButton() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/ios.otf");
        rbLibrary.setTypeface(font);
        rbPlaylist.setTypeface(font);
        rbSearch.setTypeface(font);
    }

    /**
     * Writes a default equalizer of (false, 0) as JSON only when the key holds nothing. A saved
     * equalizer is left as it is.
     */
    public void loadDataTheFirstTime() {
        SharedPreferences mSharedPreferences = getSharedPreferences("name_share_equalizer", MODE_PRIVATE);
        String json = mSharedPreferences.getString("key_equalizer", "");
        if (json.equals("")) {
            EqualizerDataControl equalizer = new EqualizerDataControl(false, 0);
            Gson gson = new Gson();
            mSharedPreferences.edit().putString("key_equalizer", gson.toJson(equalizer)).apply();
        }
    }

    /**
     * Used for tab switches. replace drops whatever the container held, and without a back stack
     * entry the switch cannot be undone with Back. commitAllowingStateLoss avoids an exception if
     * state was already saved.
     */
    public void addFragmentStart(Fragment fragment, String tagFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.view_list, fragment, tagFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Adds on top of the current tab and records a back stack entry under the tag. Back pops it,
     * and isBackStackEmpty counts these entries.
     */
    public void addFragmentAnimation(Fragment fragment, String tagFragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The first pair animates the add, and the second pair runs when Back pops the entry.
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_control,
                R.anim.slide_out_control,
                R.anim.slide_in_control,
                R.anim.slide_out_control
        );
        fragmentTransaction.add(R.id.view_list, fragment, tagFragment);
        fragmentTransaction.addToBackStack(tagFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Zero entries means only a tab fragment is showing, which onBackPressed treats as the root.
     */
    public boolean isBackStackEmpty() {
        int check = getSupportFragmentManager().getBackStackEntryCount();
        if (check == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the tagged fragment without animation. It then calls the fragment's onDestroy
     * directly, right after commit only schedules the removal. A missing tag does nothing.
     */
    public void removeFragmentNotAnimationAddPlaylist(String tagFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagFragment);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment.onDestroy();
        }
    }

    /**
     * Same as removeFragmentNotAnimationAddPlaylist, but the removal fades and slides out.
     */
    public void removeFragment(String tagFragment) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tagFragment);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_out_control, R.anim.slide_out_control)
                    .remove(fragment)
                    .commit();
            fragment.onDestroy();
        }
    }

    /**
     * Each tab click builds a new fragment and replaces the container, so the previous tab's state
     * is not kept. The bar itself opens the player, guarded by checkJumpActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout:
                if (checkJumpActivity == -1) {
                    checkJumpActivity = 2;
                    nextActivityTransition();
                }
                break;
            case R.id.img_play_pause:
                // No song shown yet means there is nothing to toggle.
                if (updateSong != null) {
                    serviceMedia.handlerPlayAndPause();
                }
                break;
            case R.id.img_next:
                serviceMedia.handlerNext();
                break;
            case R.id.rb_library:
                libraryFragment = LibraryFragmentControl.newInstance();
                addFragmentStart(libraryFragment, TAG_FRAGMENT_LIBRARY);
                break;
            case R.id.rb_search:
                searchFragment = SearchFragmentControl.newInstance();
                addFragmentStart(searchFragment, TAG_FRAGMENT_SEARCH);
                break;
            case R.id.rb_playlist:
                fragmentEqualizer = FragmentEqualizerControl.newInstance();
                addFragmentStart(fragmentEqualizer, TAG_FRAGMENT_EQUALIZER);
                break;
            case R.id.rb_setting:
                FragmentSettingsControl fragmentSettings = FragmentSettingsControl.newInstance();
                addFragmentStart(fragmentSettings, TAG_FRAGMENT_SETTINGS);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkJumpActivity = -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * ARTISTS and ALBUMS open the same fragment class under the same tag and differ only by the
     * POSITION value, 1 or 2. All four rows push onto the back stack.
     */
    @Override
    public void onClickItemLibrary(int position) {
        switch (position) {
            case PLAYLIST:
                // The playlist screen gets no song and mode TYPE_ALL_SONG (1). onClickAdd uses
                // mode 2 for adding a song.
                playlistFragment = PlaylistFragmentControl.newInstance(null, TYPE_ALL_SONG);
                addFragmentAnimation(playlistFragment, TAG_FRAGMENT_PLAYLIST);
                break;
            case ARTISTS:
                Bundle bundleArtists = new Bundle();
                bundleArtists.putInt(POSITION, position);
                AlbumArtistsFragmentControl albumArtistsFragment = AlbumArtistsFragmentControl.newInstance(bundleArtists);
                addFragmentAnimation(albumArtistsFragment, TAG_FRAGMENT_ALBUM_ARTISTS);
                break;
            case ALBUMS:
                Bundle bundleAlbum = new Bundle();
                bundleAlbum.putInt(POSITION, position);
                AlbumArtistsFragmentControl albumsFragment = AlbumArtistsFragmentControl.newInstance(bundleAlbum);
                addFragmentAnimation(albumsFragment, TAG_FRAGMENT_ALBUM_ARTISTS);
                break;
            case SONGS:
                songFragment = SongFragmentControl.newInstance();
                addFragmentAnimation(songFragment, TAG_FRAGMENT_SONG);
                break;
        }

    }

    /**
     * Debounced song click. Only a click made while timeClick is 0 reloads the queue if needed,
     * sets the index and plays. It then starts a thread that counts timeClick down from 50 with 10
     * ms sleeps, about 500 ms. Clicks during that window play nothing and reset the count to 50,
     * which extends the window. Exceptions are printed and swallowed.
     */
    @Override
    public void onClickItemSong(SongControl songControl, int positionSong, int type, int typeSearch, ArrayList<SongControl> listSong) {
        try {
            if (timeClick == 0) {
                // The queue is rebuilt when isRunningService is 2, when the list type changed, or
                // when the list differs element by element under ArrayList.equals. Otherwise the
                // existing queue is kept and only the index moves.
                if (ServiceMediaControl.isRunningService == 2 || typeCurrent != type || !listSongPlaying.equals(listSong)) {
                    listSongPlaying.clear();
                    listSongPlaying.addAll(listSong);
                    serviceMedia.setArrSong(listSongPlaying);
                    typeCurrent = type;
                }
                if (typeSearch == SearchFragmentControl.TYPE_SEARCH) {
                    // A click from search results saves the current query text as a recent search
                    // and hides the keyboard.
                    SharePreRecentSearchControl.getInstance().saveRecently(new RecentControl(searchFragment.getEdtSearch().getText().toString()));
                    HelpUtilsControl.closeSoftKeyboard(this);
                }
                // Positions from the all-songs list are one ahead of the queue index, so
                // positionSong 3 gives index 2. Other lists map one to one.
                if (type == TYPE_ALL_SONG) {
                    ServiceMediaControl.index = positionSong - 1;
                } else {
                    ServiceMediaControl.index = positionSong;
                }
                handlingPlaySong(songControl, ServiceMediaControl.PLAY);
            }
            // Ignore further clicks until the countdown thread has run timeClick down to zero
            if (timeClick == 0) {
                // 50 steps of 10 ms give about 500 ms before another click is accepted.
                timeClick = 50;
                isRun = true;
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while (true) {
                            if (isRun) {
                                if (timeClick != 0) {
                                    --timeClick;
                                    try {
                                        Thread.sleep(10);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    isRun = false;
                                    break;
                                }
                            } else {
                                break;
                            }

                        }
                    }
                });
                thread.start();
            } else {
                // A click inside the window restarts the countdown from 50 instead of starting a
                // second thread.
                if (thread != null) {
                    timeClick = 50;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Volatile, because the UI thread and the countdown thread both read and write them.
     */
    private volatile int timeClick = 0;
    private volatile boolean isRun = true;

    /**
     * Vibrates for 50 ms and opens the song options dialog. The dialog is kept in
     * customDialogBlurSong so onClickPlayNext and onClickPlayLater can dismiss it.
     */
    @Override
    public void onLongClickItemSong(SongControl songControl, int position, int type) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(50);
        customDialogBlurSong = CustomDialogBlurSongControl.newInstance(songControl, type);
        customDialogBlurSong.setOnListenerDialogBlur(this);
        customDialogBlurSong.show(getSupportFragmentManager(), "blur_fragment_song");
    }

    @Override
    public void onLongClickItemAlbum(AlbumControl albumControl, int position) {

    }

    @Override
    public void onRemoveSong(int type, String path, boolean checkDelete) {
        // Removes every queue entry whose data path equals path. With queue [A,B,C] and index 2 (C
        // playing), removing B at 1 gives [A,C] with index 1, still C.
        for (int i = 0; i < serviceMedia.getArrSong().size(); i++) {
            if (serviceMedia.getArrSong().get(i).getDataSong().equals(path)) {
                serviceMedia.getArrSong().remove(i);
                // At or before the playing row, as PlayActivityAppBar.onRemoveItem does: Next then
                // plays the song that followed the removed one.
                if (i <= ServiceMediaControl.index) {
                    ServiceMediaControl.index--;
                }
                // Steps back so the element shifted into i is checked too. Removing path B from
                // [A,B,B,C] removes both copies and leaves [A,C].
                i--;
            }
        }
        // After a deletion, the library's recently played list is refreshed.
        if (checkDelete && libraryFragment != null) {
            libraryFragment.updateRecyclerRecently();
        }

        // Refreshes whichever list the song was removed from. The detail or song fragment is
        // updated only if one has been created.
        switch (type) {
            case TYPE_PLAY_LIST:
                if (detailAlbumArtistsFragment != null) {
                    detailAlbumArtistsFragment.updatePlayList();
                }
                break;
            case TYPE_ARTISTS:
                if (detailAlbumArtistsFragment != null) {
                    detailAlbumArtistsFragment.updateArtistList();
                }
                break;
            case TYPE_ALBUM:
                if (detailAlbumArtistsFragment != null) {
                    detailAlbumArtistsFragment.updateAlbumList();
                }
                break;
            case TYPE_ALL_SONG:
                if (songFragment != null) {
                    songFragment.updateDeleteSong();
                }
                break;
        }
    }

    /**
     * If the bar is hidden, it slides in, and relativeLayout1 appears only once that animation
     * ends. The song then plays through the service with the given status and is stored in the
     * recently played list with a timestamp, and the library's recents are redrawn.
     */
    public void handlingPlaySong(SongControl songControl, int statusPlay) {
        if (relativeBelow.getVisibility() == View.GONE) {
            relativeBelow.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(MainActivityControl.this, R.anim.h_fragment_enter_control);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    relativeLayout1.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            relativeBelow.startAnimation(animation);
        }

        ServiceMediaControl.statusPlayMusic = statusPlay;
        serviceMedia.playAudioClickItem(songControl);
        RecentlyControl recently = new RecentlyControl(getStringCurrentDate(), songControl);
        SharePreRecentlyManagerControl.getInstance().saveRecently(recently);
        libraryFragment.updateRecyclerRecently();
    }

    /**
     * Fields run from year down to second and are zero-padded, so comparing these strings as text
     * orders them by time.
     */
    private String getStringCurrentDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd/HH/mm/ss");
        return simpleDateFormat.format(new Date());
    }

    /**
     * Always stores the song, even null, which disables play/pause. A null song leaves the bar's
     * views as they were. Any exception while drawing is ignored.
     */
    public void updateUISong(SongControl songControl) {
        try {
            updateSong = songControl;
            if (songControl != null) {
                setIconPlayPause();
                Glide.with(MainActivityControl.this).load(songControl.getImageSong()).error(R.drawable.ic_error_song_control)
                        .override(120, 120)
                        .into(imgSong);
                txtNameSong.setText(songControl.getNameSong());
                // The selected state is what lets a TextView with marquee ellipsizing scroll a
                // long title.
                txtNameSong.setSelected(true);
                txtArtistSong.setText(songControl.getArtistSong());
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * Shows the pause icon while statusPlayMusic is PLAY and the play icon otherwise. The blue
     * theme uses white icons and other themes gray ones.
     */
    public void setIconPlayPause() {
        if (ServiceMediaControl.statusPlayMusic == ServiceMediaControl.PLAY) {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                Glide.with(MainActivityControl.this).load(R.drawable.ic_pause_white_control)
                        .override(60, 60)
                        .into(imgPlayPause);
            } else {
                Glide.with(MainActivityControl.this).load(R.drawable.ic_pause_gray_control)
                        .override(60, 60)
                        .into(imgPlayPause);
            }

        } else {
            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                Glide.with(MainActivityControl.this).load(R.drawable.ic_play_gray_white_control)
                        .override(60, 60)
                        .into(imgPlayPause);
            } else {
                Glide.with(MainActivityControl.this).load(R.drawable.ic_play_gray_control)
                        .override(60, 60)
                        .into(imgPlayPause);
            }
        }
    }

    /**
     * Starts the service before binding it, so the service keeps running after onDestroy unbinds.
     * The action_none action goes to the service with the start request.
     */
    public void initFirstService() {
        serviceIntent = new Intent();
        serviceIntent.setClass(AppControllerControl.getContext(), ServiceMediaControl.class);
        serviceIntent.setAction("com.dravenex.ios11.action_none");
        startService(serviceIntent);
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);
    }

    /**
     * A click from search results also saves the query and closes the keyboard. The new detail
     * fragment is kept in detailAlbumArtistsFragment, so onRemoveSong can refresh it.
     */
    @Override
    public void onClickItemAlbum(AlbumControl albumControl, int position, int type) {
        if (type == SearchFragmentControl.TYPE_SEARCH) {
            SharePreRecentSearchControl.getInstance().saveRecently(new RecentControl(searchFragment.getEdtSearch().getText().toString()));
            HelpUtilsControl.closeSoftKeyboard(this);
        }
        Bundle bundleAlbum = new Bundle();
        bundleAlbum.putInt(KEY_POSITION_DETAIL, TYPE_ALBUM);
        bundleAlbum.putParcelable(KEY_DETAIL_ALBUM, albumControl);
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentControl.newInstance(bundleAlbum);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    /**
     * Same flow as onClickItemAlbum, but with TYPE_ARTISTS and the artist parcel.
     */
    @Override
    public void onClickItemArtists(ArtistControl artistControl, int position, int type) {
        if (type == SearchFragmentControl.TYPE_SEARCH) {
            SharePreRecentSearchControl.getInstance().saveRecently(new RecentControl(searchFragment.getEdtSearch().getText().toString()));
            HelpUtilsControl.closeSoftKeyboard(this);
        }
        Bundle bundleArtist = new Bundle();
        bundleArtist.putInt(KEY_POSITION_DETAIL, TYPE_ARTISTS);
        bundleArtist.putParcelable(KEY_DETAIL_ARTIST, artistControl);
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentControl.newInstance(bundleArtist);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    /**
     * Besides the playlist parcel, the detail screen gets the playlist's list position under
     * KEY_POSITION_PLAYLIST.
     */
    @Override
    public void onClickItemPlaylist(PlaylistSongControl playlistSong, int position) {
        Bundle bundlePlaylist = new Bundle();
        bundlePlaylist.putInt(KEY_POSITION_DETAIL, TYPE_PLAY_LIST);
        bundlePlaylist.putInt(KEY_POSITION_PLAYLIST, position);
        bundlePlaylist.putParcelable(KEY_DETAIL_PLAYLIST, playlistSong);
        detailAlbumArtistsFragment = DetailAlbumArtistsFragmentControl.newInstance(bundlePlaylist);
        addFragmentAnimation(detailAlbumArtistsFragment, TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
    }

    @Override
    public void onClickItemPlaylistAddSong(String dateAdded) {
        String namePlaylistMessage;
        // Adds PlaylistFragmentControl.song to the playlist added at dateAdded and saves. Then the
        // add screen closes and a confirmation is shown for 2000 ms.
        namePlaylistMessage = SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).addSongToPlaylist(PlaylistFragmentControl.song, dateAdded);
        SharePreSongManagerControl.getInstanceFavorite(AppControllerControl.getContext()).savePlaylist();
        // The removal does not drop the back stack entry that addFragmentAnimation recorded. The
        // onBackPressed call that follows sees a non-empty stack and pops it.
        removeFragmentNotAnimationAddPlaylist(TAG_FRAGMENT_ADD_PLAYLIST);
        onBackPressed();
        final CustomDialogAddedControl customDialogAdded = new CustomDialogAddedControl(this, namePlaylistMessage);
        WindowManager.LayoutParams wmlp = customDialogAdded.getWindow().getAttributes();
        wmlp.gravity = Gravity.CENTER;
        customDialogAdded.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                customDialogAdded.dismiss();
            }
        }, 2000);
    }

    /**
     * Opens the playlist options dialog at the bottom with the slide-up style. Delete and rename
     * both broadcast UPDATE_RECYCLER_VIEW_PLAYLIST so the playlist list reloads. The listeners are
     * attached after show.
     */
    @Override
    public void onClickMorePlaylist(final PlaylistSongControl plSong) {
        final CustomDialogPlaylistControl customDialogPlaylist = new CustomDialogPlaylistControl(this, plSong);
        WindowManager.LayoutParams wmlp = customDialogPlaylist.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.windowAnimations = R.style.animation_up;
        customDialogPlaylist.show();
        customDialogPlaylist.setOnListenerDialogBlur(this);
        customDialogPlaylist.setOnListenerPlaylistDialog(new CustomDialogPlaylistControl.OnListenerPlaylistDialog() {
            @Override
            public void onDeletePlaylist() {
                sendBroadcast(new Intent(PlaylistFragmentControl.UPDATE_RECYCLER_VIEW_PLAYLIST));
            }

            @Override
            public void onRenamePlaylist() {
                sendBroadcast(new Intent(PlaylistFragmentControl.UPDATE_RECYCLER_VIEW_PLAYLIST));
            }
        });
    }

    @Override
    public void onLongClickItemArtists(ArtistControl artistControl, int position) {

    }

    @Override
    public void onClickAdd(SongControl songControl) {
        // Type 2 opens the playlist screen in add-song mode under TAG_FRAGMENT_ADD_PLAYLIST, which
        // onClickItemPlaylistAddSong removes.
        PlaylistFragmentControl playlistFragment = PlaylistFragmentControl.newInstance(songControl, 2);
        addFragmentAnimation(playlistFragment, TAG_FRAGMENT_ADD_PLAYLIST);
    }

    /**
     * With an empty or null queue, the song is added to listSongPlaying, set as the queue, given
     * index 0 and played at once. Otherwise it goes right after the current song: with index 2 it
     * lands at position 3, so Next plays it. The options dialog is dismissed even if the edit
     * threw.
     */
    @Override
    public void onClickPlayNext(SongControl songControl) {
        try {
            int position;
            if (serviceMedia.getArrSong() == null || serviceMedia.getArrSong().size() == 0) {
                listSongPlaying.add(songControl);
                serviceMedia.setArrSong(listSongPlaying);
                ServiceMediaControl.index = 0;
                handlingPlaySong(songControl, ServiceMediaControl.PLAY);
            } else {
                position = ServiceMediaControl.index + 1;
                if (serviceMedia.getArrSong().size() == 0) {
                    serviceMedia.getArrSong().add(songControl);
                } else {
                    serviceMedia.getArrSong().add(position, songControl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        customDialogBlurSong.dismiss();

    }

    /**
     * Same empty-queue handling as onClickPlayNext. Otherwise the song is appended at the end, so
     * a queue of 4 puts it at position 4.
     */
    @Override
    public void onClickPlayLater(final SongControl songControl) {
        try {
            int position;
            if (serviceMedia.getArrSong() == null || serviceMedia.getArrSong().size() == 0) {
                listSongPlaying.add(songControl);
                serviceMedia.setArrSong(listSongPlaying);
                ServiceMediaControl.index = 0;
                handlingPlaySong(songControl, ServiceMediaControl.PLAY);
            } else {
                position = serviceMedia.getArrSong().size();
                serviceMedia.getArrSong().add(position, songControl);
            }
            // Sits inside the try, so an exception earlier in the method leaves the dialog open.
            customDialogBlurSong.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the player once on an upward drag longer than touch_music, which getDimension returns
     * in pixels. A press at y 300 that moves to y 150 gives a difference of 150 and opens the
     * player if touch_music is below that.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                yOld = y;
                break;
            case MotionEvent.ACTION_MOVE:
                yNew = y;
                if ((yOld - yNew) > getResources().getDimension(R.dimen.touch_music)) {
                    if (checkJumpActivity == -1) {
                        checkJumpActivity = 2;
                        nextActivityTransition();
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the bar's click listener still works.
        return false;
    }

    /**
     * When the launching intent carries KEY_FROM_SERVICE 1, the player screen is opened straight
     * away, on top of this one.
     */
    public void getData() {
        if (getIntent() != null) {
            valueWhere = getIntent().getIntExtra("KEY_FROM_SERVICE", -1);
            if (valueWhere == 1) {
                Intent intent = new Intent();
                intent.setClass(this, PlayActivityAppBar.class);
                startActivity(intent);
                valueWhere = -1;
            }
        }
    }
}
