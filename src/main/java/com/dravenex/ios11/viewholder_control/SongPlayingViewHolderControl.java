/*
 * Holds a draggable song row with cover art, name, artist and a drag icon, while the remove icon
 * is hidden at construction. Theme colors are set once in the constructor, and setupViewHolder
 * fills the text and image on each bind. The touch-helper callbacks highlight the row while it is
 * dragged; on release they reset it and notify the OnDragSuccess listener.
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

public class SongPlayingViewHolderControl extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolderControl {

    public TextView txtName;
    public TextView txtArtist;
    public ImageView imageSong;
    private ImageView imgRemove;
    private ImageView imgDrag;
    public View line;
    /**
     * Callback fired from onItemClear when a dragged row is released.
     */
    public interface OnDragSuccess {
        void onSuccessDrag();
    }
    private OnDragSuccess onDragSuccess;

    public void setOnDragSuccess(OnDragSuccess onDragSuccess) {
        this.onDragSuccess = onDragSuccess;
    }

    public SongPlayingViewHolderControl(View itemView) {
        super(itemView);
        imageSong = itemView.findViewById(R.id.img_song);
        imgRemove = itemView.findViewById(R.id.img_remove_song);
        imgDrag = itemView.findViewById(R.id.img_drag);
        txtName = itemView.findViewById(R.id.txt_name);
        txtArtist = itemView.findViewById(R.id.txt_artist);
        line = itemView.findViewById(R.id.view);

        txtName.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtArtist.setTextColor(ThemeControllerControl.getInstance().getColorLine());
        line.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());

        // Uses GONE rather than INVISIBLE, so the hidden remove icon takes no room in the row.
        imgRemove.setVisibility(View.GONE);


    }

    public void setupViewHolder(SongControl songControl) {
        // Same Glide load as the playlist row: the error drawable replaces the cover if loading
        // fails.
        Glide.with(itemView.getContext())
                .load(songControl.getImageSong())
                .error(R.drawable.ic_error_song_control)
                .into(imageSong);
        txtName.setText(songControl.getNameSong());
        txtArtist.setText(songControl.getArtistSong());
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
        itemView.setBackgroundColor(Color.TRANSPARENT);
        // The listener is called directly, so setOnDragSuccess must be called before a drag of
        // this row can end.
        onDragSuccess.onSuccessDrag();
    }


}
