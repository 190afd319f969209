/*
 * Binds one card in a two-column grid of themes. Each card shows a preview image, a name, a price
 * or purchased label, a star rating with its count, and a tick on the saved theme. The constructor
 * sizes the card from the screen width, tints the rating stars, and reads the saved theme choice
 * from SharePreThemeManagerControl. setUpViewHolder compares each bound theme with that saved
 * choice and coordinates through the static ThemeFragmentControl.checkedTheme.
 */
package com.dravenex.ios11.viewholder_control;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.fragment_control.ThemeFragmentControl;
import com.dravenex.ios11.model_control.BackgroundThemeControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;

public class ThemeViewHolderControl extends RecyclerView.ViewHolder {

    private ImageView imageTheme;
    private TextView txtNameTheme;
    private ImageView imageTick;
    private TextIOSMediumControl txtPrice;
    private RatingBar ratingBar;
    private TextIOSMediumControl txtNumberRate;
    /**
     * The saved choice is read only in the constructor, so a holder keeps these values for its
     * lifetime and does not see later changes to the saved theme.
     */
    private int typeCustom;
    private String nameTheme;
    private String themeMusic;

    public ThemeViewHolderControl(View itemView) {
        super(itemView);
        DisplayMetrics displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // Two columns, 9:16 portrait cells
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        int diffWidth = (int) itemView.getResources().getDimension(R.dimen.margin_12dp);
        // Integer math multiplies before dividing. For example, with a 1080 px wide screen and the
        // margin resolving to 36 px, (540 - 36) * 16 / 9 = 896 px.
        layoutParams.height = ((width/2 - diffWidth) * 16 / 9);
        itemView.setLayoutParams(layoutParams);

        imageTheme = itemView.findViewById(R.id.img_theme);
        txtNameTheme = itemView.findViewById(R.id.txt_name_theme);
        imageTick = itemView.findViewById(R.id.image_tick);
        txtPrice = itemView.findViewById(R.id.txt_price);
        ratingBar = itemView.findViewById(R.id.ratingBar);
        txtNumberRate = itemView.findViewById(R.id.txt_number_rate);


        // The cast expects the rating bar's progress drawable to be a layer list. Layer 0 (empty
        // stars) gets a fixed parsed color and layer 2 (filled stars) gets colorYellow. SRC_ATOP
        // keeps each star's shape and replaces only its color.
        LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();
        Drawable drawableEmpty = layerDrawable.getDrawable(0);
        drawableEmpty.setColorFilter(Color.parseColor("#B0B0B6"), PorterDuff.Mode.SRC_ATOP);

        Drawable drawableProgress = layerDrawable.getDrawable(2);
        drawableProgress.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.colorYellow), PorterDuff.Mode.SRC_ATOP);

        getHeightImageView();

        txtPrice.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        typeCustom = SharePreThemeManagerControl.getInstance().getValueThemeCustom(itemView.getContext());
        nameTheme = SharePreThemeManagerControl.getInstance().getBackground(itemView.getContext());
        themeMusic = SharePreThemeManagerControl.getInstance().getPathTheme(itemView.getContext());
    }

    public void getHeightImageView() {

    }

    public void setUpViewHolder(BackgroundThemeControl backgroundThemeControl) {


        if (backgroundThemeControl.isHasPay()) {
            txtPrice.setText("Purchased");
        } else
            txtPrice.setText(backgroundThemeControl.getPrice());

        // A step of 0.1 lets a rating such as 4.3 draw as 4.3 stars instead of being snapped to a
        // coarser step.
        ratingBar.setStepSize(0.1f);
        ratingBar.setRating(backgroundThemeControl.getRateTheme());
        txtNumberRate.setText("(" + backgroundThemeControl.getNumberRate() + ")");

        Glide.with(itemView.getContext())
                .load(HelpUtilsControl.getImageId(backgroundThemeControl.getPathTheme(), itemView.getContext()))
                .into(imageTheme);

        txtNameTheme.setText(backgroundThemeControl.getNameTheme());

        // checkedTheme is static and shared by all holders. The first row bound to the saved theme
        // takes it, and only that row shows the tick, so at most one tick appears, also when the
        // row is bound again.
        if (ThemeFragmentControl.checkedTheme == null || ThemeFragmentControl.checkedTheme == backgroundThemeControl) {
            // When typeCustom is -1, the saved theme path is matched against getJsonTheme. Any
            // other value matches the saved background against getPathThemeSave.
            if (typeCustom == -1) {
                if (themeMusic.equals(backgroundThemeControl.getJsonTheme())) {
                    imageTick.setVisibility(View.VISIBLE);
                    ThemeFragmentControl.checkedTheme = backgroundThemeControl;
                } else {
                    imageTick.setVisibility(View.INVISIBLE);
                }

            } else {
                if (nameTheme.equals(backgroundThemeControl.getPathThemeSave())) {
                    ThemeFragmentControl.checkedTheme = backgroundThemeControl;
                    imageTick.setVisibility(View.VISIBLE);
                } else {
                    imageTick.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Every other row hides the tick explicitly, since a reused holder may still show one
            // from its previous bind.
            imageTick.setVisibility(View.INVISIBLE);
        }
    }

    public ImageView getImageTheme() {
        return imageTheme;
    }

    public TextView getTxtNameTheme() {
        return txtNameTheme;
    }

    public ImageView getImageTick() {
        return imageTick;
    }

}
