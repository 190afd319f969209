/*
 * Shows the songs picked for a new playlist, each row with a drag handle and a remove button.
 * Touching the handle asks mDragStartListener to begin a drag. Moves, swipe dismissals and remove
 * taps are all forwarded to OnClickItemRemoveListener without touching items, so that listener
 * must change the list and notify the adapter. It must be set before the first drag, swipe or tap.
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
import com.dravenex.ios11.callback_control.OnStartDragListenerControl;
import com.dravenex.ios11.helper_control.ItemTouchHelperAdapterControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.viewholder_control.SongAddPlaylistViewHolderControl;

import java.util.ArrayList;

public class SongNewPlaylistAdapterControl extends RecyclerView.Adapter<SongAddPlaylistViewHolderControl> implements ItemTouchHelperAdapterControl {

    /**
     * Held by reference rather than copied, so it is read from the same list the listener edits.
     */
    private ArrayList<SongControl> items;
    private OnClickItemRemoveListener onClickItemRemoveListener;
    private OnStartDragListenerControl mDragStartListener;

    public void setOnClickItemRemoveListener(OnClickItemRemoveListener onClickItemRemoveListener) {
        this.onClickItemRemoveListener = onClickItemRemoveListener;
    }

    public SongNewPlaylistAdapterControl(ArrayList<SongControl> items, OnStartDragListenerControl dragStartListener) {
        this.items = items;
        mDragStartListener = dragStartListener;
    }

    @NonNull
    @Override
    public SongAddPlaylistViewHolderControl onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_add_playlist_control, parent, false);
        return new SongAddPlaylistViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SongAddPlaylistViewHolderControl holder, final int position) {

        SongControl song = items.get(position);

        holder.setupViewHolder(song);

        holder.getImgDrag().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    // Starts the drag on finger-down, so the row moves without waiting for a long
                    // press.
                    mDragStartListener.onStartDrag(holder);
                }
                // Returning false leaves the touch unconsumed, so other handlers on the handle
                // still see it.
                return false;
            }
        });

        holder.getImgRemove().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's current position: a drag moves rows without binding them again.
                onClickItemRemoveListener.onClickRemove(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {

        // The list is not reordered here; the listener must move the item and notify, or the rows
        // and items drift apart.
        onClickItemRemoveListener.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // As with moves, removing the item and notifying the adapter is up to the listener.
        onClickItemRemoveListener.onDismiss(position);
    }

    /**
     * Receives every change to the list, since this adapter never edits items itself.
     */
    public interface OnClickItemRemoveListener {
        void onClickRemove(int position);

        void onItemMove(int fromPosition, int toPosition);

        void onDismiss(int position);
    }
}
