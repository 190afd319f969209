/*
 * Lists theme backgrounds and passes taps to an OnListenerItemTheme set through
 * setOnListenerItemTheme. A tap sends the theme with the row position it had when bound, and a
 * long press sends only the theme. The listener must be set before any row is touched.
 */
package com.dravenex.ios11.adapter_control;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.BackgroundThemeControl;
import com.dravenex.ios11.viewholder_control.ThemeViewHolderControl;

import java.util.ArrayList;

public class ThemeAdapterControl extends RecyclerView.Adapter<ThemeViewHolderControl> {

    /**
     * Held by reference rather than copied; adding or removing themes needs the caller to notify
     * the adapter.
     */
    private ArrayList<BackgroundThemeControl> arrayList;
    private OnListenerItemTheme onListenerItemTheme;

    public void setOnListenerItemTheme(OnListenerItemTheme onListenerItemTheme) {
        this.onListenerItemTheme = onListenerItemTheme;
    }

    public ThemeAdapterControl(ArrayList<BackgroundThemeControl> arrayList) {
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ThemeViewHolderControl onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme_control, parent, false);
        return new ThemeViewHolderControl(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolderControl holder, final int position) {

        final BackgroundThemeControl backgroundTheme = arrayList.get(position);

        holder.setUpViewHolder(backgroundTheme);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so it is only current if the rows are rebound
                // after the list changes.
                onListenerItemTheme.onClickItemTheme(backgroundTheme, position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onListenerItemTheme.onLongClickItemTheme(backgroundTheme);
                // Returning true consumes the long press, so a plain click is not also fired when
                // the finger lifts.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * The two callbacks differ only in that a plain tap also reports the row position.
     */
    public interface OnListenerItemTheme {
        void onClickItemTheme(BackgroundThemeControl backgroundTheme, int position);

        void onLongClickItemTheme(BackgroundThemeControl backgroundTheme);
    }
}
