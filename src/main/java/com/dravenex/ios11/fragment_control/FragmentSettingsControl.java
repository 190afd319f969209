/*
 * Shows a settings screen with four on/off switches, theme selection, rating, feedback and privacy
 * policy rows. When the view is created, it reads each switch's saved boolean from
 * SharePreSongManagerControl into a private flag, draws the matching on or off image, and tints
 * the labels with the current theme's title colour. The fragment is the single click listener for
 * eight rows, and onClick branches on the view id. A switch tap flips its flag, redraws the image
 * from it and writes it back to storage at once. The other rows open the theme screen in the host
 * activity or start an outside activity for email, the app store or a web page.
 */
package com.dravenex.ios11.fragment_control;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class FragmentSettingsControl extends Fragment implements View.OnClickListener {

    @Bind(R.id.txt_title_settings)
    TextIOSBoldControl txtTitleSettings;

    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.txt_policy)
    TextIOSMediumControl txtPolicy;
    @Bind(R.id.txt_lock)
    TextIOSMediumControl txtLock;
    @Bind(R.id.txt_select_theme)
    TextIOSMediumControl txtSelect;
    @Bind(R.id.txt_rate)
    TextIOSMediumControl txtRate;
    @Bind(R.id.txt_feed_back)
    TextIOSMediumControl txtFeedBack;

    @Bind(R.id.relative_policy)
    RelativeLayout relativePolicy;
    @Bind(R.id.relative_select_theme)
    RelativeLayout relativeSelectTheme;
    @Bind(R.id.relative_rate_us)
    RelativeLayout relativeRate;
    @Bind(R.id.relative_feed_back)
    RelativeLayout relativeFeedBack;
    @Bind(R.id.relative_lock_screen)
    RelativeLayout relativeLockScreen;
    @Bind(R.id.relative_dis)
    RelativeLayout relativeDisConnect;

    @Bind(R.id.relative_head)
    RelativeLayout relativeHead;
    @Bind(R.id.txt_head)
    TextIOSMediumControl txtHead;
    @Bind(R.id.img_head_enable)
    ImageView imgHeadEnable;

    @Bind(R.id.relative_con )
    RelativeLayout relativeConnect;
    @Bind(R.id.img_lock_enable)
    ImageView imageLockEnable;
    @Bind(R.id.txt_dis)
    TextIOSMediumControl txtDisconnect;
    @Bind(R.id.txt_con)
    TextIOSMediumControl txtConnect;
    @Bind(R.id.img_dis_enable)
    ImageView imageDis;
    @Bind(R.id.img_con_enable)
    ImageView imageCon;

    /**
     * These four flags copy the stored switch values, loaded in initViews. onClick keeps each one
     * equal to what it has just written back, so the image, the flag and the stored value stay in
     * step.
     */
    private boolean valueLockScreen;
    private boolean valueDisConnect;
    private boolean valueConnect;
    private boolean valueHeadset;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this must
     * stay even though newInstance adds nothing.
     */
    public FragmentSettingsControl() {
        // Required empty public constructor
    }

    public static FragmentSettingsControl newInstance() {
        return new FragmentSettingsControl();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_control, container, false);
        // Must run before onViewCreated, because initViews and initListener use the bound fields
        // right away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before listeners are attached, so the first tap always finds the flags
        // already loaded from storage.
        initViews();
        initListener();
    }

    private void initViews() {
        // Each getter is handed the current context. The flags are read fresh on every view
        // creation, so a re-created view shows the last value saved by onClick.
        valueLockScreen = SharePreSongManagerControl.getInstanceFavorite(getContext()).getLockScreen(getContext());
        valueDisConnect = SharePreSongManagerControl.getInstanceFavorite(getContext()).getDisConnect(getContext());
        valueConnect = SharePreSongManagerControl.getInstanceFavorite(getContext()).getConnect(getContext());
        valueHeadset = SharePreSongManagerControl.getInstanceFavorite(getContext()).getHeadset(getContext());
        initLockScreen(valueLockScreen);
        initDisConnect(valueDisConnect);
        initConnect(valueConnect);
        initHeadset(valueHeadset);
        initThemeSettings();
        // Adds an over-scroll effect to the scroll view. It is applied once per view creation.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
    }

    /**
     * Each of the four init methods maps a flag to an image: true gives switch_on_control and
     * false gives switch_off_control. onClick also calls them after a toggle so that the flag
     * decides what is shown.
     */
    private void initLockScreen(boolean valueLockScreen) {
        if (valueLockScreen) {
            imageLockEnable.setImageResource(R.drawable.switch_on_control);
        } else {
            imageLockEnable.setImageResource(R.drawable.switch_off_control);
        }
    }

    private void initHeadset(boolean valueHead) {
        if (valueHead) {
            imgHeadEnable.setImageResource(R.drawable.switch_on_control);
        } else {
            imgHeadEnable.setImageResource(R.drawable.switch_off_control);
        }
    }

    private void initDisConnect(boolean valueDisConnect) {
        if (valueDisConnect) {
            imageDis.setImageResource(R.drawable.switch_on_control);
        } else {
            imageDis.setImageResource(R.drawable.switch_off_control);
        }
    }

    private void initConnect(boolean valueConnect) {
        if (valueConnect) {
            imageCon.setImageResource(R.drawable.switch_on_control);
        } else {
            imageCon.setImageResource(R.drawable.switch_off_control);
        }
    }

    /**
     * All nine labels get the same title colour from the theme controller. The colour is read only
     * here, during view creation, so a theme chosen later shows on this screen once the view is
     * created again.
     */
    private void initThemeSettings() {
        txtTitleSettings.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtFeedBack.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtRate.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtDisconnect.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtHead.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtConnect.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtLock.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtPolicy.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtSelect.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
    }

    /**
     * All eight rows share this fragment as their listener. Their ids must match the cases in
     * onClick, or a tap does nothing.
     */
    public void initListener() {
        relativeSelectTheme.setOnClickListener(this);
        relativePolicy.setOnClickListener(this);
        relativeRate.setOnClickListener(this);
        relativeFeedBack.setOnClickListener(this);
        relativeLockScreen.setOnClickListener(this);
        relativeDisConnect.setOnClickListener(this);
        relativeConnect.setOnClickListener(this);
        relativeHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_select_theme:
                // The host must be MainActivityControl, or this cast throws ClassCastException.
                // The theme screen is added under the tag "TAG_FRAGMENT_THEME".
                ThemeFragmentControl themeFragmentIPlayer = ThemeFragmentControl.newInstance();
                ((MainActivityControl) getActivity()).
                        addFragmentAnimation(themeFragmentIPlayer, "TAG_FRAGMENT_THEME");
                break;
            case R.id.relative_lock_screen:
                // For example, if the stored value is true, the tap sets the off image and the
                // flag to false. initLockScreen then redraws the off image, and false is saved.
                // The three cases below follow the same steps for their own flag and image.
                if (valueLockScreen) {
                    imageLockEnable.setImageResource(R.drawable.switch_off_control);
                    valueLockScreen = false;
                } else {
                    imageLockEnable.setImageResource(R.drawable.switch_on_control);
                    valueLockScreen = true;
                }
                initLockScreen(valueLockScreen);
                // The change is saved on every tap rather than when leaving the screen, so closing
                // the app right away still keeps it.
                SharePreSongManagerControl.getInstanceFavorite(getContext()).putLockScreen(getContext(), valueLockScreen);
                break;
            case R.id.relative_dis:
                if (valueDisConnect) {
                    imageDis.setImageResource(R.drawable.switch_off_control);
                    valueDisConnect = false;
                } else {
                    imageDis.setImageResource(R.drawable.switch_on_control);
                    valueDisConnect = true;
                }
                initDisConnect(valueDisConnect);
                SharePreSongManagerControl.getInstanceFavorite(getContext()).putDisConnect(getContext(), valueDisConnect);
                break;
            case R.id.relative_con:
                if (valueConnect) {
                    imageCon.setImageResource(R.drawable.switch_off_control);
                    valueConnect = false;
                } else {
                    imageCon.setImageResource(R.drawable.switch_on_control);
                    valueConnect = true;
                }
                initConnect(valueConnect);
                SharePreSongManagerControl.getInstanceFavorite(getContext()).putConnect(getContext(), valueConnect);
                break;
            case R.id.relative_head:
                if (valueHeadset) {
                    imgHeadEnable.setImageResource(R.drawable.switch_off_control);
                    valueHeadset = false;
                } else {
                    imgHeadEnable.setImageResource(R.drawable.switch_on_control);
                    valueHeadset = true;
                }
                initHeadset(valueHeadset);
                SharePreSongManagerControl.getInstanceFavorite(getContext()).putHeadset(getContext(), valueHeadset);
                break;
            case R.id.relative_feed_back:
                // ACTION_SENDTO with a mailto URI to a fixed address limits the handlers to mail
                // apps. The subject and body are filled in ahead of time.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "feedback@mail.example", null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "FeedBack Music");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
                // Wrapping the intent in a chooser lets the user pick the mail app each time
                // instead of relying on a saved default.
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;
            case R.id.relative_rate_us:
                openMarket();
                break;
            case R.id.relative_policy:
                privacyPolicy("https://policy.example/privacy/");
                break;
        }
    }

    // open application on store
    private void openMarket() {
        // The app's own package name is the id of its store listing, so the link always points at
        // whatever build is installed.
        String appPackageName = getContext().getPackageName();
        try {
            // The market: scheme opens a store app directly. If no activity can handle it,
            // ActivityNotFoundException switches to the web listing below.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    // open url
    private void privacyPolicy(String url) {
        // Any exception from parsing the URL or starting the viewer, such as
        // ActivityNotFoundException when no browser is installed, is caught and printed here. The
        // tap then just does nothing visible.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
