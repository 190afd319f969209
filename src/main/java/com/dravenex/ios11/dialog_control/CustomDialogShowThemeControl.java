/*
 * Previews a theme image in a borderless dialog that spans the screen width. The constructor
 * inflates the layout, binds imgShowTheme and loads the picture straight away, so the picture is
 * requested while the dialog is built.
 */
package com.dravenex.ios11.dialog_control;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravenex.ios11.R;
import com.dravenex.ios11.utils_control.HelpUtilsControl;

public class CustomDialogShowThemeControl extends Dialog {
    private String path;
    @Bind(R.id.img_show_theme)
    ImageView imgShowTheme;

    public CustomDialogShowThemeControl(@NonNull Context context, String path) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_show_theme_control);
        // path is stored before binding because initViews reads it.
        this.path = path;
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(MATCH_PARENT, WRAP_CONTENT);
    }

    private void initViews() {
        // HelpUtilsControl.getImageId turns path into a resource id, and Glide loads that id into
        // the view.
        Glide.with(getContext()).load(HelpUtilsControl.getImageId(path, getContext()))
                .into(imgShowTheme);
    }

}
