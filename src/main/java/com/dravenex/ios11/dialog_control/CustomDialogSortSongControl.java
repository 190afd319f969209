/*
 * Lets the user pick how songs are sorted, by title or by artist, with a checkmark marking the
 * stored choice. The constructor inflates the shared sort layout, binds views, and runs initViews,
 * which themes the views, positions the checkmark from the song sort preference, and attaches
 * listeners. A row tap moves the checkmark and calls OnClickSort without closing the dialog or
 * saving anything, and only cancel dismisses. onCreate, at first show, clears the window
 * background and widens it to the screen.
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
import com.dravenex.ios11.fragment_control.SongFragmentControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

public class CustomDialogSortSongControl extends Dialog {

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
    @Bind(R.id.txt_sort_b)
    TextIOSMediumControl txtSortArtists;
    @Bind(R.id.view_1)
    View view;
    @Bind(R.id.img_sort_artist)
    ImageView imgArtist;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    /**
     * Called without a null check by both row listeners, so setOnClickSort must run before the
     * user can tap a row.
     */
    private OnClickSort onClickSort;

    public void setOnClickSort(OnClickSort onClickSort) {
        this.onClickSort = onClickSort;
    }

    public CustomDialogSortSongControl(@NonNull Context context) {
        super(context);
        // Must run before setContentView, since Android throws if a window feature is requested
        // after content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_sort_control);
        // Binding needs the inflated layout, and initViews needs the bound fields, which fixes
        // this order of calls.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show, after construction. The transparent drawable exposes the themed
        // layout background instead of the default frame, and the window fills the width while
        // sizing its height to the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        initThemeDialogSortSong();

        // Matches the stored value against SongFragmentControl's constants, which must stay
        // compile-time constants to serve as case labels. A value equal to neither leaves both
        // checkmarks as the layout defines them.
        int sort = SharePreSongManagerControl.getInstanceFavorite(getContext()).getTitleOrArtistOfSong(getContext());
        switch (sort) {
            case SongFragmentControl.SORT_SONG:
                imgTitle.setVisibility(View.VISIBLE);
                imgArtist.setVisibility(View.GONE);
                break;
            case SongFragmentControl.SORT_ARTISTS:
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
                // The checkmark is updated before the callback, so it shows the new choice while
                // the dialog remains open.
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
                onClickSort.onArtist();
            }
        });
    }

    /**
     * Reads the theme singleton once at construction, so later theme changes do not recolour this
     * dialog instance.
     */
    private void initThemeDialogSortSong() {
        txtSortTitle.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtSortArtists.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgTitle, R.drawable.ic_done_red_control);
        ImageUtilsControl.changeColorImageView(imgArtist, R.drawable.ic_done_red_control);
        txtCancelDialog.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        // The container and the cancel button receive the same background resource, resolved from
        // the theme's dialog background value by HelpUtilsControl.getImageId.
        relativeBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }

    /**
     * Callbacks for the title and artist rows. Each fires on every tap, even when that row is
     * already checked.
     */
    public interface OnClickSort {
        void onTitle();

        void onArtist();
    }
}
