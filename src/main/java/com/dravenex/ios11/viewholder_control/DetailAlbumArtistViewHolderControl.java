/*
 * Holds the views of one song row in an album or artist detail list. It applies the theme's line
 * and title colours at construction. It exposes the number and name text views so the adapter can
 * set their text.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class DetailAlbumArtistViewHolderControl extends RecyclerView.ViewHolder {
    private TextIOSMediumControl txtNumber;
    private TextIOSMediumControl txtNameSong;
    private View view;

    public DetailAlbumArtistViewHolderControl(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        txtNumber = itemView.findViewById(R.id.txt_number);
        // The song name is bound to the view with id txt_name_artist in this layout.
        txtNameSong = itemView.findViewById(R.id.txt_name_artist);
        view = itemView.findViewById(R.id.view);
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        // Only the name gets the title colour; the number text keeps whatever colour its view
        // already has.
        txtNameSong.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
    }

    public TextIOSMediumControl getTxtNumber() {
        return txtNumber;
    }

    public TextIOSMediumControl getTxtNameSong() {
        return txtNameSong;
    }
}
