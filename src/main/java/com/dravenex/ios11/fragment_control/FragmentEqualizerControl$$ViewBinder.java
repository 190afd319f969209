/*
 * Connects the fragment's eight text fields to views in its inflated layout, then clears them
 * again. bind looks up each view by resource id in the source, fails with the quoted field
 * description when the view is absent, and casts it to the field's type. unbind sets the same
 * fields back to null, so the fragment no longer holds the layout's views.
 */
package com.dravenex.ios11.fragment_control;

import android.view.View;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

public class FragmentEqualizerControl$$ViewBinder<T extends FragmentEqualizerControl> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string argument only names the field in the error raised when the id is missing or
        // the view has the wrong type; note that txtTitle is bound to the tv_pos id.
        view = finder.findRequiredView(source, R.id.txt_hz_1, "field 'txtHZ1'");
        target.txtHZ1 = finder.castView(view, R.id.txt_hz_1, "field 'txtHZ1'");
        view = finder.findRequiredView(source, R.id.txt_hz_2, "field 'txtHZ2'");
        target.txtHZ2 = finder.castView(view, R.id.txt_hz_2, "field 'txtHZ2'");
        view = finder.findRequiredView(source, R.id.txt_hz_3, "field 'txtHZ3'");
        target.txtHZ3 = finder.castView(view, R.id.txt_hz_3, "field 'txtHZ3'");
        view = finder.findRequiredView(source, R.id.txt_hz_4, "field 'txtHZ4'");
        target.txtHZ4 = finder.castView(view, R.id.txt_hz_4, "field 'txtHZ4'");
        view = finder.findRequiredView(source, R.id.txt_hz_5, "field 'txtHZ5'");
        target.txtHZ5 = finder.castView(view, R.id.txt_hz_5, "field 'txtHZ5'");
        view = finder.findRequiredView(source, R.id.tv_pos, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.tv_pos, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_15db_add, "field 'txt15Add'");
        target.txt15Add = finder.castView(view, R.id.txt_15db_add, "field 'txt15Add'");
        view = finder.findRequiredView(source, R.id.txt_15db_sub, "field 'txt15Sub'");
        target.txt15Sub = finder.castView(view, R.id.txt_15db_sub, "field 'txt15Sub'");
    }

    @Override
    public void unbind(T target) {
        // This must list the same eight fields that bind assigns; a field added to bind but not
        // cleared here keeps its view referenced after unbind.
        target.txtHZ1 = null;
        target.txtHZ2 = null;
        target.txtHZ3 = null;
        target.txtHZ4 = null;
        target.txtHZ5 = null;
        target.txtTitle = null;
        target.txt15Add = null;
        target.txt15Sub = null;
    }
}
