/*
 * Binds one library entry row. The separator takes the theme's line colour once at construction.
 * The name takes the theme's music colour each time a row is bound. imgMore and txtNameLibrary are
 * public so the adapter can attach listeners or change them directly.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.model_control.LibraryModelControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class LibraryViewHolderControl extends RecyclerView.ViewHolder {
    public ImageView imgMore;
    public TextIOSMediumControl txtNameLibrary;
    private View viewLine;

    public LibraryViewHolderControl(View itemView) {
        super(itemView);
        imgMore = itemView.findViewById(R.id.img_detail);
        viewLine = itemView.findViewById(R.id.line_library);
        txtNameLibrary = itemView.findViewById(R.id.txt_name_library);
        viewLine.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }

    public void setUpViewHolder(LibraryModelControl libraryModel) {
        txtNameLibrary.setText(libraryModel.getNameLibrary());
        // The colour is reapplied on every bind, so recycled rows pick up the current theme,
        // unlike the line colour.
        txtNameLibrary.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
    }
}
