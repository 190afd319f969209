package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class AlbumViewHolderControl extends RecyclerView.ViewHolder {
    private ImageView imgAlbum;
    private TextView txtName;
    private TextView txtArtist;

    public AlbumViewHolderControl(View itemView) {
        super(itemView);
        imgAlbum = (ImageView) itemView.findViewById(R.id.img_album);
        txtName = (TextView) itemView.findViewById(R.id.txt_name);
        txtArtist = (TextView) itemView.findViewById(R.id.txt_artist);
        // Colours are read once, when the holder is created.
        txtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtArtist.setTextColor(ThemeControllerControl.getInstance().getColorLine());
    }

    public void setUpViewHolder(AlbumControl album) {
        Glide.with(itemView.getContext())
                .load(album.getImageAlbum())
                .error(R.drawable.ic_error_album_control)
                .into(imgAlbum);
        txtName.setText(album.getNameAlbum());
        txtArtist.setText(album.getNameArtistAlbum());
    }
}
