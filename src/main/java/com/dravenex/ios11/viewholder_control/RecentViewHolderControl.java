/*
 * Binds one recent-list entry. It sets the entry's name and applies the theme's music colour each
 * time a row is bound, so the theme model must be set before binding.
 */
package com.dravenex.ios11.viewholder_control;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.model_control.RecentControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

public class RecentViewHolderControl extends RecyclerView.ViewHolder {
    public TextIOSMediumControl txtNameRecent;

    public RecentViewHolderControl(View itemView) {
        super(itemView);
        // txtNameRecent is public so the adapter can reach the view directly.
        txtNameRecent = itemView.findViewById(R.id.txt_name_recent);
    }

    public void setUpViewHolder(RecentControl recent) {
        txtNameRecent.setText(recent.getNameRecent());
        txtNameRecent.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
    }
}
