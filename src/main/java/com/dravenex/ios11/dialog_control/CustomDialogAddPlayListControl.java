/*
 * Shows a blurred dialog listing every song from SongManagerControl, lets the user toggle songs,
 * and on Done hands the chosen songs to a registered listener. onCreateDialog inflates and binds
 * the layout, setUpView builds the selection list, the song list and the adapter, and initListener
 * wires the buttons and the adapter's item callback. Row taps arrive as adapter positions and are
 * toggled in listPosition, and Done maps those positions back through songsRecyclerView in tap
 * order. setOnClickDoneDialogListener must be called before the user can press Done, because the
 * click handler calls the listener directly.
 */
package com.dravenex.ios11.dialog_control;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dravenex.ios11.R;
import com.dravenex.ios11.adapter_control.SongAddDialogAdapterControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.manager_control.SongManagerControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.dravenex.ios11.utils_control.HelpUtilsControl;

import fr.tvbarthel.lib.blurdialogfragment.SupportBlurDialogFragment;

import java.util.ArrayList;

public class CustomDialogAddPlayListControl extends SupportBlurDialogFragment {

    public interface OnClickDoneDialogListener {
        void onSuccessList(ArrayList<SongControl> songControls);
    }

    @Bind(R.id.recycler_view_song)
    RecyclerView recyclerViewSong;

    @Bind(R.id.relative_blur)
    RelativeLayout relativeBackground;

    @Bind(R.id.txt_cancel)
    TextIOSMediumControl txtCancel;

    @Bind(R.id.txt_done)
    TextIOSMediumControl txtDone;

    @Bind(R.id.txt_name_play)
    TextIOSMediumControl txtNameSelect;

    private OnClickDoneDialogListener onClickDoneDialogListener;

    private SongAddDialogAdapterControl songAdapter;

    /**
     * Adapter positions of the selected rows, in the order they were selected; a position appears
     * at most once because a second tap removes it.
     */
    private ArrayList<Integer> listPosition;
    /**
     * Songs shown by the adapter, refilled in place by updateRecyclerSong, so the positions in
     * listPosition index into this same list.
     */
    private ArrayList<SongControl> songsRecyclerView;

    public void setOnClickDoneDialogListener(OnClickDoneDialogListener onClickDoneDialogListener) {
        this.onClickDoneDialogListener = onClickDoneDialogListener;
    }

    public CustomDialogAddPlayListControl() {
    }

    public static CustomDialogAddPlayListControl newInstance() {
        return new CustomDialogAddPlayListControl();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog_add_song_control, null);
        // Binding has to come before initViews and initListener, which use the bound views, and
        // initViews has to precede initListener because setUpView creates the songAdapter that
        // initListener registers its callback on.
        ButterKnife.bind(this, view);
        initThemeDialogBlur();
        builder.setView(view);
        initViews();
        initListener();
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
        return dialog;
    }

    private void initViews() {
        setUpView();
        initTheme();
    }

    private void initThemeDialogBlur() {
    }

    private void initListener() {
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the result in selection order: with listPosition [4, 1] the listener
                // receives song 4 and then song 1, and an empty selection yields an empty list.
                ArrayList<SongControl> songs = new ArrayList<SongControl>();
                for (int i = 0; i < listPosition.size(); i++) {
                    songs.add(songsRecyclerView.get(listPosition.get(i)));
                }
                onClickDoneDialogListener.onSuccessList(songs);
                dismiss();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        songAdapter.setOnClickItemSongDialog(new SongAddDialogAdapterControl.OnClickItemSongDialog() {
            @Override
            public void onItemSelectedAdd(int position) {
                handlingGetListSongSelected(position);
            }
        });
    }

    /**
     * Toggles a position: if it is already selected it is removed, otherwise appended. Tapping row
     * 3 twice leaves the selection unchanged, and tapping 3, 5, 3 leaves [5].
     */
    private void handlingGetListSongSelected(int position) {
        int check = -1;
        if (listPosition.size() != 0) {
            for (int i = 0; i < listPosition.size(); i++) {
                // get(i) unboxes the Integer, so this compares values, and remove(i) removes by
                // index rather than by value.
                if (listPosition.get(i) == position) {
                    check = 1;
                    listPosition.remove(i);
                    break;
                }
            }
            if (check != 1) {
                listPosition.add(position);
            }
        } else {
            listPosition.add(position);
        }
    }

    private void initTheme() {
        txtNameSelect.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtDone.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txtCancel.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        relativeBackground.setBackgroundResource(HelpUtilsControl.getImageId(ThemeControllerControl.getInstance().getBackgroundDialogBlur(), getContext()));
    }

    public void setUpView() {
        listPosition = new ArrayList<Integer>();
        // Both lists are created fresh on each call, so any earlier selection is discarded.
        songsRecyclerView = new ArrayList<SongControl>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewSong.setLayoutManager(linearLayoutManager);
        songAdapter = new SongAddDialogAdapterControl(songsRecyclerView);
        recyclerViewSong.setAdapter(songAdapter);
        updateRecyclerSong();
    }

    public void updateRecyclerSong(){
        // Clears and refills the existing list instead of assigning a new one, then notifies the
        // adapter so it redraws every row; entries already in listPosition are kept.
        songsRecyclerView.clear();
        songsRecyclerView.addAll(SongManagerControl.arrSong(getContext()));
        songAdapter.notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected float getDownScaleFactor() {
        // This value and the one from getBlurRadius replace the blur library's defaults for this
        // dialog.
        return 5;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getBlurRadius() {
        return 8;
    }


}
