/*
 * Binds one playlist row, showing its image, name and a "more" icon. At construction the holder
 * takes the theme's line and title colours and hands the more icon to
 * ImageUtilsControl.changeColorImageView. setupViewHolder loads the playlist image with Glide at
 * 200 by 200 pixels and sets the name for each bound playlist.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

public class PlaylistViewHolderControl extends RecyclerView.ViewHolder {
    public ImageView imagePlaylist;
    public TextIOSMediumControl txtName;
    private View view;
    private ImageView imgMorePlayList;

    public PlaylistViewHolderControl(View itemView) {
        super(itemView);
        imagePlaylist = itemView.findViewById(R.id.img_playlist);
        imgMorePlayList = itemView.findViewById(R.id.img_detail);
        txtName = itemView.findViewById(R.id.txt_name);
        view = itemView.findViewById(R.id.view);
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
        txtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());

        // Passes the view and the drawable resource to ImageUtilsControl, which sets the icon
        // shown by the more button.
        ImageUtilsControl.changeColorImageView(imgMorePlayList, R.drawable.ic_more_horiz_black_control);
    }

    public void setupViewHolder(PlaylistSongControl playlist) {
        // A null path loads the error drawable directly, so the row never shows an empty image. A
        // failed load of a real path falls back to the same drawable.
        if (playlist.getPathImage() != null)
            Glide.with(itemView.getContext()).load(playlist.getPathImage()).error(R.drawable.ic_error_song_control).override(200, 200).into(imagePlaylist);
        else
            Glide.with(itemView.getContext()).load(R.drawable.ic_error_song_control).override(200, 200).into(imagePlaylist);

        txtName.setText(playlist.getNamePlaylist());
    }

    /**
     * Exposed so the adapter can attach a click handler to the more icon.
     */
    public ImageView getImgMorePlayList() {
        return imgMorePlayList;
    }
}
