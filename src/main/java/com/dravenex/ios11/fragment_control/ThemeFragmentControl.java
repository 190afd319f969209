/*
 * Shows a swipe-to-dismiss screen that lists background themes in a two-column grid and opens
 * dialogs to apply or preview one. onCreateView inflates and binds the views, and onViewCreated
 * then runs getData, initializeViews and initListener in that order. initListener must come last
 * because it registers callbacks on the adapter that initRecyclerView creates. The theme list is
 * read from SharePreBackgroundThemeControl; when nothing is stored, it is seeded from
 * IPlayerManagerControl and saved back. A tap opens a bottom reload dialog, and a long press
 * vibrates and opens a centred preview dialog.
 */
package com.dravenex.ios11.fragment_control;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.ThemeAdapterControl;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.dialog_control.CustomDialogReloadThemeControl;
import com.dravenex.ios11.dialog_control.CustomDialogShowThemeControl;
import com.dravenex.ios11.manager_control.IPlayerManagerControl;
import com.dravenex.ios11.model_control.BackgroundThemeControl;
import com.dravenex.ios11.theme_control.controler.SharePreBackgroundThemeControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.theme_control.sharepremanager.SharePreThemeManagerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;
import com.dravenex.ios11.utils_control.ImageUtilsControl;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import me.yokeyword.swipebackfragment.SwipeBackFragment;

public class ThemeFragmentControl extends SwipeBackFragment  implements View.OnClickListener {

    @Bind(R.id.recycleView)
    RecyclerView recyclerView;
    @Bind(R.id.linear_back_library)
    LinearLayout linearBackLibrary;
    @Bind(R.id.image_background)
    ImageView imageView;
    @Bind(R.id.relative_layout)
    RelativeLayout relativeBackgroundTheme;
    @Bind(R.id.txt_back_library)
    TextIOSLightControl txtBackLibrary;
    @Bind(R.id.txt_title)
    TextIOSBoldControl txtTitle;
    @Bind(R.id.im_back1)
    ImageView imgBack;
    /**
     * Created with arrayList in initRecyclerView; updateRecycler refills that list and then
     * notifies this adapter.
     */
    private ThemeAdapterControl themeAdapterIPlayer;
    /**
     * Null until initRecyclerView runs, so updateRecycler must not be called before the views are
     * set up.
     */
    private ArrayList<BackgroundThemeControl> arrayList;
    /**
     * The theme whose row shows the tick. Static, so one value is shared by every instance of this
     * fragment; it is reset to null each time the views are set up.
     */
    public static BackgroundThemeControl checkedTheme = null;

    public static ThemeFragmentControl newInstance() {
        return new ThemeFragmentControl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_theme_control, container, false);
        ButterKnife.bind(this, view);
        // The returned root is the swipe-back wrapper from SwipeBackFragment, not the inflated
        // layout itself.
        return attachToSwipeBack(view);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getData();
        initializeViews();
        initListener();
    }

    private void initializeViews() {
        initTheme();
        initRecyclerView();
        // Runs after the grid is filled, so the shared tick starts cleared each time this screen
        // is built.
        checkedTheme = null;
    }

    private void initTheme() {
        // A stored value of 1 draws an asset image into imageView; any other value paints a solid
        // colour on the layout instead.
        if (SharePreThemeManagerControl.getInstance().getValueThemeCustom(getContext()) == 1) {
            HelpUtilsControl.setImageFromAsset(getContext(), imageView);
        } else {
            relativeBackgroundTheme.setBackgroundColor(ThemeControllerControl.getInstance().getColorBackground());
        }
        txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtBackLibrary.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        ImageUtilsControl.changeColorImageView(imgBack, R.drawable.ic_back_red_control);
    }

    private void initRecyclerView() {
        // Span count 2, so the themes fill the grid left to right, two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        arrayList = new ArrayList<>();
        themeAdapterIPlayer = new ThemeAdapterControl(arrayList);
        recyclerView.setAdapter(themeAdapterIPlayer);

        updateRecycler();

        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    /**
     * Rebuilds the list in place instead of replacing it, so the adapter keeps the same list
     * object. For example, on a first run the stored list is null, so the defaults are copied in,
     * stored and saved; later calls load that saved list instead.
     */
    public void updateRecycler() {
        arrayList.clear();
        ArrayList<BackgroundThemeControl> backgroundThemes = SharePreBackgroundThemeControl.getInstance().getArrayBackgroundTheme();
        // Null and empty are handled alike, so an emptied stored list is seeded again from the
        // defaults.
        if (backgroundThemes == null || backgroundThemes.size() == 0) {
            arrayList.addAll(IPlayerManagerControl.getListBackgroundTheme());
            // Hands arrayList itself to the preference store before saving it.
            SharePreBackgroundThemeControl.getInstance().setArrayList(arrayList);
            SharePreBackgroundThemeControl.getInstance().saveArrayBackgroundTheme();
        } else {
            arrayList.addAll(backgroundThemes);
        }
        themeAdapterIPlayer.notifyDataSetChanged();
    }

    private void initListener() {
        linearBackLibrary.setOnClickListener(this);
        themeAdapterIPlayer.setOnListenerItemTheme(new ThemeAdapterControl.OnListenerItemTheme() {
            @Override
            public void onClickItemTheme(BackgroundThemeControl backgroundTheme, int position) {
                showDialogLoadTheme(backgroundTheme);
            }

            @Override
            public void onLongClickItemTheme(BackgroundThemeControl backgroundTheme) {
                // Vibrates for 50 ms; getActivity() must be non-null here, so this callback
                // assumes the fragment is still attached.
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(50L);
                CustomDialogShowThemeControl customDialogShowThemeIPlayer = new CustomDialogShowThemeControl(getContext(), backgroundTheme.getPathTheme());
                customDialogShowThemeIPlayer.getWindow().getAttributes().gravity = Gravity.CENTER;
                customDialogShowThemeIPlayer.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
                customDialogShowThemeIPlayer.show();
            }
        });
    }

    public void showDialogLoadTheme(BackgroundThemeControl backgroundTheme) {
        // An empty saved path selects typeCustom -1, and any other value selects 1. Both branches
        // pass jsonTheme as nameThemeSave, pathThemeSave as nameBackground and pathTheme as
        // nameThemeUse. A null saved path would throw here.
        if (backgroundTheme.getPathThemeSave().equals("")) {
            showDialogReload(backgroundTheme.getJsonTheme(), backgroundTheme.getPathThemeSave(), backgroundTheme.getPathTheme(), -1);
        } else {
            showDialogReload(backgroundTheme.getJsonTheme(), backgroundTheme.getPathThemeSave(), backgroundTheme.getPathTheme(), 1);

        }
    }

    public void showDialogReload(String nameThemeSave, String nameBackground, String nameThemeUse, int typeCustom) {
        // The window attributes are set before show() so the dialog opens anchored to the bottom
        // with the slide-up animation.
        CustomDialogReloadThemeControl customDialogReloadTheme = new CustomDialogReloadThemeControl(getActivity(), nameThemeSave, nameBackground, nameThemeUse, typeCustom);
        customDialogReloadTheme.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        customDialogReloadTheme.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        customDialogReloadTheme.show();
    }

    /**
     * Has no body, so the call in onViewCreated does nothing.
     */
    private void getData() {
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled; it delegates to the activity's back handling, which closes
        // this screen.
        switch (v.getId()) {
            case R.id.linear_back_library:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }
}
