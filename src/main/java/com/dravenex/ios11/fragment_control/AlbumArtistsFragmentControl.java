/*
 * Shows either an artist list or an album grid, chosen by the int POSITION argument, inside a
 * swipe-back fragment with a collapsing app bar. onCreateView takes three callbacks from the host
 * activity and binds the views. onViewCreated then shows a full-screen ad, applies theme colors,
 * builds the recycler view for the chosen mode and attaches listeners. Data loads through a
 * manager started 300 ms later, and its completion callback fills the list, toggles the
 * empty-state image and stops the spinner. The play and shuffle buttons load the songs of the
 * first or a random entry into the shared arrayList and hand them to the activity, and the sort
 * dialog reorders albums in place.
 */
package com.dravenex.ios11.fragment_control;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.haitv.admob.AdmobController;
import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.adapter_control.AlbumAdapterControl;
import com.dravenex.ios11.adapter_control.ArtistAdapterControl;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSSemiBoldControl;
import com.dravenex.ios11.dialog_control.CustomDialogSortAlbumControl;
import com.dravenex.ios11.manager_control.AlbumManagerControl;
import com.dravenex.ios11.manager_control.ArtistManagerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.manager_control.SongManagerControl;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

/**
 * Implements OnClickListener itself, so one onClick switch serves both the back row and the sort
 * label; the play and shuffle buttons get their own anonymous listeners.
 */
public class AlbumArtistsFragmentControl extends SwipeBackFragment implements View.OnClickListener {

    @Bind(R.id.recycler_album_artist)
    RecyclerView recyclerView;
    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;
    @Bind(R.id.txt_title)
    TextIOSBoldControl txtTitle;
    /**
     * The view with id title is the app bar's background container, recolored by the theme when no
     * custom background image is used.
     */
    @Bind(R.id.title)
    LinearLayout linearBackGroundAppbar;
    @Bind(R.id.txt_title_1)
    TextIOSBoldControl txtTitle1;
    @Bind(R.id.txt_sort)
    TextIOSLightControl txtSort;
    @Bind(R.id.linear_play)
    LinearLayout linearPlay;
    @Bind(R.id.linear_shuffle)
    LinearLayout linearShuffle;
    /**
     * Hosts the frame animation shown while data loads; it is hidden when the manager reports
     * completion.
     */
    @Bind(R.id.img_progress)
    ImageView imgProgress;
    /**
     * Row holding the play and shuffle buttons; hidden in artist mode.
     */
    @Bind(R.id.relative_2)
    LinearLayout linearPlayShuffle;
    @Bind(R.id.relative_background_album_artist)
    RelativeLayout relativeBackground;
    @Bind(R.id.linear_shuffle_background)
    LinearLayout linearShuffleBackground;
    @Bind(R.id.linear_play_background)
    LinearLayout linearPlayBackground;
    @Bind(R.id.view)
    View viewLine;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.img_play)
    ImageView imgPlay;
    @Bind(R.id.img_shuffle)
    ImageView imgShuffle;
    @Bind(R.id.txt_play)
    TextIOSSemiBoldControl txtPlay;
    @Bind(R.id.txt_shuffle)
    TextIOSSemiBoldControl txtShuffle;
    @Bind(R.id.txt_back_library)
    TextIOSLightControl txtBackLibrary;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    /**
     * Empty-state image, shown with an album-specific or artist-specific drawable when a load
     * returns nothing.
     */
    @Bind(R.id.img_no_album_artist)
    ImageView imgNoAlbumArtist;
    @Bind(R.id.image_background)
    ImageView imageView;
    @Bind(R.id.collapsing)
    CollapsingToolbarLayout collapsing;

    private ArtistAdapterControl artistAdapter;
    /**
     * Backing list the artist adapter is built on; it is refilled in place, never replaced, so the
     * adapter keeps seeing it. It is set only in artist mode and stays null in album mode.
     */
    private ArrayList<ArtistControl> arrayArtists;
    private ArtistManagerControl artistManager;

    private AlbumAdapterControl albumAdapter;
    /**
     * Album counterpart of arrayArtists, set only in album mode; the sort methods reorder it in
     * place.
     */
    private ArrayList<AlbumControl> arrayAlbums;
    private AlbumManagerControl albumManager;

    /**
     * Mode read from the arguments in initRecyclerView, or -1 when absent; for -1 no list, loader
     * or button handler is set up.
     */
    private int position;
    /**
     * Songs of the latest play or shuffle request. Each click clears it first, and this same list
     * object is passed to the activity callback.
     */
    public ArrayList<SongControl> arrayList;
    /**
     * Picks which artist or album to shuffle. It is created in initializeViews, so the shuffle
     * listeners depend on that having run.
     */
    private Random random;
    private AlbumAdapterControl.OnListenerItemAlbum onListenerItemAlbum;
    private ArtistAdapterControl.OnClickItemArtists onClickItemArtists;


    /**
     * args should carry the int POSITION that selects artist or album mode; without it the
     * fragment shows no list.
     */
    public static AlbumArtistsFragmentControl newInstance(Bundle args) {
        AlbumArtistsFragmentControl fragment = new AlbumArtistsFragmentControl();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Activity callback that receives the chosen song, its index, the play type and the full song
     * list.
     */
    private OnClickItemSongRecyclerViewControl onClickItemSongRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All three casts assume the host activity implements these interfaces; an activity that
        // does not fails here with a ClassCastException before anything is inflated.
        onListenerItemAlbum = (AlbumAdapterControl.OnListenerItemAlbum) getActivity();
        onClickItemArtists = (ArtistAdapterControl.OnClickItemArtists) getActivity();
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewControl) getActivity();
        View view = inflater.inflate(R.layout.fragment_album_artist_control, container, false);
        // Binding must happen before returning, because onViewCreated uses the bound fields at
        // once.
        ButterKnife.bind(this, view);
        // The swipe-back wrapper, not the inflated layout, is what the fragment returns as its
        // view.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        AdmobController.adFullScreen(getString(R.string.appID), getString(R.string.full_screen), getContext(), 2, 5);
        // initializeViews must run before initListener and before any click, because it creates
        // arrayList and random, which the button handlers use.
        initializeViews();
        initListener();
    }

    private void initializeViews() {

        initThemeAlbumArtist();
        imgNoAlbumArtist.setVisibility(View.GONE);

        // The collapsed-bar title starts hidden; the offset listener shows it only when the app
        // bar is fully collapsed, leaving txtTitle1 as the heading while expanded.
        txtTitle.setVisibility(View.INVISIBLE);

        arrayList = new ArrayList<>();
        random = new Random();

        // Runs last, so arrayList and random exist before the play and shuffle listeners it
        // installs can fire.
        initRecyclerView();
    }

    private void initThemeAlbumArtist() {
        // A custom theme value of 1 draws a background image from assets; any other value paints
        // both the page and the app bar with the theme's solid background color.
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsControl.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
            linearBackGroundAppbar.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        }

        txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtTitle1.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        viewLine.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());

        // Both button backgrounds use a drawable resource looked up from the theme's button color.
        linearPlayBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl
                .getInstance().getColorButton(), getContext()));
        linearShuffleBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl
                .getInstance().getColorButton(), getContext()));

        txtPlay.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtShuffle.setTextColor(ThemeControllerControl.getInstance().getColorMusic());

        ImageUtilsControl.changeColorImageView(imgPlay, R.drawable.ic_play_iplayer_control);
        ImageUtilsControl.changeColorImageView(imgShuffle, R.drawable.ic_not_shuffle_control);
        txtSort.setTextColor(ThemeControllerControl.getInstance().getColorMusic());

        txtBackLibrary.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgBack, R.drawable.ic_back_red_control);
    }

    private void initRecyclerView() {
        imgProgress.setBackgroundResource(R.drawable.progress_circle_control);
        // The cast requires progress_circle_control to be an animation-list drawable; the started
        // animation is stopped by whichever loader callback runs.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imgProgress.getBackground();
        animationDrawable.start();
        // 1 shows the artist list, 2 the album grid
        position = getArguments().getInt("POSITION", -1);
        // Only ARTISTS and ALBUMS are handled. Any other value leaves the recycler with no layout
        // manager or adapter and the spinner still running.
        switch (position) {
            case MainActivityControl.ARTISTS: {
                // Sorting applies only to albums, so the sort label is hidden for artists.
                txtSort.setVisibility(View.GONE);
                txtTitle.setText("Artists");
                txtTitle1.setText("Artists");
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);

                arrayArtists = new ArrayList<>();
                // The adapter wraps the still-empty list that updateAdapterArtist later fills in
                // place.
                artistAdapter = new ArtistAdapterControl(arrayArtists, -1);
                recyclerView.setAdapter(artistAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new SlideInLeftAnimator());
                artistAdapter.setOnClickItemArtists(onClickItemArtists);

                // The completion callback captures animationDrawable, so the spinner started above
                // is the one stopped when results arrive.
                artistManager = new ArtistManagerControl(getContext(), new ArtistManagerControl.OnListenerLoadArtist() {
                    @Override
                    public void onComplete(ArrayList<ArtistControl> artists) {
                        updateAdapterArtist(artists);
                        animationDrawable.stop();
                        imgProgress.setVisibility(View.GONE);
                    }
                });

                // The load starts 300 ms after setup. A Handler built with no arguments posts to
                // the current thread's looper, here the main thread, so execute is called from
                // that thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        artistManager.execute();
                    }
                }, 300);

                // Hides the play and shuffle row, then attaches artist-based handlers to its
                // buttons.
                handlingShuffleArtist();
                break;
            }

            case MainActivityControl.ALBUMS: {
                // Albums are laid out two per row.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                recyclerView.setLayoutManager(gridLayoutManager);
                txtTitle.setText("Albums");
                txtTitle1.setText("Albums");

                arrayAlbums = new ArrayList<>();
                albumAdapter = new AlbumAdapterControl(arrayAlbums, -1);
                recyclerView.setAdapter(albumAdapter);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new SlideInLeftAnimator());
                albumAdapter.setOnListenerItemAlbum(onListenerItemAlbum);

                albumManager = new AlbumManagerControl(getContext(), new AlbumManagerControl.OnListenerLoadAlbum() {
                    @Override
                    public void onComplete(ArrayList<AlbumControl> album) {
                        updateAdapterAlbum(album);
                        animationDrawable.stop();
                        imgProgress.setVisibility(View.GONE);
                    }
                });

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        albumManager.execute();
                    }
                }, 300);

                // Installs album-based handlers; unlike the artist case, the play and shuffle row
                // stays visible.
                handlingShuffleAlbum();
                break;
            }
        }
    }

    /**
     * Replaces the album contents in place, toggles the empty-state image, then notifies the
     * adapter; an empty result shows fail_albums_control. It needs album mode, where arrayAlbums
     * and albumAdapter exist.
     */
    public void updateAdapterAlbum(ArrayList<AlbumControl> album) {
        arrayAlbums.clear();
        arrayAlbums.addAll(album);

        if (album.size() == 0) {
            imgNoAlbumArtist.setVisibility(View.VISIBLE);
            imgNoAlbumArtist.setImageResource(R.drawable.fail_albums_control);
        } else {
            imgNoAlbumArtist.setVisibility(View.GONE);
        }
        albumAdapter.notifyDataSetChanged();
    }

    /**
     * Artist counterpart of updateAdapterAlbum; it needs artist mode for the same reason.
     */
    public void updateAdapterArtist(ArrayList<ArtistControl> artists) {
        arrayArtists.clear();
        arrayArtists.addAll(artists);

        if (artists.size() == 0) {
            imgNoAlbumArtist.setImageResource(R.drawable.fail_artists_control);
            imgNoAlbumArtist.setVisibility(View.VISIBLE);
        } else {
            imgNoAlbumArtist.setVisibility(View.GONE);
        }
        artistAdapter.notifyDataSetChanged();
    }

    private void handlingShuffleArtist() {
        linearPlayShuffle.setVisibility(View.GONE);
        // Plays the songs of the first artist in list order, starting at index 0, and does nothing
        // if no artists have loaded or that artist has no songs.
        linearPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cleared before the checks, so a click that stops early still empties the
                // previous song list.
                arrayList.clear();
                if (arrayArtists == null || arrayArtists.size() == 0)
                    return;

                arrayList.addAll(SongManagerControl.getSongsForArtist(getContext(), arrayArtists.get(0).getIdArtist()));

                if (arrayList.size() == 0)
                    return;

                onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0), 0, MainActivityControl.TYPE_SHUFFLE, -1, arrayList);
            }
        });
        linearShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                arrayList.clear();
                if (arrayArtists == null || arrayArtists.size() == 0)
                    return;

                // Picks an artist uniformly: with 5 artists, nextInt(5) yields an index from 0 to
                // 4.
                int position = random.nextInt(arrayArtists.size());
                arrayList.addAll(SongManagerControl.getSongsForArtist(getContext(), arrayArtists.get(position).getIdArtist()));

                Random random = new Random();
                if (arrayList.size() == 0)
                    return;
                // Shuffle mode is set on the service's static state and saved in preferences
                // before the song is handed to the activity.
                ServiceMediaControl.stateShuffle = ServiceMediaControl.SHUFFLE;
                SharePreSongManagerControl.getInstanceFavorite(getContext()).putShuffle(getContext(), ServiceMediaControl.stateShuffle);
                // The starting song is random too: with 12 songs, j is 0 to 11, and both the song
                // and its index are passed on.
                int j = random.nextInt(arrayList.size());

                onClickItemSongRecyclerView.onClickItemSong(arrayList.get(j), j, MainActivityControl.TYPE_SHUFFLE, -1, arrayList);

            }
        });
    }

    private void handlingShuffleAlbum() {
        // Same as the artist play button, but takes the songs of the first album.
        linearPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                arrayList.clear();

                if (arrayAlbums == null || arrayAlbums.size() == 0)
                    return;

                arrayList.addAll(SongManagerControl.getSongsForAlbum(getContext(), arrayAlbums.get(0).getIdAlbum()));

                if (arrayList.size() == 0)
                    return;

                onClickItemSongRecyclerView.onClickItemSong(arrayList.get(0), 0, MainActivityControl.TYPE_SHUFFLE, -1, arrayList);
            }
        });
        linearShuffle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception while fetching or picking songs is logged and the click is
                // ignored.
                try {


                    arrayList.clear();
                    if (arrayAlbums == null || arrayAlbums.size() == 0)
                        return;

                    int position = random.nextInt(arrayAlbums.size());
                    ArrayList<SongControl> arrayListSongAlbum = SongManagerControl.getSongsForAlbum(getContext(), arrayAlbums.get(position).getIdAlbum());
                    // The result is checked for null before adding, since addAll throws on a null
                    // collection.
                    if (arrayListSongAlbum == null)
                        return;
                    arrayList.addAll(arrayListSongAlbum);

                    Random songRandom = new Random();

                    if (arrayList.size() == 0)
                        return;
                    ServiceMediaControl.stateShuffle = ServiceMediaControl.SHUFFLE;
                    SharePreSongManagerControl.getInstanceFavorite(getContext()).putShuffle(getContext(), ServiceMediaControl.stateShuffle);

                    int j = songRandom.nextInt(arrayList.size());

                    onClickItemSongRecyclerView.onClickItemSong(arrayList.get(j), j, MainActivityControl.TYPE_SHUFFLE, -1, arrayList);
                } catch (Exception ex) {
                    Log.e("mira", ex.toString());
                }
            }
        });
    }

    private void initListener() {
        linearBackLibrary.setOnClickListener(this);
        txtSort.setOnClickListener(this);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and reaches minus the total
                // scroll range when fully collapsed; with a range of 400 px, the title appears
                // only at offset -400.
                if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
                    txtTitle.setVisibility(View.VISIBLE);
                } else {
                    txtTitle.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Sorts arrayAlbums in place by album name, ignoring case; callers must notify the adapter
     * afterwards, and a null name throws NullPointerException.
     */
    public void sortAzTitleNameAlbum() {
        Comparator<AlbumControl> mycomparator = new Comparator<AlbumControl>() {
            @Override
            public int compare(AlbumControl o1, AlbumControl o2) {
                return o1.getNameAlbum().compareToIgnoreCase(o2.getNameAlbum());
            }
        };
        Collections.sort(arrayAlbums, mycomparator);
    }

    /**
     * Also sorts arrayAlbums, keyed on each album's artist name ignoring case, so an album by abba
     * comes before one by Beatles.
     */
    public void sortAzTitleNameArtist() {
        Comparator<AlbumControl> mycomparator = new Comparator<AlbumControl>() {
            @Override
            public int compare(AlbumControl o1, AlbumControl o2) {
                return o1.getNameArtistAlbum().compareToIgnoreCase(o2.getNameArtistAlbum());
            }
        };
        Collections.sort(arrayAlbums, mycomparator);
    }

    private void getData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back_library: {
                getActivity().onBackPressed();
                break;
            }
            case R.id.txt_sort: {
                final CustomDialogSortAlbumControl customDialogSortAlbum = new CustomDialogSortAlbumControl(getContext());
                // Gravity and animation are set on the window attributes before show, so the
                // dialog opens at the bottom with the animation_up style.
                customDialogSortAlbum.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortAlbum.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortAlbum.show();

                // The listener reads position when a choice is clicked, not when the dialog opens.
                customDialogSortAlbum.setOnClickSort(new CustomDialogSortAlbumControl.OnClickSort() {
                    @Override
                    public void onTitle() {
                        switch (position) {
                            // In artist mode the title choice only closes the dialog; the sort
                            // label is hidden in that mode anyway.
                            case MainActivityControl.ARTISTS: {
                                customDialogSortAlbum.dismiss();
                                break;
                            }

                            case MainActivityControl.ALBUMS: {
                                // Saves 0 as the album sort choice before sorting by title;
                                // onArtist saves 1.
                                SharePreSongManagerControl.getInstanceFavorite(getContext()).putTitleOrArtistOfAlbum(getContext(), 0);
                                sortAzTitleNameAlbum();
                                albumAdapter.notifyDataSetChanged();
                                customDialogSortAlbum.dismiss();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onArtist() {
                        // Saves 1 and sorts by artist name without checking position, relying on
                        // albumAdapter existing, which holds only in album mode.
                        SharePreSongManagerControl.getInstanceFavorite(getContext()).putTitleOrArtistOfAlbum(getContext(), 1);

                        sortAzTitleNameArtist();
                        albumAdapter.notifyDataSetChanged();
                        customDialogSortAlbum.dismiss();
                    }
                });
                break;
            }
        }

    }
}
