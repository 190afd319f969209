/*
 * Binds the settings fragment's views: bind looks up each view by its layout id in the given
 * source, casts it to the field's declared type and stores it straight into the fragment's field,
 * and unbind later sets those same fields back to null. The fragment declares the matching @Bind
 * fields, and ButterKnife.bind(this, view) in its onCreateView drives this class, so a field's id
 * and type must agree in both places. Nothing else is kept here: each call works only on the
 * target it is given.
 */
package com.dravenex.ios11.fragment_control;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;

/**
 * The bound T extends FragmentSettingsControl lets one binder serve the fragment or any subclass
 * of it. Its fields are package-private, so this class, in the same package, can assign them
 * without reflection.
 */
public class FragmentSettingsControl$$ViewBinder<T extends FragmentSettingsControl> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs while the fragment's view is being created. Each pair of calls is find-then-cast, and
     * the labels such as "field 'txtTitleSettings'" appear only in the exception thrown when an id
     * is missing or the view has the wrong type. All 22 lookups are required, so the first missing
     * view aborts the rest.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. It only carries the found view into the cast that
        // follows.
        View view;
        // The title label is cast to the bold font view, while the other text labels below are
        // cast to the medium one, matching the field types declared in the fragment.
        view = finder.findRequiredView(source, R.id.txt_title_settings, "field 'txtTitleSettings'");
        target.txtTitleSettings = finder.castView(view, R.id.txt_title_settings, "field 'txtTitleSettings'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.txt_policy, "field 'txtPolicy'");
        target.txtPolicy = finder.castView(view, R.id.txt_policy, "field 'txtPolicy'");
        view = finder.findRequiredView(source, R.id.txt_lock, "field 'txtLock'");
        target.txtLock = finder.castView(view, R.id.txt_lock, "field 'txtLock'");
        // Ids and field names do not always match: txt_select_theme fills txtSelect, so search by
        // the field string when tracing a layout error.
        view = finder.findRequiredView(source, R.id.txt_select_theme, "field 'txtSelect'");
        target.txtSelect = finder.castView(view, R.id.txt_select_theme, "field 'txtSelect'");
        view = finder.findRequiredView(source, R.id.txt_rate, "field 'txtRate'");
        target.txtRate = finder.castView(view, R.id.txt_rate, "field 'txtRate'");
        view = finder.findRequiredView(source, R.id.txt_feed_back, "field 'txtFeedBack'");
        target.txtFeedBack = finder.castView(view, R.id.txt_feed_back, "field 'txtFeedBack'");
        // These RelativeLayout rows are the click targets the fragment later registers itself on,
        // so each must exist for its listener setup to work.
        view = finder.findRequiredView(source, R.id.relative_policy, "field 'relativePolicy'");
        target.relativePolicy = finder.castView(view, R.id.relative_policy, "field 'relativePolicy'");
        view = finder.findRequiredView(source, R.id.relative_select_theme, "field 'relativeSelectTheme'");
        target.relativeSelectTheme = finder.castView(view, R.id.relative_select_theme, "field 'relativeSelectTheme'");
        view = finder.findRequiredView(source, R.id.relative_rate_us, "field 'relativeRate'");
        target.relativeRate = finder.castView(view, R.id.relative_rate_us, "field 'relativeRate'");
        view = finder.findRequiredView(source, R.id.relative_feed_back, "field 'relativeFeedBack'");
        target.relativeFeedBack = finder.castView(view, R.id.relative_feed_back, "field 'relativeFeedBack'");
        view = finder.findRequiredView(source, R.id.relative_lock_screen, "field 'relativeLockScreen'");
        target.relativeLockScreen = finder.castView(view, R.id.relative_lock_screen, "field 'relativeLockScreen'");
        // relative_dis fills relativeDisConnect, and relative_con further down fills
        // relativeConnect; the short ids are the layout's names.
        view = finder.findRequiredView(source, R.id.relative_dis, "field 'relativeDisConnect'");
        target.relativeDisConnect = finder.castView(view, R.id.relative_dis, "field 'relativeDisConnect'");
        view = finder.findRequiredView(source, R.id.relative_head, "field 'relativeHead'");
        target.relativeHead = finder.castView(view, R.id.relative_head, "field 'relativeHead'");
        view = finder.findRequiredView(source, R.id.txt_head, "field 'txtHead'");
        target.txtHead = finder.castView(view, R.id.txt_head, "field 'txtHead'");
        // The four ImageView fields bound here and below show the on or off switch drawable for
        // the headset, lock, disconnect and connect settings.
        view = finder.findRequiredView(source, R.id.img_head_enable, "field 'imgHeadEnable'");
        target.imgHeadEnable = finder.castView(view, R.id.img_head_enable, "field 'imgHeadEnable'");
        view = finder.findRequiredView(source, R.id.relative_con, "field 'relativeConnect'");
        target.relativeConnect = finder.castView(view, R.id.relative_con, "field 'relativeConnect'");
        view = finder.findRequiredView(source, R.id.img_lock_enable, "field 'imageLockEnable'");
        target.imageLockEnable = finder.castView(view, R.id.img_lock_enable, "field 'imageLockEnable'");
        view = finder.findRequiredView(source, R.id.txt_dis, "field 'txtDisconnect'");
        target.txtDisconnect = finder.castView(view, R.id.txt_dis, "field 'txtDisconnect'");
        view = finder.findRequiredView(source, R.id.txt_con, "field 'txtConnect'");
        target.txtConnect = finder.castView(view, R.id.txt_con, "field 'txtConnect'");
        view = finder.findRequiredView(source, R.id.img_dis_enable, "field 'imageDis'");
        target.imageDis = finder.castView(view, R.id.img_dis_enable, "field 'imageDis'");
        view = finder.findRequiredView(source, R.id.img_con_enable, "field 'imageCon'");
        target.imageCon = finder.castView(view, R.id.img_con_enable, "field 'imageCon'");
    }

    /**
     * Clears exactly the 22 fields that bind set, in the same order, so the fragment stops
     * referring to the views. Any use of these fields after this call and before the next bind
     * throws a NullPointerException.
     */
    @Override
    public void unbind(T target) {
        target.txtTitleSettings = null;
        target.scrollView = null;
        target.txtPolicy = null;
        target.txtLock = null;
        target.txtSelect = null;
        target.txtRate = null;
        target.txtFeedBack = null;
        target.relativePolicy = null;
        target.relativeSelectTheme = null;
        target.relativeRate = null;
        target.relativeFeedBack = null;
        target.relativeLockScreen = null;
        target.relativeDisConnect = null;
        target.relativeHead = null;
        target.txtHead = null;
        target.imgHeadEnable = null;
        target.relativeConnect = null;
        target.imageLockEnable = null;
        target.txtDisconnect = null;
        target.txtConnect = null;
        target.imageDis = null;
        target.imageCon = null;
    }
}
