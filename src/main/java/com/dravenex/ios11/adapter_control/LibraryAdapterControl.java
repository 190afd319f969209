/*
 * Lists LibraryModelControl entries as item_library_control rows and reports a tap by row index
 * alone, never by model. The order of arrayList therefore decides what each index means to the
 * listener. The listener must be set before any row is tapped.
 */
package com.dravenex.ios11.adapter_control;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.LibraryModelControl;
import com.dravenex.ios11.viewholder_control.LibraryViewHolderControl;

import java.util.ArrayList;

public class LibraryAdapterControl extends RecyclerView.Adapter<LibraryViewHolderControl> {
    private ArrayList<LibraryModelControl> arrayList;
    private OnClickItemLibrary onClickItemLibrary;

    public void setOnClickItemLibrary(OnClickItemLibrary onClickItemLibrary) {
        this.onClickItemLibrary = onClickItemLibrary;
    }

    public LibraryAdapterControl(ArrayList<LibraryModelControl> arrayList) {
        this.arrayList = arrayList;
    }

    @Override
    public LibraryViewHolderControl onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_library_control
                , parent, false);
        LibraryViewHolderControl libraryViewHolderIPlayer = new LibraryViewHolderControl(view);
        return libraryViewHolderIPlayer;
    }

    @Override
    public void onBindViewHolder(LibraryViewHolderControl holder, final int position) {
        // The view holder fills the row; this adapter only selects the model.
        holder.setUpViewHolder(arrayList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver gets only the index and cannot reach the model unless it keeps a
                // list in the same order.
                onClickItemLibrary.onClickItemLibrary(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnClickItemLibrary {
        /**
         * Receives the tapped row's adapter position, 0 for the first row.
         */
        void onClickItemLibrary(int type);
    }
}
