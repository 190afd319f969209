/*
 * Links an ItemTouchHelper to a list adapter through ItemTouchHelperAdapterControl. Moves and
 * swipes are passed on as adapter positions. View holders that implement
 * ItemTouchHelperViewHolderControl are told when a drag or swipe picks them up and when it ends.
 */
package com.dravenex.ios11.helper_control;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Vertical drag reorders, a horizontal swipe dismisses. Drags start from the rows' handles
 * (OnStartDragListenerControl), so a long press does not start one.
 */
public class SimpleItemTouchHelperCallbackControl extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapterControl mAdapter;

    public SimpleItemTouchHelperCallbackControl(ItemTouchHelperAdapterControl adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types cannot swap; returning false leaves the list as it is for
        // that target.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter is expected to reorder its data; returning true tells the helper that the
        // move took place.
        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The row has already left the screen, so the adapter has to remove the item at this
        // position.
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state means the gesture ended; that case is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolderControl) {
            ((ItemTouchHelperViewHolderControl) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Super runs first so the helper's reset of the view comes before the holder restyles
        // itself.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolderControl) {
            ((ItemTouchHelperViewHolderControl) viewHolder).onItemClear();
        }
    }
}
