/*
 * Shows two lists inside an over-scrolling ScrollView: a vertical list of library entries from
 * IPlayerManagerControl.getListLibrary, and a two-column grid of at most ten recently played
 * entries, newest first. onViewCreated runs getData, which is empty, then initializeViews, then
 * initListener. initListener needs libraryAdapter, which initializeViews creates. The host
 * activity supplies both click callbacks, and they are handed to the two adapters.
 * updateRecyclerRecently is public so the recent grid can be reloaded later, but only after
 * initializeViews has created its lists and adapter.
 */
package com.dravenex.ios11.fragment_control;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.LibraryAdapterControl;
import com.dravenex.ios11.adapter_control.RecentlyAdapterControl;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.manager_control.IPlayerManagerControl;
import com.dravenex.ios11.manager_control.SharePreRecentlyManagerControl;
import com.dravenex.ios11.model_control.LibraryModelControl;
import com.dravenex.ios11.model_control.RecentlyControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class LibraryFragmentControl extends Fragment {
    @Bind(R.id.recycler_view_library)
    RecyclerView recyclerView;
    @Bind(R.id.recycler_view_recently)
    RecyclerView recyclerRecently;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.relative_background_library)
    RelativeLayout relativeBackgroundLibrary;
    @Bind(R.id.txt_title_library)
    TextIOSBoldControl txtTitleLibrary;
    @Bind(R.id.title_2)
    TextIOSBoldControl txtTitleRecent;
    @Bind(R.id.view_1)
    View lineView;

    private LibraryAdapterControl libraryAdapter;
    private RecentlyAdapterControl recentlyAdapter;
    /**
     * Songs of the shown recent entries, parallel by index to recentlyArrayList; this is the list
     * passed to recentlyAdapter.updateData.
     */
    private ArrayList<SongControl> listSongRecently;
    private ArrayList<LibraryModelControl> arrayList;
    private ArrayList<RecentlyControl> recentlyArrayList;

    private OnClickItemSongRecyclerViewControl onClickItemSongRecyclerView;
    private LibraryAdapterControl.OnClickItemLibrary onClickItemLibrary;

    public static LibraryFragmentControl newInstance() {
        return new LibraryFragmentControl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Both casts throw ClassCastException unless the host activity implements
        // OnClickItemSongRecyclerViewControl and LibraryAdapterControl.OnClickItemLibrary.
        onClickItemSongRecyclerView = (OnClickItemSongRecyclerViewControl) getActivity();
        onClickItemLibrary = (LibraryAdapterControl.OnClickItemLibrary) getActivity();

        View view = inflater.inflate(R.layout.fragment_library_control, container, false);
        // Fills the @Bind fields through the generated LibraryFragmentControl$$ViewBinder; every
        // view used below depends on this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        initializeViews();
        initListener();
    }

    private void getData() {

    }

    /**
     * Initialize all components
     */
    private void initializeViews() {
        initThemeLibrary();
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        LinearLayoutManager oneManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(oneManager);

        // Must exist before initRecyclerViewRecently runs, because its updateRecyclerRecently call
        // clears this list.
        listSongRecently = new ArrayList<>();

        arrayList = new ArrayList<>();
        // The library entries are copied into the fragment's own list, and the adapter then holds
        // that list.
        arrayList.addAll(IPlayerManagerControl.getListLibrary(getContext()));
        libraryAdapter = new LibraryAdapterControl(arrayList);
        recyclerView.setAdapter(libraryAdapter);

        initRecyclerViewRecently();
    }

    /**
     * Initialize all theme
     */
    private void initThemeLibrary() {
        txtTitleLibrary.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtTitleRecent.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        lineView.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }

    /**
     * Initialize recycler view recently play
     */
    private void initRecyclerViewRecently() {
        // Two columns per row for the recent grid.
        GridLayoutManager gridLayout = new GridLayoutManager(getContext(), 2);
        recyclerRecently.setLayoutManager(gridLayout);
        recentlyArrayList = new ArrayList<>();
        recentlyAdapter = new RecentlyAdapterControl(recentlyArrayList);
        recyclerRecently.setAdapter(recentlyAdapter);

        recentlyAdapter.setOnClickSongPlay(onClickItemSongRecyclerView);
        updateRecyclerRecently();
    }

    /**
     * Update data for recently
     */
    public void updateRecyclerRecently() {
        // Both lists are cleared first, so repeated calls replace the grid's contents instead of
        // appending to them.
        recentlyArrayList.clear();
        listSongRecently.clear();

        ArrayList<RecentlyControl> listSort = new ArrayList<>();

        ArrayList<RecentlyControl> arrayRecently = SharePreRecentlyManagerControl.getInstance().getArrayRecently();
        // A null result leaves listSort empty, so the adapter is updated with an empty song list.
        if (arrayRecently != null) {
            listSort.addAll(arrayRecently);

            Comparator<RecentlyControl> comparator = new Comparator<RecentlyControl>() {
                @Override
                public int compare(RecentlyControl recentlyLeft, RecentlyControl recentlyRight) {
                    // Right is compared to left, giving descending order: if A's date is earlier
                    // than B's, compare(A, B) is positive and B is placed first.
                    return recentlyRight.getDate().compareTo(recentlyLeft.getDate());
                }
            };

            Collections.sort(listSort, comparator);
        }

        if (listSort.size() != 0) {
            // Keeps the first ten entries after sorting: 15 stored entries give 10, and 3 give 3.
            for (int i = 0; i < listSort.size() && i < 10; i++) {
                recentlyArrayList.add(listSort.get(i));
                listSongRecently.add(listSort.get(i).getSong());
            }
        }

        // Only the song list is handed over here; recentlyArrayList is the list that was given to
        // the adapter's constructor.
        recentlyAdapter.updateData(listSongRecently);
    }

    /**
     * Initialize all listener
     */
    private void initListener() {
        // Library item clicks go to the host activity through the callback taken in onCreateView.
        libraryAdapter.setOnClickItemLibrary(onClickItemLibrary);
    }


}
