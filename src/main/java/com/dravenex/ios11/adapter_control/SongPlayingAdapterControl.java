/*
 * Shows the now-playing queue, whose rows can be dragged by a handle, swiped away or tapped to
 * play. Unlike the playlist adapter, it reorders or removes the entry in items itself and then
 * reports the change through OnMoveSuccess, which must be set before the first drag or swipe.
 * setOnClickSongPlay must likewise be set before a row is tapped. Every holder also gets the
 * OnDragSuccess callback given to the constructor.
 */
package com.dravenex.ios11.adapter_control;

import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.callback_control.OnClickItemSongRecyclerViewControl;
import com.dravenex.ios11.callback_control.OnStartDragListenerControl;
import com.dravenex.ios11.helper_control.ItemTouchHelperAdapterControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.viewholder_control.SongPlayingViewHolderControl;

import java.util.ArrayList;

public class SongPlayingAdapterControl extends RecyclerView.Adapter<SongPlayingViewHolderControl> implements ItemTouchHelperAdapterControl {


    /**
     * Kept by reference, so moves and removals made here are seen by whoever passed the list in.
     */
    private ArrayList<SongControl> items;
    private OnStartDragListenerControl mDragStartListener;
    private OnClickItemSongRecyclerViewControl onClickSongPlay;
    /**
     * Given to each holder at bind time; this adapter never calls it.
     */
    private SongPlayingViewHolderControl.OnDragSuccess onDragSuccess;
    private OnMoveSuccess onMoveSuccess;

    public SongPlayingAdapterControl(OnStartDragListenerControl dragStartListener, ArrayList<SongControl> items, SongPlayingViewHolderControl.OnDragSuccess onDragSuccess) {
        this.items = items;
        mDragStartListener = dragStartListener;
        this.onDragSuccess = onDragSuccess;
    }

    @NonNull
    @Override
    public SongPlayingViewHolderControl onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_add_playlist_control, parent, false);

        return new SongPlayingViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SongPlayingViewHolderControl holder, final int position) {

        final SongControl song = items.get(position);
        holder.setupViewHolder(song);

        // Start a drag whenever the handle view is touched
        holder.getImgDrag().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                // Returns true, unlike the playlist adapter, so the handle consumes the touch and
                // no other handler receives it.
                return true;
            }
        });

        holder.setOnDragSuccess(onDragSuccess);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the live items list, whose order follows any drags made so far, and
                // the row's current place in it: a drag moves rows without binding them again.
                onClickSongPlay.onClickItemSong(song, holder.getAdapterPosition(), 5, -1, items);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Remove then insert shifts the items in between. Example: [A,B,C,D] moving 1 to 3 removes
        // B to give [A,C,D], then inserts it at 3 for [A,C,D,B].
        SongControl prev = items.remove(fromPosition);
        items.add(toPosition, prev);
        // Called only after items is updated, so the listener sees the new order.
        onMoveSuccess.onItemMove(fromPosition, toPosition);
    }

    public void setOnClickSongPlay(OnClickItemSongRecyclerViewControl onClickSongPlay) {
        this.onClickSongPlay = onClickSongPlay;
    }

    public void setOnMoveSuccess(OnMoveSuccess onMoveSuccess) {
        this.onMoveSuccess = onMoveSuccess;
    }

    @Override
    public void onItemDismiss(int position) {
        // The song leaves the shared list before the listener hears of it, so the listener reads
        // the list as it stands after removal.
        items.remove(position);
        onMoveSuccess.onRemoveItem(position);
    }

    public interface OnMoveSuccess {
        void onItemMove(int fromPosition, int toPosition);

        void onRemoveItem(int position);

    }

}
