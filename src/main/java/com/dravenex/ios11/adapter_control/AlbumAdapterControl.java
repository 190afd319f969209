/*
 * Shows a list of AlbumControl items as item_album_control rows and passes taps and long presses
 * on a row to one OnListenerItemAlbum. Binding and row count read the list passed to the
 * constructor, so they follow whatever that list holds. The typeSearch value fixed at construction
 * is sent unchanged with every tap. The listener must be set through setOnListenerItemAlbum before
 * any row is touched.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.viewholder_control.AlbumViewHolderControl;

import java.util.ArrayList;

public class AlbumAdapterControl extends RecyclerView.Adapter<AlbumViewHolderControl> {

    private ArrayList<AlbumControl> mArr;
    private OnListenerItemAlbum onListenerItemAlbum;
    /**
     * Fixed per adapter and sent with each tap but not with long presses.
     */
    private int typeSearch;

    public void setOnListenerItemAlbum(OnListenerItemAlbum onListenerItemAlbum) {
        this.onListenerItemAlbum = onListenerItemAlbum;
    }

    public AlbumAdapterControl(ArrayList<AlbumControl> mArr, int typeSearch) {
        this.mArr = mArr;
        this.typeSearch = typeSearch;
    }

    @Override
    public AlbumViewHolderControl onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_control, parent, false);
        return new AlbumViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolderControl holder, final int position) {
        // The click handlers built on this bind capture album and position.
        final AlbumControl album = mArr.get(position);
        holder.setUpViewHolder(album);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onListenerItemAlbum.onClickItemAlbum(album, position, typeSearch);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onListenerItemAlbum.onLongClickItemAlbum(album, position);
                // Returning false leaves the long press unconsumed, so when the finger lifts the
                // normal click handler runs as well.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows.
        return mArr.size();
    }

    public interface OnListenerItemAlbum {
        void onClickItemAlbum(AlbumControl album, int position, int typeSearch);

        void onLongClickItemAlbum(AlbumControl album, int position);
    }
}
