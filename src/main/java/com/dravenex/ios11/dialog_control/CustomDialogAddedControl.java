/*
 * Small confirmation dialog telling the user that a song was added to a named playlist, drawn
 * full-width on a transparent window.
 */
package com.dravenex.ios11.dialog_control;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

public class CustomDialogAddedControl extends Dialog {

    @Bind(R.id.txt_name_playlist)
    TextIOSMediumControl txtNamePlaylist;

    public CustomDialogAddedControl(@NonNull Context context, String namePlaylist) {
        super(context);
        // The no-title feature must be requested before setContentView, and the content must exist
        // before ButterKnife.bind can fill txtNamePlaylist for the text below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_add_play_list_success_control);
        ButterKnife.bind(this);
        // For a playlist named Chill the message reads 1 song add to Chill; a null name is
        // concatenated as null.
        txtNamePlaylist.setText("1 song add to " + namePlaylist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
        getWindow().setLayout((WindowManager.LayoutParams.MATCH_PARENT), (WindowManager.LayoutParams.WRAP_CONTENT));
    }
}
