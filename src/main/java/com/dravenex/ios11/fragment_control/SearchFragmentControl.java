/*
 * Runs a search screen over lists of songs, albums and artists, alongside a list of recent
 * queries. onCreateView binds the view fields, then onViewCreated themes the views, builds the
 * source lists and both adapters, and attaches the listeners. Each edit of the search box calls
 * requestAutocomplete 500 ms later, which starts three asynchronous searches whose callbacks
 * refill shared result lists, redraw one adapter row each and report to checkArray. checkArray
 * uses count and searchId to decide when all three have answered and whether to show the no-result
 * text. The remaining handlers open and close the search panel with animations and keep the recent
 * list in step with stored queries.
 */
package com.dravenex.ios11.fragment_control;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.AppControllerControl;
import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.adapter_control.RecentAdapterControl;
import com.dravenex.ios11.adapter_control.SearchAdapterControl;
import com.dravenex.ios11.asynctask_control.SearchAlbumAsyncTaskControl;
import com.dravenex.ios11.asynctask_control.SearchArtistAsyncTaskControl;
import com.dravenex.ios11.asynctask_control.SearchSongAsyncTaskControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.manager_control.AlbumManagerControl;
import com.dravenex.ios11.manager_control.ArtistManagerControl;
import com.dravenex.ios11.manager_control.SharePreRecentSearchControl;
import com.dravenex.ios11.manager_control.SongManagerControl;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.model_control.RecentControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SearchFragmentControl extends Fragment {

    @Bind(R.id.recycler_view_recent)
    RecyclerView recyclerViewRecent;
    @Bind(R.id.edt_search)
    EditText edtSearch;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.txt_cancel)
    TextIOSMediumControl txtCancel;


    @Bind(R.id.txt_title_not_result)
    TextIOSLightControl txtTitleNotResult;
    @Bind(R.id.txt_message_not_result)
    TextIOSLightControl txtMessageNotResult;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.relative_title_search)
    RelativeLayout relativeTitleSearch;

    @Bind(R.id.relative_search)
    RelativeLayout relativeSearch;
    @Bind(R.id.relative_container)
    RelativeLayout relativeContainer;

    @Bind(R.id.relative_visible)
    RelativeLayout relativeVisible;

    @Bind(R.id.txt_clear)
    TextIOSMediumControl txtClear;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;
    @Bind(R.id.title_search)
    TextIOSBoldControl txtTitleSearch;
    @Bind(R.id.txt_title_recent)
    TextIOSBoldControl txtTitleRecent;
    @Bind(R.id.search)
    RelativeLayout search;
    @Bind(R.id.relative_list)
    RecyclerView recyclerView;


    /**
     * The adapters are built in setUpRecyclerView from the list objects below, so those lists must
     * be changed in place with clear and addAll and never replaced, or the adapters would keep
     * showing the old objects.
     */
    private RecentAdapterControl recentAdapter;
    private ArrayList<RecentControl> recentArrayList;
    private SearchAdapterControl searchAdapter;
    /**
     * songs, albums and arrayArtists are what the searches scan; searchSongs, searchAlbums and
     * searchArtists hold the latest results and back the three rows of searchAdapter.
     */
    private ArrayList<SongControl> songs, searchSongs;
    private ArrayList<AlbumControl> albums, searchAlbums;
    private ArrayList<ArtistControl> arrayArtists, searchArtists;

    public static final int TYPE_SEARCH = 1;
    /**
     * Number of the current query's three searches that have reported; requestAutocomplete resets
     * it to 0 and checkArray raises it.
     */
    private int count = 0;
    /**
     * Numbers each query; callbacks of an earlier query that is still running are not counted.
     */
    private int searchId = 0;

    public static SearchFragmentControl newInstance() {
        return new SearchFragmentControl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the soft input mode on the activity's window, so it holds for the whole activity
        // and not only this fragment: the layout is neither resized nor panned when the keyboard
        // opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        View view = inflater.inflate(R.layout.fragment_search_demo_control, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initializeViews has to run before initListener, because it creates recentAdapter in
        // setUpRecyclerView and initListener registers a listener on that adapter.
        getData();
        initializeViews();
        initListener();
    }

    private void getData() {
    }

    private void initializeViews() {
        initThemeSearch();
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        txtTitleNotResult.setVisibility(View.GONE);
        txtMessageNotResult.setVisibility(View.GONE);
        edtSearch.requestFocus();

        // Created before setUpRecyclerView so the adapters receive these very objects.
        songs = new ArrayList<>();
        albums = new ArrayList<>();
        arrayArtists = new ArrayList<>();
        searchSongs = new ArrayList<>();
        searchAlbums = new ArrayList<>();
        searchArtists = new ArrayList<>();
        recentArrayList = new ArrayList<>();

        search.setBackgroundColor(Color.parseColor("#60000000"));
        recyclerView.setVisibility(View.GONE);
        setUpRecyclerView();
        // Songs are loaded at once, while albums and artists arrive through the two tasks'
        // onComplete callbacks. A query made before a callback fires searches that list as it is
        // then, empty if nothing has arrived; a null result leaves the list unchanged.
        songs.addAll(SongManagerControl.arrSong(AppControllerControl.context));
        AlbumManagerControl albumManager = new AlbumManagerControl(getContext(), new AlbumManagerControl.OnListenerLoadAlbum() {
            @Override
            public void onComplete(ArrayList<AlbumControl> album) {
                if (album != null) {
                    albums.addAll(album);
                }
            }
        });
        albumManager.execute();
        ArtistManagerControl artistManager = new ArtistManagerControl(getContext(), new ArtistManagerControl.OnListenerLoadArtist() {
            @Override
            public void onComplete(ArrayList<ArtistControl> artists) {
                if (artists != null) {
                    arrayArtists.addAll(artists);

                }
            }
        });
        artistManager.execute();


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Each change posts its own delayed run and earlier runs are not cancelled. Two
                // edits 100 ms apart give two calls of requestAutocomplete, 500 ms and 600 ms
                // after the first edit, each starting its own set of searches; searchId drops late
                // results of the earlier one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestAutocomplete(s);
                    }
                }, 500);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        updateRecyclerRecent();
    }

    /**
     * Reads colors from the ThemeControllerControl singleton once, at setup: the background color
     * for the result list and the panel, the title color for both headings, and the music color
     * for the clear and cancel texts.
     */
    private void initThemeSearch() {
        recyclerView.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        relativeVisible.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        txtTitleSearch.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtTitleRecent.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtClear.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtCancel.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
    }

    /**
     * Called by each search callback that belongs to the current query. Calls one and two hide the
     * no-result text; the third shows it only when all three result lists are empty and otherwise
     * leaves it hidden. For the query abc with no matches, the message is not_result_message_1, a
     * space, "abc" in quotes with a period, then not_result_message_2.
     */
    public void checkArray(CharSequence s) {
        // A search that ends after the user left this screen has nothing to show.
        if (!isAdded()) return;
        count = count + 1;
        // the third call means the song, album and artist searches have all finished
        if (count == 3) {
            if (searchSongs.size() == 0 && searchAlbums.size() == 0 && searchArtists.size() == 0) {
                txtTitleNotResult.setVisibility(View.VISIBLE);
                txtMessageNotResult.setVisibility(View.VISIBLE);
                txtTitleNotResult.setText(getResources().getString(R.string.not_result_title));
                txtMessageNotResult.setText(getResources().getString(R.string.not_result_message_1) + " \"" + s + "\"." + getResources().getString(R.string.not_result_message_2));
            }
        } else {
            txtTitleNotResult.setVisibility(View.GONE);
            txtMessageNotResult.setVisibility(View.GONE);
        }
    }

    /**
     * Runs 500 ms after a text change. Non-empty text shows the result list and the close icon,
     * then starts the song, album and artist searches, each over its own source list, with the
     * results handed back through callbacks.
     */
    private void requestAutocomplete(final CharSequence s) {
        // Empty text hides the result list, the no-result text and the close icon and starts no
        // search. count is left unchanged.
        if (s.length() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
            imgClose.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            search.setBackgroundColor(0x60000000);
            imgClose.setVisibility(View.GONE);
            txtTitleNotResult.setVisibility(View.GONE);
            txtMessageNotResult.setVisibility(View.GONE);
        }
        if (s.length() >= 1) {
            // Resetting count and taking a new id mark the start of a query, and each callback
            // captures that id. Example: query 1 takes id 1 and query 2 takes id 2; a song result
            // of query 1 arriving after that fails id == searchId and is dropped.
            count = 0;
            final int id = ++searchId;
            SearchSongAsyncTaskControl searchSongAsyncTask = new SearchSongAsyncTaskControl(s, songs, getContext(), new SearchSongAsyncTaskControl.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<SongControl> recommends) {
                    // A null result, or one of an earlier query, skips checkArray. count then
                    // stays below 3 and the no-result text is not shown for it.
                    if (recommends != null && id == searchId) {
                        searchSongs.clear();
                        searchSongs.addAll(recommends);
                        // Row 0 of searchAdapter is redrawn for songs, row 1 for albums and row 2
                        // for artists, each after its backing list has been refilled.
                        searchAdapter.notifyItemChanged(0);
                        checkArray(s);
                    }
                }

                // An error neither touches the results nor calls checkArray, so count for that
                // query never reaches 3.
                @Override
                public void error(Exception e) {

                }
            });
            searchSongAsyncTask.execute();

            SearchAlbumAsyncTaskControl searchAlbumAsyncTask = new SearchAlbumAsyncTaskControl(s, albums, getContext(), new SearchAlbumAsyncTaskControl.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<AlbumControl> recommends) {
                    if (recommends != null && id == searchId) {
                        searchAlbums.clear();
                        searchAlbums.addAll(recommends);
                        searchAdapter.notifyItemChanged(1);
                        checkArray(s);
                    }
                }

                @Override
                public void error(Exception e) {

                }
            });
            searchAlbumAsyncTask.execute();

            SearchArtistAsyncTaskControl searchArtistAsyncTask = new SearchArtistAsyncTaskControl(s, arrayArtists, getContext(), new SearchArtistAsyncTaskControl.OnGetDetailSongListener() {
                @Override
                public void completed(ArrayList<ArtistControl> recommends) {
                    if (recommends != null && id == searchId) {
                        searchArtists.clear();
                        searchArtists.addAll(recommends);
                        searchAdapter.notifyItemChanged(2);
                        checkArray(s);

                    }
                }

                @Override
                public void error(Exception e) {

                }
            });
            searchArtistAsyncTask.execute();
        }

    }

    /**
     * Both adapters keep references to the lists built in initializeViews, so this must run after
     * those lists exist. getActivity() is cast to MainActivityControl for three of the search
     * adapter's arguments, so the host activity must be of that type or the cast throws
     * ClassCastException.
     */
    public void setUpRecyclerView() {
        LinearLayoutManager recentLayoutManager = new LinearLayoutManager(getContext());
        recentAdapter = new RecentAdapterControl(recentArrayList);
        recyclerViewRecent.setLayoutManager(recentLayoutManager);
        recyclerViewRecent.setAdapter(recentAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchAdapterControl(searchSongs, searchAlbums, searchArtists, ((MainActivityControl) getActivity()), (MainActivityControl) getActivity(), ((MainActivityControl) getActivity()));
        recyclerView.setAdapter(searchAdapter);
    }

    /**
     * Returns the bound field, which is null until onCreateView has bound the views.
     */
    public EditText getEdtSearch() {
        return edtSearch;
    }

    /**
     * Refills recentArrayList in place from SharePreRecentSearchControl, clearing it first so
     * repeated calls do not duplicate entries. A null stored list leaves it empty. The adapter is
     * then told the whole data set changed.
     */
    public void updateRecyclerRecent() {
        recentArrayList.clear();
        if (SharePreRecentSearchControl.getInstance().getArrayRecent() != null) {
            recentArrayList.addAll(SharePreRecentSearchControl.getInstance().getArrayRecent());
        }
        recentAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // Clearing the text goes through the TextWatcher, so 500 ms later requestAutocomplete sees
        // empty text and hides the results and this icon.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.setText("");
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A press on the overlay closes the keyboard and the panel, shows the title bar again and
        // reloads the recent list. Returning false leaves the event to the view's own touch
        // handling.
        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        HelpUtilsControl.closeSoftKeyboard(getActivity());
                        closeAnimationSearch();
                        relativeTitleSearch.setVisibility(View.VISIBLE);
                        updateRecyclerRecent();
                        break;
                }
                return false;
            }
        });
        // Opens the search panel. It animates relativeVisible and relativeSearch, opens the
        // keyboard on edtSearch, empties the text (which schedules an empty-text
        // requestAutocomplete) and shows relativeContainer.
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnimationSearch();
                hideAnimationSearch();
                HelpUtilsControl.openSoftKeyboard(getContext(), edtSearch);
                edtSearch.setText("");
                edtSearch.requestFocus();
                relativeContainer.setVisibility(View.VISIBLE);
            }
        });
        // Same steps as the ACTION_DOWN branch of the overlay's touch listener.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpUtilsControl.closeSoftKeyboard(getActivity());
                closeAnimationSearch();
                relativeTitleSearch.setVisibility(View.VISIBLE);
                updateRecyclerRecent();
            }
        });
        // Tapping a recent entry shows the panel and puts its name in the box. setText triggers
        // the TextWatcher and so a search, and setSelection moves the cursor to the end of the
        // text.
        recentAdapter.setOnListenerRecent(new RecentAdapterControl.OnListenerRecent() {
            @Override
            public void onClickRecent(int position) {
                relativeContainer.setVisibility(View.VISIBLE);
                edtSearch.setText(recentArrayList.get(position).getNameRecent());
                edtSearch.setSelection(edtSearch.getText().length());
            }
        });

        // Clears the stored recent queries, then reloads the list from storage.
        txtClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharePreRecentSearchControl.getInstance().clearRecent();
                updateRecyclerRecent();
            }
        });
    }

    /**
     * The relativeSearch click runs this together with hideAnimationSearch when the panel opens.
     */
    public void showAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_scale_zoom_out_search_control);
        relativeVisible.startAnimation(animation);
    }

    public void hideAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_below_ablow_search_control);
        relativeSearch.startAnimation(animation);
    }

    /**
     * Plays the closing animation on relativeVisible and hides relativeContainer 300 ms later, so
     * the animation can run before the container disappears.
     */
    public void closeAnimationSearch() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_above_search_control);
        // Transparent removes the dim overlay set elsewhere.
        search.setBackgroundColor(Color.TRANSPARENT);
        relativeVisible.startAnimation(animation);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                relativeContainer.setVisibility(View.GONE);
            }
        }, 300);
    }
}
