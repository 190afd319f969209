/*
 * Shows ArtistControl items as item_artist_control rows and passes taps and long presses to one
 * OnClickItemArtists. The typeSearch value set at construction goes out with every tap but not
 * with long presses. The view holder fills the row, and the adapter only supplies the model and
 * wires the clicks.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.viewholder_control.ArtistViewHolderControl;

import java.util.ArrayList;

public class ArtistAdapterControl extends RecyclerView.Adapter<ArtistViewHolderControl> {

    private ArrayList<ArtistControl> items;
    private int typeSearch;
    /**
     * Public, but also assigned by setOnClickItemArtists; it must hold a listener before any row
     * is tapped or long-pressed.
     */
    public OnClickItemArtists onClickItemArtists;

    public void setOnClickItemArtists(OnClickItemArtists onClickItemArtists) {
        this.onClickItemArtists = onClickItemArtists;
    }

    public ArtistAdapterControl(ArrayList<ArtistControl> items, int typeSearch) {
        this.items = items;
        this.typeSearch = typeSearch;
    }

    @Override
    public ArtistViewHolderControl onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewArtist = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_artist_control, parent, false);
        return new ArtistViewHolderControl(viewArtist);
    }

    @Override
    public void onBindViewHolder(ArtistViewHolderControl holder, final int position) {
        final ArtistControl artist = items.get(position);
        // The holder's handlerItemView fills this row's views from the artist.
        holder.handlerItemView(artist);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemArtists.onClickItemArtists(artist, position, typeSearch);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onClickItemArtists.onLongClickItemArtists(artist, position);
                // False leaves the long press unconsumed, so releasing the finger also fires the
                // click handler.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return items.size();
    }

    public interface OnClickItemArtists {
        void onClickItemArtists(ArtistControl artistModel, int position, int typeSearch);

        void onLongClickItemArtists(ArtistControl artistModel, int position);
    }
}
