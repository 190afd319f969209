/*
 * Binds one song row. The constructor finds the image, name, artist and divider views and colours
 * them from ThemeControllerControl. setupViewHolder then fills them from a SongControl each time
 * the row is bound, with the image loaded by Glide.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class SongViewHolderControl extends RecyclerView.ViewHolder {
    private ImageView imageSong;
    private TextView txtName;
    private TextView txtArtist;
    private View line;

    public SongViewHolderControl(View itemView) {
        super(itemView);
        imageSong = itemView.findViewById(R.id.img_song);
        txtName = itemView.findViewById(R.id.txt_name);
        txtArtist = itemView.findViewById(R.id.txt_artist);
        // The divider under the row, which takes the theme's line colour, the same as the artist
        // text.
        line = itemView.findViewById(R.id.view);

        // Colours are read once, when the holder is created.
        txtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtArtist.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        line.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }

    public void setupViewHolder(SongControl songControl) {
        // Glide loads the song's image path into imageSong and shows ic_error_song_control when
        // that load fails.
        Glide.with(itemView.getContext())
                .load(songControl.getImageSong())
                .error(R.drawable.ic_error_song_control)
                .into(imageSong);
        txtName.setText(songControl.getNameSong());
        txtArtist.setText(songControl.getArtistSong());
    }
}
