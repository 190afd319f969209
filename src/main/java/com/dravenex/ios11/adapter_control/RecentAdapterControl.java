/*
 * Lists RecentControl entries as item_recent_control rows and reports taps through
 * OnListenerRecent by index only. The view holder fills each row, and this adapter supplies the
 * model and the click wiring.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.RecentControl;
import com.dravenex.ios11.viewholder_control.RecentViewHolderControl;

import java.util.ArrayList;

public class RecentAdapterControl extends RecyclerView.Adapter<RecentViewHolderControl> {
    private ArrayList<RecentControl> arrayList;
    /**
     * Must be set before any row is tapped.
     */
    private OnListenerRecent onListenerRecent;

    public void setOnListenerRecent(OnListenerRecent onListenerRecent) {
        this.onListenerRecent = onListenerRecent;
    }

    public RecentAdapterControl(ArrayList<RecentControl> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public RecentViewHolderControl onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_control
                , parent, false);
        return new RecentViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(RecentViewHolderControl holder, final int position) {
        holder.setUpViewHolder(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the position, so the receiver must index a list kept in the same
                // order as arrayList to find the tapped entry.
                onListenerRecent.onClickRecent(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows arrayList as it is at the time of the call.
        return arrayList.size();
    }


    public interface OnListenerRecent {
        void onClickRecent(int position);
    }
}
