/*
 * Holds the image, name and artist views of one album cell and colours the two texts from
 * ThemeControllerControl once, at construction. It fills nothing itself: AlbumViewHolderControl
 * and the adapter set the picture and texts through the getters.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenex.ios11.R;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

/**
 * The album cell (item_album_control) in the theme's colours. For a recently played song the
 * adapter fills the views on each bind.
 */
public class RecentlyViewHolderControl extends RecyclerView.ViewHolder {
    private ImageView imgAlbum;
    private TextView txtName;
    private TextView txtArtist;

    public RecentlyViewHolderControl(View itemView) {
        super(itemView);
        imgAlbum = itemView.findViewById(R.id.img_album);
        txtName = itemView.findViewById(R.id.txt_name);
        txtArtist = itemView.findViewById(R.id.txt_artist);
        // Title colour for the name and line colour for the artist; a recycled holder keeps the
        // colours it was built with.
        txtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtArtist.setTextColor(ThemeControllerControl.getInstance().getColorLine());
    }

    public ImageView getImgAlbum() {
        return imgAlbum;
    }

    public TextView getTxtName() {
        return txtName;
    }

    public TextView getTxtArtist() {
        return txtArtist;
    }
}
