/*
 * Holds a song row with a name, an add icon and a divider. Theme colors are fixed at construction,
 * and setupViewHolder only fills the name and hides the icon.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class SongAddViewHolderControl extends RecyclerView.ViewHolder {
    private TextIOSMediumControl txtName;
    private ImageView imgAdd;
    private View line;
    public SongAddViewHolderControl(View itemView) {
        super(itemView);
        // Marked non-recyclable, so RecyclerView does not reuse this holder for another position
        // and each row keeps its own views and icon state.
        setIsRecyclable(false);
        txtName = itemView.findViewById(R.id.txt_name);
        imgAdd = itemView.findViewById(R.id.img_add);
        line = itemView.findViewById(R.id.view);

        txtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        line.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }

    public void setupViewHolder(SongControl songControl) {
        // The add icon is hidden on bind but keeps its space in the layout. getImgAdd gives
        // outside code access to it.
        imgAdd.setVisibility(View.INVISIBLE);
        txtName.setText(songControl.getNameSong());
    }

    public ImageView getImgAdd() {
        return imgAdd;
    }
}
