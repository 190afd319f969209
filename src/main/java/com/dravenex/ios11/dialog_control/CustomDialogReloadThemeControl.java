/*
 * Asks the user to confirm switching to a chosen theme. Confirming writes the choice to
 * SharePreThemeManagerControl and restarts the calling activity with its own intent, while cancel
 * only dismisses. The constructor stores the chosen values, and the confirm listener reads them
 * when tapped.
 */
package com.dravenex.ios11.dialog_control;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;

public class CustomDialogReloadThemeControl extends Dialog {
    @Bind(R.id.relative_reload)
    RelativeLayout relativeReload;
    @Bind(R.id.txt_cancel_dialog)
    TextIOSMediumControl txtCancelDialog;
    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;
    @Bind(R.id.txt_change_theme)
    TextIOSMediumControl txtChangeTheme;
    @Bind(R.id.view_1)
    View view;

    /**
     * This is held as an Activity, not a plain Context, because confirming must finish and restart
     * it.
     */
    private Activity context;
    private String nameThemeSave;
    private String nameBackground;
    private String pathThemeUse;
    private int typeCustom;

    public CustomDialogReloadThemeControl(@NonNull Activity context,
                                          String nameThemes, String nameBackground, String pathUse, int typeCustom) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_reload_control);
        // Binding must follow setContentView. initViews must follow binding, because initTheme
        // styles the bound views straight away.
        ButterKnife.bind(this);
        this.context = context;
        this.nameThemeSave = nameThemes;
        this.nameBackground = nameBackground;
        this.pathThemeUse = pathUse;
        this.typeCustom = typeCustom;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the window background so only the layout's own shapes show, and spans the window
        // across the screen width.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
    }

    private void initViews() {
        initTheme();
        relativeReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values are written before the activity is finished and started again.
                SharePreThemeManagerControl.getInstance().putValueThemeCustom(getContext(), typeCustom);
                SharePreThemeManagerControl.getInstance().putValuePathTheme(getContext(), nameThemeSave);
                SharePreThemeManagerControl.getInstance().putBackground(getContext(), nameBackground);
                SharePreThemeManagerControl.getInstance().putValuePathThemeUse(getContext(), pathThemeUse);
                // Calling finish and then startActivity with the same intent replaces the running
                // activity with a fresh instance.
                context.finish();
                context.startActivity(context.getIntent());
                dismiss();
            }
        });
        txtCancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }


    private void initTheme() {
        // The cancel button's background is the resource id that HelpUtilsControl.getImageId
        // resolves from the theme's dialog background value. Both labels take the theme's music
        // colour, and the divider view takes the line colour.
        txtCancelDialog.setBackgroundResource
                (HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialog(), getContext()));
        txtCancelDialog.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtChangeTheme.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        view.setBackgroundColor(ThemeControllerControl.getInstance().getColorLine());
    }


}
