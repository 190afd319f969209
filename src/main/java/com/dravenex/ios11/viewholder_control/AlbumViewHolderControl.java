package com.dravenex.ios11.viewholder_control;

import android.view.View;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.AlbumControl;

/**
 * An album in the album cell: the same views as a recently played song, filled from the album.
 */
public class AlbumViewHolderControl extends RecentlyViewHolderControl {

    public AlbumViewHolderControl(View itemView) {
        super(itemView);
    }

    public void setUpViewHolder(AlbumControl album) {
        Glide.with(itemView.getContext())
                .load(album.getImageAlbum())
                .error(R.drawable.ic_error_album_control)
                .into(getImgAlbum());
        getTxtName().setText(album.getNameAlbum());
        getTxtArtist().setText(album.getNameArtistAlbum());
    }
}
