/*
 * Callback that passes the row whose drag should start.
 */
package com.dravenex.ios11.callback_control;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListenerControl {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
