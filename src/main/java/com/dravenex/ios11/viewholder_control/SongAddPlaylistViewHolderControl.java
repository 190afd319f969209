/*
 * Holds one editable song row with cover art, name, artist, a divider, and remove and drag icons.
 * setupViewHolder fills and colors the row on each bind. The icons are exposed through getters so
 * outside code can attach its own handling. The ItemTouchHelperViewHolderControl callbacks tint
 * the row light gray while it is picked up and clear it afterward.
 */
package com.dravenex.ios11.viewholder_control;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.helper_control.ItemTouchHelperViewHolderControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class SongAddPlaylistViewHolderControl extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolderControl{

    public TextView txtName;
    public TextView txtArtist;
    public ImageView imageSong;
    private ImageView imgRemove;
    private ImageView imgDrag;
    public View line;
    public SongAddPlaylistViewHolderControl(View itemView) {
        super(itemView);
        imageSong = itemView.findViewById(R.id.img_song);
        imgRemove = itemView.findViewById(R.id.img_remove_song);
        imgDrag = itemView.findViewById(R.id.img_drag);
        txtName = itemView.findViewById(R.id.txt_name);
        txtArtist = itemView.findViewById(R.id.txt_artist);
        line = itemView.findViewById(R.id.view);

    }

    public void setupViewHolder(SongControl songControl) {
        // Glide loads the cover asynchronously into imageSong. If the load fails, it shows the
        // error drawable instead, so the row still gets an icon.
        Glide.with(itemView.getContext())
                .load(songControl.getImageSong())
                .error(R.drawable.ic_error_song_control)
                .into(imageSong);
        txtName.setText(songControl.getNameSong());
        txtArtist.setText(songControl.getArtistSong());
        // Colors are applied on every bind, so a reused row picks up the current theme colors. The
        // artist text shares the divider's color.
        txtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtArtist.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        line.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }

    public ImageView getImgRemove() {
        return imgRemove;
    }

    public ImageView getImgDrag() {
        return imgDrag;
    }

    @Override
    public void onItemSelected() {
        itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onItemClear() {
        // Fully transparent, so clearing also drops any background the layout set on
        // itemView.
        itemView.setBackgroundColor(Color.TRANSPARENT);
    }


}
