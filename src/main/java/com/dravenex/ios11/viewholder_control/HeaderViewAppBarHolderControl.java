/*
 * Shows a letter group header in a RecyclerView, coloured with the theme's title colour at
 * construction. setUpViewHolder turns the group character into its label.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class HeaderViewAppBarHolderControl extends RecyclerView.ViewHolder {
    private TextIOSMediumControl txtTitle;

    public TextIOSMediumControl getTxtTitle() {
        return txtTitle;
    }

    public HeaderViewAppBarHolderControl(View itemView) {
        super(itemView);
        txtTitle = itemView.findViewById(R.id.txt_group);
        txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
    }

    public void setUpViewHolder(Character text) {
        // Non-letters show "#", so '3' gives "#" and 'a' gives "A". A null Character throws on
        // unboxing.
        if (!Character.isLetter(text)) {
            txtTitle.setText("#");
        } else {
            txtTitle.setText(String.valueOf(text).toUpperCase());
        }
    }
}
