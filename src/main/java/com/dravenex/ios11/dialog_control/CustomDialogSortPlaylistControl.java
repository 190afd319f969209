/*
 * Shows the playlist sort choice, title or recently added, on the layout shared with the other
 * sort dialogs. Construction inflates that layout, binds views, applies theme colours, relabels
 * the second row, and places the checkmark from the stored playlist preference. Row taps move the
 * checkmark and call OnClickSort, and cancel dismisses. onCreate, on first show, gives the window
 * a transparent background and full width. The stored choice is read once here and never written
 * by this class.
 */
package com.dravenex.ios11.dialog_control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

/**
 * Sort dialog for playlists. It reuses the album/song layout, so the second row and imgArtist
 * stand for "Recently Added" here.
 */
public class CustomDialogSortPlaylistControl extends Dialog {

    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumControl txtCancelDialog;
    @Bind(R.id.relative_title)
    RelativeLayout sortTitle;
    @Bind(R.id.relative_artist)
    RelativeLayout sortArtist;
    @Bind(R.id.img_sort_title)
    ImageView imgTitle;
    @Bind(R.id.txt_sort_a)
    TextIOSMediumControl txtSortTitle;
    @Bind(R.id.view_1)
    View view;
    @Bind(R.id.txt_sort_b)
    TextIOSMediumControl txtSortAdded;
    @Bind(R.id.img_sort_artist)
    ImageView imgArtist;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    /**
     * Row listeners call this without a null check, so set it with setOnClickSort before the
     * dialog can receive taps.
     */
    private OnClickSort onClickSort;

    public void setOnClickSort(OnClickSort onClickSort) {
        this.onClickSort = onClickSort;
    }

    public CustomDialogSortPlaylistControl(@NonNull Context context) {
        super(context);
        // Window features must be requested before any content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_sort_control);
        // Views are bound before initViews because initTheme and the listeners use the bound
        // fields at once.
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Happens on the first show, after the constructor has already set up the views. The clear
        // background leaves the themed layout visible, and the window takes the full width with
        // content-sized height.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        initTheme();
        // The label is set after initTheme, which changes only colours, so this text and the theme
        // colour both apply to the shared layout's second label.
        txtSortAdded.setText("Recently Added");
        // A 0 shows the title checkmark and a 1 shows the second-row one; any other stored value
        // leaves both images as the layout has them.
        int sort = SharePreSongManagerControl.getInstanceFavorite(getContext()).getTitleOrDateOfPlaylist(getContext());
        switch (sort) {
            case 0:
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                break;
            case 1:
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                break;
        }
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sortTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility changes before the callback, so the checkmark already reflects the
                // tap when the listener runs.
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                onClickSort.onTitle();
            }
        });
        sortArtist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgTitle.setVisibility(View.GONE);
                imgArtist.setVisibility(View.VISIBLE);
                // The second row's tap reports onRecentlyAdded rather than an artist choice.
                onClickSort.onRecentlyAdded();
            }
        });
    }

    /**
     * Colours come from the theme singleton at construction time only, so a dialog built before a
     * theme change keeps the old colours.
     */
    private void initTheme() {
        txtSortTitle.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtSortAdded.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView( imgTitle ,R.drawable.ic_done_red_control);
        ImageUtilsControl.changeColorImageView(imgArtist ,R.drawable.ic_done_red_control);
        txtCancelDialog.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        // The container and the cancel button share one background resource, looked up from the
        // theme's dialog background value through HelpUtilsControl.getImageId.
        relativeBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }

    /**
     * onRecentlyAdded means the "Recently Added" row was chosen. The dialog stays open after
     * either callback.
     */
    public interface OnClickSort {
        /**
         * Fired for the first row on each tap, even when the title sort is already checked.
         */
        void onTitle();

        void onRecentlyAdded();
    }
}
