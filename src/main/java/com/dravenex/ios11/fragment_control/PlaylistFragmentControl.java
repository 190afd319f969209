/*
 * Shows the saved playlists in a swipe-back fragment, reading them from
 * SharePreSongManagerControl.getInstanceFavorite and ordering them by a stored choice: 0 sorts by
 * name, 1 by newest date, and any other value keeps stored order. A BroadcastReceiver registered
 * on the activity reloads the list whenever UPDATE_RECYCLER_VIEW_PLAYLIST arrives, and onDestroy
 * unregisters it. The add button starts NewPlaylistActivityControl for a result. When type is 2
 * the static song goes with it, and a successful result calls
 * removeFragmentNotAnimationAddPlaylist on the host, shows a confirmation dialog for two seconds
 * and goes back; other types just reload the list. The sort label opens a dialog that saves the
 * new choice and re-sorts in place.
 */
package com.dravenex.ios11.fragment_control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.activity_control.NewPlaylistActivityControl;
import com.dravenex.ios11.adapter_control.PlaylistSongAdapterControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.dialog_control.CustomDialogAddedControl;
import com.dravenex.ios11.dialog_control.CustomDialogSortPlaylistControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.yokeyword.swipebackfragment.SwipeBackFragment;

public class PlaylistFragmentControl extends SwipeBackFragment implements View.OnClickListener {
    /**
     * Ties the startActivityForResult call in onClick to onActivityResult; results carrying
     * another code are not handled here.
     */
    private static final int REQUEST_FRAGMENT_PLAYLIST = 201;

    @Bind(R.id.recycler_view_play_list)
    RecyclerView recyclerView;

    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;

    @Bind(R.id.add_play_list)
    RelativeLayout relativeAddList;

    @Bind(R.id.txt_sort_playlist)
    TextIOSMediumControl txtSortPlaylist;

    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;

    @Bind(R.id.im_back1)
    ImageView imgBack;

    @Bind(R.id.txt_back_library)
    TextIOSMediumControl txtBackLibrary;

    @Bind(R.id.txt_title)
    TextIOSBoldControl txtTitle;

    @Bind(R.id.txt_name)
    TextIOSMediumControl txtName;

    @Bind(R.id.view1)
    View view1;

    @Bind(R.id.view2)
    View view2;

    @Bind(R.id.image_background)
    ImageView imageView;

    /**
     * Holds the playlists shown by playlistSongAdapter; it is cleared and refilled in place, so
     * the adapter keeps the same list object.
     */
    private ArrayList<PlaylistSongControl> arrayList;
    private PlaylistSongAdapterControl playlistSongAdapter;
    private PlaylistSongAdapterControl.OnClickPlaylistItem onClickPlaylistItem;
    /**
     * Created in initBroadCast; it stays null if the view was never set up, and onDestroy checks
     * for that.
     */
    private BroadCastUpdateRecyclerView broadCast;
    /**
     * type belongs to each instance, so the playlist list keeps opening playlists once an add
     * screen over it has closed. song is static and shared: the last add screen's song.
     */
    public int type;
    public static SongControl song;

    /**
     * Used both in the receiver's filter and in its switch, so a broadcast with this action
     * reloads the list.
     */
    public static final String UPDATE_RECYCLER_VIEW_PLAYLIST = "com.dravenex.ios11.update_recycler_view";

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SongControl getSong() {
        return song;
    }

    public void setSong(SongControl song) {
        PlaylistFragmentControl.song = song;
    }

    /**
     * type and song are set on the new instance before it is shown; song ends up in the static
     * field through setSong.
     */
    public static PlaylistFragmentControl newInstance(SongControl song, int type) {
        PlaylistFragmentControl fragmentControl = new PlaylistFragmentControl();
        fragmentControl.setType(type);
        fragmentControl.setSong(song);
        return fragmentControl;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Throws ClassCastException unless the host activity implements
        // PlaylistSongAdapterControl.OnClickPlaylistItem.
        onClickPlaylistItem = (PlaylistSongAdapterControl.OnClickPlaylistItem) getActivity();
        View view = inflater.inflate(R.layout.fragment_playlist_control, container, false);
        ButterKnife.bind(this, view);
        // Returns the view wrapped by SwipeBackFragment rather than the inflated view itself, so
        // the swipe-back gesture applies to this screen.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews();
        initListener();
    }

    /**
     * Initialize all components
     */
    private void initializeViews() {
        initBroadCast();

        initThemePlaylist();

        arrayList = new ArrayList<>();
        // The adapter receives type together with the shared list it displays.
        playlistSongAdapter = new PlaylistSongAdapterControl(arrayList, type);
        LinearLayoutManager oneManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(oneManager);
        recyclerView.setAdapter(playlistSongAdapter);

        // Loads the playlists for the first time and applies the stored sort order.
        updateRecyclerView();
    }

    /**
     * Initialize all theme
     */
    private void initThemePlaylist() {
        // A custom theme value of 1 draws an image from assets into imageView; any other value
        // paints relativeBackground with the theme's background color.
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(getContext()) == 1)
            HelpUtilsControl.setImageFromAsset(getContext(), imageView);
        else
            relativeBackground.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());

        view1.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        view2.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());

        txtSortPlaylist.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtName.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtBackLibrary.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgBack, R.drawable.ic_back_red_control);
    }

    /**
     * Initialize broadcast to update recycler view
     */
    public void initBroadCast() {
        broadCast = new BroadCastUpdateRecyclerView();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UPDATE_RECYCLER_VIEW_PLAYLIST);
        // Registered on the activity, so onDestroy has to unregister it from that same activity.
        getActivity().registerReceiver(broadCast, intentFilter);
    }

    /**
     * Broadcast receiver
     */
    public class BroadCastUpdateRecyclerView extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the update action is acted on; any other action falls through the switch.
            switch (action) {
                case UPDATE_RECYCLER_VIEW_PLAYLIST:
                    updateRecyclerView();
                    break;
            }
        }
    }

    /**
     * Unregister receiver
     */
    @Override
    public void onDestroy() {
        // Any exception from unregistering is swallowed, so super.onDestroy is always reached.
        try {
            if (broadCast != null)
                getActivity().unregisterReceiver(broadCast);
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /**
     * Initialize all listener
     */
    private void initListener() {
        linearBackLibrary.setOnClickListener(this);
        relativeAddList.setOnClickListener(this);
        // Playlist row clicks are forwarded to the host activity through the adapter.
        playlistSongAdapter.setOnClickPlaylistItem(onClickPlaylistItem);
        txtSortPlaylist.setOnClickListener(this);
    }

    /**
     * Update data for recycler view
     */
    public void updateRecyclerView() {
        arrayList.clear();
        // A null playlist array leaves the list empty, and the adapter is still notified so stale
        // rows disappear.
        if (SharePreSongManagerControl.getInstanceFavorite(getContext()).getArrayPlaylist() != null) {
            arrayList.addAll(SharePreSongManagerControl.getInstanceFavorite(getContext()).getArrayPlaylist());
            // The stored choice is written by the sort dialog below: 0 after onTitle and 1 after
            // onRecentlyAdded.
            int sort = SharePreSongManagerControl.getInstanceFavorite(getContext()).getTitleOrDateOfPlaylist(getContext());
            switch (sort) {
                case 0:
                    sortTitlePlaylist();
                    break;
                case 1:
                    sortDatePlaylist();
                    break;
                default:
                    break;
            }
        }
        // Notifies after both the clear and the sort, so the adapter sees the final order in one
        // refresh.
        playlistSongAdapter.notifyDataSetChanged();
    }

    /**
     * Sort playlist by title
     */
    public void sortTitlePlaylist() {
        Comparator<PlaylistSongControl> titleComparator = new Comparator<PlaylistSongControl>() {
            @Override
            public int compare(PlaylistSongControl songLeft, PlaylistSongControl songRight) {
                String name1 = songLeft.getNamePlaylist();
                String name2 = songRight.getNamePlaylist();
                // Case is ignored, so "jazz" and "Rock" compare as "jazz" and "rock", and jazz
                // comes first.
                return name1.compareToIgnoreCase(name2);
            }
        };
        Collections.sort(arrayList, titleComparator);
    }

    /**
     * Sort playlist by date added
     */
    public void sortDatePlaylist() {
        Comparator<PlaylistSongControl> dateComparator = new Comparator<PlaylistSongControl>() {
            @Override
            public int compare(PlaylistSongControl songLeft, PlaylistSongControl songRight) {
                // Right is compared to left for descending order, so the most recently added
                // playlist appears first.
                return songRight.getDateAdded().compareTo(songLeft.getDateAdded());
            }
        };
        Collections.sort(arrayList, dateComparator);
    }

    /**
     * Handle result of creating a new playlist
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed NewPlaylistActivityControl result changes nothing.
        if (requestCode == REQUEST_FRAGMENT_PLAYLIST && resultCode == Activity.RESULT_OK) {
            // Type 2 is the mode in which onClick sends the song with the intent.
            if (type == 2) {
                ((MainActivityControl) getActivity()).removeFragmentNotAnimationAddPlaylist("TAG_FRAGMENT_ADD_PLAYLIST");

                // Reads the new playlist's name from the name_playlist extra and shows it in the
                // confirmation dialog.
                String name = data.getStringExtra("name_playlist");
                final CustomDialogAddedControl customDialogAddedControl = new CustomDialogAddedControl(getActivity(), name);
                // Centers the dialog by setting its window's layout gravity before show.
                customDialogAddedControl.getWindow().getAttributes().gravity = Gravity.CENTER;
                customDialogAddedControl.show();

                // The Handler is created on this thread and dismisses the dialog 2000 ms later,
                // after the back navigation below has already run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        customDialogAddedControl.dismiss();
                    }
                }, 2000);
                // Pops the removed screen's back-stack entry, as onClickItemPlaylistAddSong does.
                getActivity().onBackPressed();
            } else
                updateRecyclerView();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are routed by view id; the three ids handled here are the ones registered in
        // initListener.
        switch (v.getId()) {
            case R.id.linear_back_library:
                // Behaves exactly like the system back key.
                getActivity().onBackPressed();
                break;

            case R.id.txt_sort_playlist:
                // Opens a bottom-anchored sort dialog that uses the animation_up window animation.
                final CustomDialogSortPlaylistControl customDialogSortPlaylist = new CustomDialogSortPlaylistControl(getContext());
                customDialogSortPlaylist.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                customDialogSortPlaylist.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                customDialogSortPlaylist.show();

                customDialogSortPlaylist.setOnClickSort(new CustomDialogSortPlaylistControl.OnClickSort() {
                    @Override
                    public void onTitle() {
                        // The choice is saved before sorting, so later reloads through
                        // updateRecyclerView keep the same order.
                        SharePreSongManagerControl.getInstanceFavorite(getContext()).putTitleOrDateOfPlaylist(getContext(), 0);
                        sortTitlePlaylist();
                        playlistSongAdapter.notifyDataSetChanged();
                        customDialogSortPlaylist.dismiss();
                    }

                    @Override
                    public void onRecentlyAdded() {
                        // Saves 1, which updateRecyclerView maps to sortDatePlaylist.
                        SharePreSongManagerControl.getInstanceFavorite(getContext()).putTitleOrDateOfPlaylist(getContext(), 1);
                        sortDatePlaylist();
                        playlistSongAdapter.notifyDataSetChanged();
                        customDialogSortPlaylist.dismiss();
                    }
                });
                break;

            case R.id.add_play_list:
                Intent intent = new Intent();
                intent.setClass(getContext(), NewPlaylistActivityControl.class);
                // Only type 2 attaches the static song to the new-playlist intent.
                if (type == 2)
                    intent.putExtra("song", song);
                // The result comes back to onActivityResult under REQUEST_FRAGMENT_PLAYLIST.
                startActivityForResult(intent, REQUEST_FRAGMENT_PLAYLIST);
                break;

            default:
                break;
        }
    }


}
