/*
 * Shows a letter group header like HeaderViewAppBarHolderControl, and also sets the row background
 * from the theme-in-use setting. White and black themes get solid backgrounds so the header stays
 * opaque; any other theme leaves it transparent. The title colour comes from
 * ThemeControllerControl, so a theme model must be set before construction.
 */
package com.dravenex.ios11.viewholder_control;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;

public class HeaderViewHolderControl extends RecyclerView.ViewHolder {
    private TextIOSMediumControl txtTitle;

    public TextIOSMediumControl getTxtTitle() {
        return txtTitle;
    }

    public HeaderViewHolderControl(View itemView) {
        super(itemView);
        txtTitle = itemView.findViewById(R.id.txt_group);
        txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        // With no stored value this reads "theme_white_control", so the white background is used
        // by default.
        String background = SharePreThemeManagerControl.getInstance().getPathThemeUse(itemView.getContext());
        if (background.equals("theme_white_control")) {
            itemView.setBackgroundColor(Color.WHITE);
        } else if (background.equals("theme_black_control")) {
            // "#0D0D0D" is a near-black opaque colour for the black theme.
            itemView.setBackgroundColor(Color.parseColor("#0D0D0D"));
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setUpViewHolder(Character text) {
        // Same labelling rule as the app bar header: letters in upper case, anything else "#".
        if (!Character.isLetter(text)) {
            txtTitle.setText("#");
        } else {
            txtTitle.setText(String.valueOf(text).toUpperCase());
        }
    }
}
