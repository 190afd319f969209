/*
 * Callbacks an adapter implements so a touch helper can remove an item or move one between two
 * positions.
 */
package com.dravenex.ios11.helper_control;

public interface ItemTouchHelperAdapterControl {

    void onItemDismiss(int position);

    void onItemMove(int fromPosition, int toPosition);
}
