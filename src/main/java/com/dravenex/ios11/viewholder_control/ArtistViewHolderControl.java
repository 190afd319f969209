/*
 * Binds one artist row in a RecyclerView. Its line and name colours come from the current theme
 * once, at construction. handlerItemView then fills in the image and name for each bound artist.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.ArtistControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArtistViewHolderControl extends RecyclerView.ViewHolder {
    private CircleImageView circleImageView;
    private TextView txtNameArtist;
    private View viewLine;

    public ArtistViewHolderControl(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    private void initViews(View itemView) {
        circleImageView = itemView.findViewById(R.id.img_artists);
        txtNameArtist = itemView.findViewById(R.id.txt_name_artist);
        viewLine = itemView.findViewById(R.id.view);
        // Theme colours are applied once per holder, so a theme change shows only in holders
        // created afterwards. A theme model must already be set, or these getters throw.
        viewLine.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        txtNameArtist.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
    }

    public void handlerItemView(ArtistControl artist) {
        // Glide loads the artist image asynchronously and shows the error drawable if the load
        // fails.
        Glide.with(itemView.getContext()).load(artist.getLinkImage()).error(R.drawable.ic_error_artist_control).into(circleImageView);
        txtNameArtist.setText(artist.getNameArtist());
    }
}
