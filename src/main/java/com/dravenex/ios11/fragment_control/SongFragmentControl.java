/*
 * Shows a song list in a RecyclerView with sticky headers, a letter side bar, a back link and a
 * sort dialog. onCreateView inflates and binds the views. onViewCreated then themes them, builds
 * the adapter over two lists and fills them after a 300 ms delay, either from the static
 * SongManagerControl.listAllSong cache or from a fresh SongManagerControl load. Both lists are
 * cleared and refilled in place: arrayList holds a marker at row 0, followed by every song in the
 * order of songs, and notifyDataSetChanged publishes each change. Sorting by title or artist
 * reorders songs, rebuilds arrayList and stores the choice in preferences.
 */
package com.dravenex.ios11.fragment_control;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.dravenex.ios11.adapter_control.SongAllAdapterDemoControl;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.layout.SideBarControl;
import com.dravenex.ios11.dialog_control.CustomDialogSortSongControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.manager_control.SongManagerControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.yokeyword.swipebackfragment.SwipeBackFragment;

public class SongFragmentControl extends SwipeBackFragment implements View.OnClickListener, SideBarControl.OnTouchingLetterChangedListener {

    @Bind(R.id.list_song)
    RecyclerView listSong;
    /**
     * Created in initRecyclerView over arrayList and songs; initListener and the sort callbacks
     * use it, so they must run after that.
     */
    private SongAllAdapterDemoControl songAllAdapterDemo;
    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;
    @Bind(R.id.relative_background_song)
    RelativeLayout relativeBackGroundSong;
    @Bind(R.id.txt_back_library)
    TextIOSLightControl txtBackLibrary;
    @Bind(R.id.txtSort)
    TextIOSLightControl txtSort;
    @Bind(R.id.txt_title)
    TextIOSBoldControl txtTitle;
    @Bind(R.id.img_progress)
    ImageView imgProgress;
    @Bind(R.id.side_bar)
    SideBarControl sideBar;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    @Bind(R.id.img_no_song)
    ImageView imgNoSong;
    @Bind(R.id.image_background)
    ImageView imageView;
    /**
     * Sort codes stored in preferences and given to the adapter. SORT_ARTISTS is also the marker
     * object placed at row 0 of arrayList, whichever sort is active.
     */
    public static final int SORT_SONG = 0;
    public static final int SORT_ARTISTS = 1;
    /**
     * Read from preferences during setup and passed only to the adapter's constructor; later
     * choices go to the adapter and preferences, not to this field.
     */
    private int typeSort;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the most recent loader; each reload creates a new one and replaces this reference.
     */
    private SongManagerControl songManager;
    /**
     * The host activity, passed to the adapter to receive song taps.
     */
    private OnClickItemSongRecyclerViewControl onClickItemSongRecyclerView;
    /**
     * Adapter rows: index 0 is the marker and indices 1..n are the songs in the same order as
     * songs, so songs [A, B] give [1, A, B].
     */
    private ArrayList<Object> arrayList;
    /**
     * Songs alone; this is the list that sorting reorders, and arrayList is always rebuilt from
     * it.
     */
    private ArrayList<SongControl> songs;

    public static SongFragmentControl newInstance() {
        return new SongFragmentControl();
    }

    /**
     * Stores the host activity as the song-click callback, which throws ClassCastException unless
     * the activity implements OnClickItemSongRecyclerViewControl. Then it inflates the layout and
     * binds the fields, which are usable only after ButterKnife.bind.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewControl) getActivity();
        View view = inflater.inflate(R.layout.fragment_songs_control, container, false);
        ButterKnife.bind(this, view);
        // Returns the swipe-back wrapper instead of the bare view, so the library's swipe gesture
        // can dismiss the fragment.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        AdmobController.adFullScreen(getString(R.string.appID), getString(R.string.full_screen), getContext(),2,5);
        // Order matters: initializeViews creates songAllAdapterDemo, which initListener then uses.
        initializeViews();
        initListener();

    }

    private void initializeViews() {
        initThemeSong();
        initRecyclerView();

    }

    private void initThemeSong() {
        // A custom-theme value of 1 loads an image into imageView; any other value paints the
        // container with the theme's background color.
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsControl.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackGroundSong.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        }
        txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtSort.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtBackLibrary.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgBack, R.drawable.ic_back_red_control);

    }

    private void initRecyclerView() {
        // Stays hidden until a load finishes and finds no songs.
        imgNoSong.setVisibility(View.GONE);

        arrayList = new ArrayList<>();
        songs = new ArrayList<>();
        typeSort = SharePreSongManagerControl.getInstanceFavorite(getContext()).getTitleOrArtistOfSong(getContext());
        // The adapter receives the same list objects that later updates clear and refill, so these
        // fields must not be reassigned elsewhere.
        songAllAdapterDemo = new SongAllAdapterDemoControl(arrayList, songs, typeSort);
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(songAllAdapterDemo);
        listSong.addItemDecoration(headersDecor);
        linearLayoutManager = new LinearLayoutManager(getContext());
        listSong.setLayoutManager(linearLayoutManager);
        listSong.setAdapter(songAllAdapterDemo);
        // Loading starts only after the adapter and layout manager are attached, so the later
        // notifyDataSetChanged has a list to refresh.
        updateSongRecyclerView();
        OverScrollDecoratorHelper.setUpOverScroll(listSong, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

    }

    /**
     * Starts the progress animation, then after 300 ms fills both lists. When the cache is null it
     * runs a new load and fills the lists in onComplete; otherwise it copies the cache. Both paths
     * stop the animation and hide the progress image. initRecyclerView must have created the lists
     * and adapter first.
     */
    public void updateSongRecyclerView() {
        imgProgress.setBackgroundResource(R.drawable.progress_circle_control);
        // The cast assumes progress_circle_control is an animation-list drawable; otherwise it
        // throws ClassCastException.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imgProgress.getBackground();
        animationDrawable.start();
        // A Handler built without a Looper posts to the calling thread's looper, so callers must
        // be on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        if (SongManagerControl.listAllSong == null) {
            songManager = new SongManagerControl(getContext(), new SongManagerControl.OnListenerLoadSong() {
                @Override
                public void onComplete(ArrayList<SongControl> loadedSongs) {
                    songs.clear();
                    arrayList.clear();
                    songs.addAll(loadedSongs);
                    // The marker goes first, so even an empty load leaves one row in the adapter.
                    arrayList.add(0, SORT_ARTISTS);
                    arrayList.addAll(songs);
                    if (loadedSongs.size() == 0) {
                        imgNoSong.setVisibility(View.VISIBLE);
                    } else {
                        imgNoSong.setVisibility(View.GONE);
                    }
                    songAllAdapterDemo.notifyDataSetChanged();
                    animationDrawable.stop();
                    imgProgress.setVisibility(View.GONE);
                }
            });
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The load starts only when this delayed runnable runs, which is after the
                    // listener above has been attached.
                    songManager.execute();
                }
            }, 300);


        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    songs.clear();
                    arrayList.clear();
                    // Copies the cached songs into a separate list, so later sorting of songs
                    // leaves the order of SongManagerControl.listAllSong unchanged.
                    songs.addAll(SongManagerControl.listAllSong);
                    arrayList.add(0, SORT_ARTISTS);
                    arrayList.addAll(songs);
                    if (songs.size() == 0) {
                        imgNoSong.setVisibility(View.VISIBLE);
                    }

                    songAllAdapterDemo.notifyDataSetChanged();
                    animationDrawable.stop();
                    imgProgress.setVisibility(View.GONE);
                }
            }, 300);
        }
    }

    /**
     * Reloads right away, with no delay and no progress animation, and refills both lists in
     * loaded order. Unlike updateSongRecyclerView it always bypasses the cache. initRecyclerView
     * must have run first.
     */
    public void updateDeleteSong() {
        songManager = new SongManagerControl(getContext(), new SongManagerControl.OnListenerLoadSong() {
            @Override
            public void onComplete(ArrayList<SongControl> loadedSongs) {
                songs.clear();
                arrayList.clear();
                songs.addAll(loadedSongs);
                arrayList.add(0, SORT_ARTISTS);
                arrayList.addAll(songs);

                if (loadedSongs.size() == 0) {
                    imgNoSong.setVisibility(View.VISIBLE);
                } else {
                    imgNoSong.setVisibility(View.GONE);
                }
                songAllAdapterDemo.notifyDataSetChanged();
            }
        });
        songManager.execute();

    }

    private void initListener() {
        sideBar.setOnTouchingLetterChangedListener(this);
        linearBackLibrary.setOnClickListener(this);
        txtSort.setOnClickListener(this);
        songAllAdapterDemo.setOnClickSongPlay(onClickItemSongRecyclerView);
        // Starts hidden, matching the scroll listener's rule for row 0.
        txtTitle.setVisibility(View.INVISIBLE);
        listSong.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                // The title appears once row 0 scrolls off: a first visible position of 0 keeps it
                // hidden, while 3 shows it.
                if (position == 0) {
                    txtTitle.setVisibility(View.INVISIBLE);
                } else {
                    txtTitle.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void getData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_back_library:
                getActivity().onBackPressed();
                break;
            case R.id.txtSort:
                final CustomDialogSortSongControl customDialogSortSong = new CustomDialogSortSongControl(getContext());
                // Gravity and window animation are set on the dialog's attributes before show so
                // the dialog opens at the bottom with animation_up.
                customDialogSortSong.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortSong.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortSong.show();
                customDialogSortSong.setOnClickSort(new CustomDialogSortSongControl.OnClickSort() {
                    @Override
                    public void onTitle() {
                        // Stores the choice so the next initRecyclerView passes it to the adapter.
                        // Then it sorts, switches the adapter's mode, refreshes the list and
                        // closes the dialog.
                        SharePreSongManagerControl.getInstanceFavorite(getContext()).putTitleOrArtistOfSong(getContext(), SORT_SONG);
                        sortAzTitleNameSong();
                        songAllAdapterDemo.setTypeSort(SORT_SONG);
                        songAllAdapterDemo.notifyDataSetChanged();
                        customDialogSortSong.dismiss();
                    }

                    @Override
                    public void onArtist() {
                        // Mirrors onTitle, using the artist code and the artist sort.
                        SharePreSongManagerControl.getInstanceFavorite(getContext()).putTitleOrArtistOfSong(getContext(), SORT_ARTISTS);
                        sortAzArtistNameSong();
                        songAllAdapterDemo.setTypeSort(SORT_ARTISTS);
                        songAllAdapterDemo.notifyDataSetChanged();
                        customDialogSortSong.dismiss();


                    }
                });
                break;
        }


    }

    /**
     * Sorts songs by artist, ignoring case, so "abba" comes before "Beatles", then rebuilds
     * arrayList with the marker at row 0. Collections.sort is stable, so songs with the same
     * artist keep their previous relative order. A null artist name throws NullPointerException.
     */
    private void sortAzArtistNameSong() {
        Comparator<SongControl> artistComparator = new Comparator<SongControl>() {
            @Override
            public int compare(SongControl songLeft, SongControl songRight) {
                return songLeft.getArtistSong().compareToIgnoreCase(songRight.getArtistSong());
            }
        };
        Collections.sort(songs, artistComparator);
        arrayList.clear();
        arrayList.add(0, SORT_ARTISTS);
        arrayList.addAll(songs);

    }

    /**
     * Same as the artist sort but keyed on getNameSong; the caller refreshes the adapter
     * afterward.
     */
    private void sortAzTitleNameSong() {
        Comparator<SongControl> titleComparator = new Comparator<SongControl>() {
            @Override
            public int compare(SongControl songLeft, SongControl songRight) {
                return songLeft.getNameSong().compareToIgnoreCase(songRight.getNameSong());
            }
        };
        Collections.sort(songs, titleComparator);
        arrayList.clear();
        arrayList.add(0, SORT_ARTISTS);
        arrayList.addAll(songs);
    }


    @Override
    public void onTouchingLetterChanged(String letter) {
        // Only the first character of letter is used, and an empty string throws. A result of -1
        // means the adapter has no section for that letter, so the list does not move.
        int position = songAllAdapterDemo.getPositionForSection(letter.charAt(0) + "");
        if (position != -1) {
            // The index is into the songs; the list's row 0 is the Play/Shuffle header.
            listSong.smoothScrollToPosition(position + 1);
        }
    }
}
