/*
 * Shows the play queue in a dialog whose rows can be dragged to reorder or removed. As rows shift,
 * it keeps the static ServiceMediaControl.index on the playing song. The constructor inflates and
 * binds the views, themes them, builds the RecyclerView with an ItemTouchHelper and wires the
 * adapter's move and remove callbacks. Each move or removal is forwarded to OnListenerSongQueue,
 * so setOnListenerSongQueue must be called before any row is touched. Moves are gathered per drag,
 * and onSuccessDrag applies the net move to the index once the drag ends.
 */
package com.dravenex.ios11.dialog_control;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.SongPlayingAdapterControl;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.callback_control.OnStartDragListenerControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.helper_control.SimpleItemTouchHelperCallbackControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.viewholder_control.SongPlayingViewHolderControl;
import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.SlideInRightAnimator;

public class CustomDialogQueueControl extends Dialog implements OnStartDragListenerControl,
        SongPlayingViewHolderControl.OnDragSuccess, View.OnClickListener {
    @Bind(R.id.recycler_playing)
    RecyclerView recyclerPlaying;
    @Bind(R.id.title_2)
    TextIOSBoldControl txtUpNext;
    private ItemTouchHelper mItemTouchHelper;
    private SongPlayingAdapterControl songAdapter;
    /**
     * These hold the first and last positions of the current drag, and are -1 when no drag is
     * recorded. checkJump stays -1 until the first move of a drag sets it to 1.
     */
    private int fromPositionEnd = -1;
    private int toPositionEnd = -1;
    /**
     * A removal sets this to 1 so that the next onSuccessDrag leaves the index alone, because
     * onRemoveItem has already shifted it.
     */
    public int checkJumpRemove = -1;
    private int checkJump = -1;
    @Bind(R.id.img_touch_drop)
    ImageView imgTouchDrop;
    @Bind(R.id.image_background)
    SelectableRoundedImageView imgBackground;
    @Bind(R.id.relative_background)
    RelativeLayout relativeBackground;
    private String colorMusic;
    private OnListenerSongQueue onListenerSongQueue;
    private OnClickItemSongRecyclerViewControl onClickItemSongRecyclerViewIPlayer;
    private ArrayList<SongControl> songs;

    public CustomDialogQueueControl(@NonNull Context context, ArrayList<SongControl> songControls) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The context must implement OnClickItemSongRecyclerViewControl or this cast throws
        // ClassCastException; the adapter passes row clicks to it.
        onClickItemSongRecyclerViewIPlayer = (OnClickItemSongRecyclerViewControl) context;
        setContentView(R.layout.layout_queue);
        this.songs = songControls;
        // Binding must follow setContentView so the ids resolve. initViews must follow binding,
        // and inside it initListener runs last because it needs the adapter that setUpRecyclerView
        // creates.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on first show, after the constructor; the transparent window lets the
        // layout's own background show at full screen width.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
    }

    private void initViews() {
        initTheme();
        setUpRecyclerView();
        initListener();
    }

    private void initTheme() {
        // A stored custom theme value of 1 puts an asset image behind the queue; any other value
        // colours relativeBackground.
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsControl.setImageFromAsset(getContext(), imgBackground);
        } else {
            relativeBackground.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        }
        colorMusic = ThemeControllerControl.getInstance().getColorMusicString();
        // setBackgroundResource replaces the whole background of relativeBackground, including a
        // colour set just above. The blue music colour picks the black drawable.
        if (colorMusic.equals(getContext().getResources().getString(R.string.color_music_blue))) {
            relativeBackground.setBackgroundResource(R.drawable.custom_background_play_activity_black_control);
        } else {
            relativeBackground.setBackgroundResource(R.drawable.custom_background_play_activity_white_control);
        }
        txtUpNext.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
    }


    private void initListener() {
        songAdapter.setOnClickSongPlay(onClickItemSongRecyclerViewIPlayer);
        imgTouchDrop.setOnClickListener(this);
        songAdapter.setOnMoveSuccess(new SongPlayingAdapterControl.OnMoveSuccess() {
            @Override
            public void onItemMove(int fromPosition, int toPosition) {
                onListenerSongQueue.onItemMove(fromPosition, toPosition);
                // This runs for each step of a drag, so only the first step records the start,
                // while every step updates the end. For example, dragging row 5 up through rows 4
                // and 3 to row 2 leaves fromPositionEnd 5 and toPositionEnd 2.
                if (checkJump == -1) {
                    fromPositionEnd = fromPosition;
                    checkJump = 1;
                }
                toPositionEnd = toPosition;
                songAdapter.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onRemoveItem(int position) {
                onListenerSongQueue.onRemoveItem(position);
                checkJumpRemove = 1;
                // A removal at or before the playing row shifts the index up one. With index 3,
                // removing row 1 or row 3 gives 2, while removing row 4 leaves it at 3.
                if (position <= ServiceMediaControl.index) {
                    ServiceMediaControl.index--;
                }
                songAdapter.notifyItemRemoved(position);
            }
        });
    }

    private void setUpRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerPlaying.setLayoutManager(linearLayoutManager);
        // A null list becomes an empty one, so the adapter and updateRecyclerView have a list to
        // work on.
        if (songs == null) {
            songs = new ArrayList<>();
        }
        songAdapter = new SongPlayingAdapterControl(this, songs, this);
        recyclerPlaying.setAdapter(songAdapter);
        recyclerPlaying.setHasFixedSize(true);
        recyclerPlaying.setItemAnimator(new SlideInRightAnimator());

        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallbackControl(songAdapter);
        // SimpleItemTouchHelperCallbackControl, wrapped around the adapter, drives the helper, and
        // onStartDrag hands it the row to drag.
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerPlaying);
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    // Keeps the playing index on the same song once a drag has finished.
    @Override
    public void onSuccessDrag() {
        if (checkJumpRemove != 1) {
            // The net move is applied once, with index 3 in each case. Moving the playing row to 0
            // sets the index to 0, moving row 5 to 1 makes it 4, and moving row 1 to 4 makes it 2.
            // Moves wholly above or below the playing row change nothing.
            if (fromPositionEnd == ServiceMediaControl.index) {
                ServiceMediaControl.index = toPositionEnd;
            } else {
                if (fromPositionEnd > ServiceMediaControl.index &&
                        toPositionEnd <= ServiceMediaControl.index) {
                    ServiceMediaControl.index++;
                }
                if (fromPositionEnd < ServiceMediaControl.index &&
                        toPositionEnd >= ServiceMediaControl.index) {
                    ServiceMediaControl.index--;
                }
            }
        } else {
            checkJumpRemove = -1;
        }
        // Cleared so the next drag records a fresh start position, and a press that moves no row
        // does not apply this move again.
        checkJump = -1;
        fromPositionEnd = -1;
        toPositionEnd = -1;
    }

    public void updateRecyclerView(ArrayList<SongControl> songs) {
        // This replaces the list's contents in place and redraws every row. Passing this dialog's
        // own list would empty it, because clear runs before addAll.
        this.songs.clear();
        this.songs.addAll(songs);
        songAdapter.notifyDataSetChanged();
    }

    public void setOnListenerSongQueue(OnListenerSongQueue onListenerSongQueue) {
        this.onListenerSongQueue = onListenerSongQueue;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_touch_drop:
                dismiss();
                break;
        }
    }

    /**
     * Receives each row move and removal as it happens, with adapter positions.
     */
    public interface OnListenerSongQueue {
        void onItemMove(int oldPosition, int newPosition);

        void onRemoveItem(int position);
    }

}
