/*
 * Two hooks a view holder implements, one for when its item is selected and one for when that
 * state is cleared.
 */
package com.dravenex.ios11.helper_control;

public interface ItemTouchHelperViewHolderControl {

    void onItemSelected();

    void onItemClear();
}
