/*
 * Shows a five-band equalizer with a preset spinner, a custom-mode switch and two knobs for bass
 * boost and reverb, and drives the audio effects held statically by ServiceMediaControl.
 * onViewCreated finds the views and applies theme colors, then attaches listeners. Next it loads
 * the saved EqualizerDataControl from JSON in shared preferences, along with the saved bass and
 * reverb values, and last fills the spinner with the effect's preset names. In preset mode the
 * band seek bars are disabled and the spinner chooses a preset; in custom mode the bars are
 * enabled, and each move writes its band level to the effect and to equalizerData. onDestroy
 * writes equalizerData back as JSON together with the bass and reverb values.
 */
package com.dravenex.ios11.fragment_control;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravenex.ios11.R;
import com.dravenex.ios11.customview_control.font.TextIOSBoldControl;
import com.dravenex.ios11.customview_control.font.TextIOSLightControl;
import com.dravenex.ios11.customview_control.font.TextIOSMediumControl;
import com.dravenex.ios11.customview_control.layout.AnalogController;
import com.dravenex.ios11.customview_control.layout.VerticalSeekBarControl;
import com.dravenex.ios11.item_control.EqualizerDataControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class FragmentEqualizerControl extends Fragment {

    private ImageView tvSwipeEnableOrNot;
    private Spinner spinnerPreset;
    /**
     * Switch state used only when no saved equalizer data exists; false, the default, means the
     * next tap turns the switch off.
     */
    private boolean checkSwitch;
    private VerticalSeekBarControl sb60hz;
    private VerticalSeekBarControl sb230hz;
    private VerticalSeekBarControl sb910hz;
    private VerticalSeekBarControl sb3600hz;
    private VerticalSeekBarControl sb14000hz;
    /**
     * Holds the five band bars in band order, so list position i is equalizer band i;
     * setupEqualizerFxAndUI indexes it by band.
     */
    private ArrayList<VerticalSeekBarControl> listVerticalSeekBar;
    /**
     * Stays null until saved JSON is found in setupEqualizerFxAndUI; while it is null the switch
     * falls back to checkSwitch and onDestroy saves nothing.
     */
    private EqualizerDataControl equalizerData;
    /**
     * Last bass boost strength sent by the knob, or the stored value loaded at setup; saved on
     * destroy.
     */
    private int valueBass;
    /**
     * Last reverb preset index sent by the knob, or the stored value loaded at setup; saved on
     * destroy.
     */
    private int valueReverb;
    /**
     * Theme color string compared against the blue color resource to pick blue or red drawables;
     * it must be read before initThemeEqualizer runs.
     */
    private String colorMusic;

    @Bind(R.id.txt_hz_1) TextIOSLightControl txtHZ1;
    @Bind(R.id.txt_hz_2) TextIOSLightControl txtHZ2;
    @Bind(R.id.txt_hz_3) TextIOSLightControl txtHZ3;
    @Bind(R.id.txt_hz_4) TextIOSLightControl txtHZ4;
    @Bind(R.id.txt_hz_5) TextIOSLightControl txtHZ5;
    @Bind(R.id.tv_pos) TextIOSBoldControl txtTitle;
    @Bind(R.id.txt_15db_add) TextIOSMediumControl txt15Add;
    @Bind(R.id.txt_15db_sub) TextIOSMediumControl txt15Sub;

    /**
     * Found by id in findViews rather than by ButterKnife, and labeled BASS and 3D there.
     */
    AnalogController bassController;
    AnalogController reverbController;


    public FragmentEqualizerControl() {

    }

    public static FragmentEqualizerControl newInstance() {
        return new FragmentEqualizerControl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_equlizer_control, container, false);
        // Runs the ViewBinder, which fills the @Bind fields before onViewCreated uses them in
        // initThemeEqualizer.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: findViews sets the view fields and colorMusic, and initListener needs the
        // knobs and switch. setupEqualizerFxAndUI loads equalizerData, which setSpinner then reads
        // to pick the first selection.
        findViews(view);
        initListener();
        setupEqualizerFxAndUI();
        setSpinner();
    }

    private void initThemeEqualizer() {
        // The title and band labels take the theme title color, while txt15Add and txt15Sub take
        // the music color.
        txtTitle.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtHZ1.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtHZ2.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtHZ3.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtHZ4.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        txtHZ5.setTextColor(ThemeControllerControl.getInstance().getColorTitle());
        bassController.setColorLabel(ThemeControllerControl.getInstance().getColorTitle());
        reverbController.setColorLabel(ThemeControllerControl.getInstance().getColorTitle());
        txt15Add.setTextColor(ThemeControllerControl.getInstance().getColorMusic());
        txt15Sub.setTextColor(ThemeControllerControl.getInstance().getColorMusic());

        // Any colorMusic other than the blue string gets the red drawables and the red knob color.
        if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
            sb60hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_control));
            sb230hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_control));
            sb910hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_control));
            sb3600hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_control));
            sb14000hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_blue_control));

            // Only API level M exactly gets the thumb_six drawables; every other level uses the
            // thumb_seek_bar ones.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_control));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_control));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_control));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_control));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_blue_control));
            } else {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_control));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_control));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_control));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_control));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_blue_control));
            }
            bassController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_blue)));
            reverbController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_blue)));
        } else {
            sb60hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_control));
            sb230hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_control));
            sb910hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_control));
            sb3600hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_control));
            sb14000hz.setProgressDrawable(getResources().getDrawable(R.drawable.layer_list_seekbar_eq_red_control));

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_control));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_control));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_control));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_control));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_six_control));
            } else {
                sb60hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_control));
                sb230hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_control));
                sb910hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_control));
                sb3600hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_control));
                sb14000hz.setThumb(getResources().getDrawable(R.drawable.thumb_seek_bar_control));
            }
            bassController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_red)));
            reverbController.setProgressColor(Color.parseColor(getResources().getString(R.string.color_music_red)));
        }

    }

    private void findViews(View view) {
        // Must be set before initThemeEqualizer, called at the end of this method, compares it.
        colorMusic = ThemeControllerControl.getInstance().getColorMusicString();

        bassController = view.findViewById(R.id.controllerBass);
        reverbController = view.findViewById(R.id.controller3D);
        bassController.setLabel("BASS");
        reverbController.setLabel("3D");

        tvSwipeEnableOrNot = view.findViewById(R.id.tvSwipeEnableOrNot);
        spinnerPreset = view.findViewById(R.id.spinnerPreset);
        sb60hz = view.findViewById(R.id.sb_60hz);
        sb230hz = view.findViewById(R.id.sb_230hz);
        sb910hz = view.findViewById(R.id.sb_910hz);
        sb3600hz = view.findViewById(R.id.sb_3600hz);
        sb14000hz = view.findViewById(R.id.sb_14000hz);
        // The order of the adds fixes the band index: 60 Hz is band 0 and 14000 Hz is band 4.
        listVerticalSeekBar = new ArrayList<>();
        listVerticalSeekBar.add(sb60hz);
        listVerticalSeekBar.add(sb230hz);
        listVerticalSeekBar.add(sb910hz);
        listVerticalSeekBar.add(sb3600hz);
        listVerticalSeekBar.add(sb14000hz);

        initThemeEqualizer();
    }

    public void initListener() {

        tvSwipeEnableOrNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (equalizerData != null) {
                        // Leaving custom mode restores the stored preset in the spinner and applies
                        // it: the spinner reports no selection when it already shows that preset,
                        // as it shows item 0 after custom mode. Entering custom mode selects item
                        // 0, which the spinner listener ignores while custom is true.
                        if (equalizerData.isCustom()) {
                            equalizerData.setCustom(false);
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_control);
                            disableAllTheViewSeekBar();
                            spinnerPreset.setSelection(equalizerData.getmTypeDefault());
                            // Once the spinner shows the preset, the effect switches to it, and
                            // the bars and stored band values are read back from the effect so
                            // they match that preset.
                            ServiceMediaControl.mEqualizer.usePreset((short) equalizerData.getmTypeDefault());
                            setProgressForSeekbarWith();
                            setDataWhenUsingDefault();
                        } else {
                            // Entering custom mode keeps the bars at their current levels and only
                            // swaps which controls are enabled.
                            equalizerData.setCustom(true);
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_control);
                            enableAllTheViewSeekBar();
                            spinnerPreset.setSelection(0);
                        }
                    } else {
                        // Without saved data the switch toggles only its image and the bars, with
                        // no change to the effect; the first tap shows off because checkSwitch
                        // starts false.
                        if (checkSwitch == false) {
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_control);
                            disableAllTheViewSeekBar();
                            checkSwitch = true;
                        } else {
                            tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_control);
                            enableAllTheViewSeekBar();
                            spinnerPreset.setSelection(0);
                            checkSwitch = false;
                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bassController.setOnProgressChangedListener(new AnalogController.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Map the knob position (0..19) onto the bass boost strength (0..1000)
                valueBass =  (short) (1000 / 19f * progress);
                // valueBass is updated even when the effect is absent, so the knob position is
                // still saved.
                if (ServiceMediaControl.bassBoost != null) {
                    ServiceMediaControl.bassBoost.setStrength((short) valueBass);
                }
            }
        });

        reverbController.setOnProgressChangedListener(new AnalogController.onProgressChangedListener() {
            @Override
            public void onProgressChanged(int progress) {
                // Map the knob position (0..19) onto a reverb preset index (0..6)
                valueReverb = (short) (progress * 6/ 19);
                try {
                    if (ServiceMediaControl.presetReverb != null) {
                    ServiceMediaControl.presetReverb.setPreset((short) valueReverb);
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Remembers the knob position in the shared field reverbPosition, which handlingBassReverb
                // falls back to.
                reverbPosition = progress;
            }
        });
    }

    /**
     * Stores five levels in band order and marks the data custom; equalizerData must already be
     * loaded, and neither the effect nor the bars are touched.
     */
    public void setDataEqualizer (short pValue60hz, short pValue230hz, short pValue910hz, short pValue3600hz, short pValue14000hz) {
        equalizerData.setValue_60hz(pValue60hz);
        equalizerData.setValue_230hz(pValue230hz);
        equalizerData.setValue_910hz(pValue910hz);
        equalizerData.setValue_3600hz(pValue3600hz);
        equalizerData.setValue_14000hz(pValue14000hz);
        equalizerData.setCustom(true);
    }

    private void setupEqualizerFxAndUI() {
        // Without an equalizer effect nothing is loaded here, so equalizerData stays null and the
        // bars get no listeners or range.
        if (ServiceMediaControl.mEqualizer != null) {
            ServiceMediaControl.mEqualizer.setEnabled(true);
            // The file and key must match the ones written in saveEqualizer.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("name_share_equalizer", Context.MODE_PRIVATE);
            String equalizerJson = sharedPreferences.getString("key_equalizer", "");

            valueBass = SharePreSongManagerControl.getInstanceFavorite(getContext()).getBass(getContext());
            valueReverb = SharePreSongManagerControl.getInstanceFavorite(getContext()).getReverb(getContext());
            // Positions the knobs from the stored values, or from the live effects when both
            // values are -1.
            handlingBassReverb(valueBass, valueReverb);

            // An empty string is the default when nothing has been saved yet; equalizerData then
            // stays null and the bars stay unconfigured.
            if (!equalizerJson.equals("")) {
                Type type = new TypeToken<EqualizerDataControl>(){}.getType();
                equalizerData = new Gson().fromJson(equalizerJson, type);

                if (equalizerData.isCustom() == false) {
                    tvSwipeEnableOrNot.setImageResource(R.drawable.switch_off_control);

                    // Preset mode: the effect applies the stored preset, and the bars then show
                    // its band levels.
                    ServiceMediaControl.mEqualizer.usePreset((short)equalizerData.getmTypeDefault());
                    final short minEQLevel = ServiceMediaControl.mEqualizer.getBandLevelRange()[0];
                    final short maxEQLevel = ServiceMediaControl.mEqualizer.getBandLevelRange()[1];

                    final short lowerEqualizerBandLevel = ServiceMediaControl.mEqualizer.getBandLevelRange()[0];


                    for (int i = 0; i < 5; i++) {
                        final short index = ((short) i);
                        // Bars run from 0 to max minus min and show level minus min: for a range
                        // of -1500 to 1500 the max is 3000, and a level of 0 sits at 1500.
                        listVerticalSeekBar.get(i).setMax(maxEQLevel - minEQLevel);
                        listVerticalSeekBar.get(i).setProgress(ServiceMediaControl.mEqualizer.getBandLevel(index) - lowerEqualizerBandLevel);
                        // The listener is attached after setProgress, so loading the preset's
                        // levels does not write them back; later changes set the band to min plus
                        // progress and copy that into equalizerData.
                        listVerticalSeekBar.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                ServiceMediaControl.mEqualizer.setBandLevel(index, (short)( minEQLevel + progress));
                                setDataToObjectEqualizerData(index, (short)( minEQLevel + progress));
                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                    }
                    // Preset mode leaves the bars disabled and the spinner enabled.
                    disableAllTheViewSeekBar();

                } else {
                    tvSwipeEnableOrNot.setImageResource(R.drawable.switch_on_control);

                    // Custom mode also applies the stored preset first; the stored band values
                    // then override it through the bars.
                    ServiceMediaControl.mEqualizer.usePreset((short)equalizerData.getmTypeDefault());
                    final short minEQLevel = ServiceMediaControl.mEqualizer.getBandLevelRange()[0];
                    final short maxEQLevel = ServiceMediaControl.mEqualizer.getBandLevelRange()[1];

                    final short lowerEqualizerBandLevel = ServiceMediaControl.mEqualizer.getBandLevelRange()[0];

                    for (int i = 0; i < 5; i++){
                        final short index = ((short) i);
                        listVerticalSeekBar.get(i).setMax(maxEQLevel - minEQLevel);
                        // Attached before the progress is set below, so a bar whose progress
                        // changes while loading sends its stored level to the effect and back into
                        // equalizerData.
                        listVerticalSeekBar.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                            @Override
                            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                ServiceMediaControl.mEqualizer.setBandLevel(index, (short)( minEQLevel + progress));
                                setDataToObjectEqualizerData(index, (short)( minEQLevel + progress));

                            }

                            @Override
                            public void onStartTrackingTouch(SeekBar seekBar) {

                            }

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                            }
                        });
                    }
                    setProgressForSeekbarWithDataGetFromObject();

                    enableAllTheViewSeekBar();

                }
            }

        }
    }

    @Override
    public void onDestroy() {
        // Persists the current settings before the fragment is torn down.
        saveEqualizer();
        super.onDestroy();
    }

    public void saveEqualizer(){
        if(equalizerData != null) {
            SharedPreferences mSharedPreferences = getContext().getSharedPreferences("name_share_equalizer", Context.MODE_PRIVATE);
            // apply writes asynchronously; the next setupEqualizerFxAndUI parses this JSON back
            // with Gson.
            mSharedPreferences.edit().putString("key_equalizer", new Gson().toJson(equalizerData)).apply();

            // Bass and reverb are saved only together with equalizerData, so without saved
            // equalizer JSON they are never stored here.
            SharePreSongManagerControl.getInstanceFavorite(getContext()).putBass(getContext(), valueBass);
            SharePreSongManagerControl.getInstanceFavorite(getContext()).putReverb(getContext(), valueReverb);
        }
    }

    /**
     * Turns a bass strength and a reverb preset into knob positions using the inverse of the knob
     * mappings; the parameters shadow the fields of the same names. Only when both are -1 are the
     * values read from the live effects instead.
     */
    public void handlingBassReverb(int valueBass, int valueReverb){
        if(valueBass == -1 && valueReverb == -1) {
            int bassPosition= 0;
            if (ServiceMediaControl.bassBoost != null) {
                try {
                     // Inverse of the knob mapping, rounded up to the position that gives this
                     // strength: 526 goes back to 10.
                     bassPosition =  (ServiceMediaControl.bassBoost.getRoundedStrength() * 19 + 999) / 1000;
                } catch (Exception e) {
                  e.printStackTrace();
                }
            }
            if (ServiceMediaControl.presetReverb != null) {
                try {
                     // If presetReverb is null or throws, reverbPosition keeps its previous value (the last
                     // knob position, or 0).
                     reverbPosition = ((ServiceMediaControl.presetReverb.getPreset() * 19 + 5) / 6);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            // A computed position of 0 is shown as 1, so a restored knob never rests at 0.
            if (bassPosition==0) bassController.setProgress(1);
            else  bassController.setProgress(bassPosition);
            if (reverbPosition==0) reverbController.setProgress(1);
            else reverbController.setProgress(reverbPosition);
        }else {
            // Strength 1000 gives (19000 + 999) / 1000 = 19; strength 0 gives 0, which is shown as
            // 1.
            int bassPosition= (valueBass * 19 + 999) / 1000;
            // Reverb preset 3 maps back to its first position, (3 * 19 + 5) / 6 = 10.
            reverbPosition= (valueReverb * 19 + 5) / 6;
            if (bassPosition==0) bassController.setProgress(1);
            else bassController.setProgress(bassPosition);
            if (reverbPosition==0) reverbController.setProgress(1);
            else reverbController.setProgress(reverbPosition);
        }
    }


    /**
     * Indices follow band order 0 to 4 as in listVerticalSeekBar; any other index changes nothing.
     */
    private void setDataToObjectEqualizerData(short index, short value) {
        switch(index) {
            case 0:
                equalizerData.setValue_60hz(value);
                break;
            case 1:
                equalizerData.setValue_230hz(value);
                break;
            case 2:
                equalizerData.setValue_910hz(value);
                break;
            case 3:
                equalizerData.setValue_3600hz(value);
                break;
            case 4:
                equalizerData.setValue_14000hz(value);
                break;
        }
    }

    /**
     * Preset mode: the bars are at half alpha and disabled, and the spinner is fully visible and
     * enabled; enableAllTheViewSeekBar is the exact reverse.
     */
    public void disableAllTheViewSeekBar() {
        sb60hz.setAlpha(.5f);
        sb60hz.setEnabled(false);

        sb230hz.setAlpha(.5f);
        sb230hz.setEnabled(false);

        sb910hz.setAlpha(.5f);
        sb910hz.setEnabled(false);

        sb3600hz.setAlpha(.5f);
        sb3600hz.setEnabled(false);

        sb14000hz.setAlpha(.5f);
        sb14000hz.setEnabled(false);

        spinnerPreset.setAlpha(1f);
        spinnerPreset.setEnabled(true);

    }

    public void enableAllTheViewSeekBar() {
        sb60hz.setAlpha(1f);
        sb60hz.setEnabled(true);

        sb230hz.setAlpha(1f);
        sb230hz.setEnabled(true);

        sb910hz.setAlpha(1f);
        sb910hz.setEnabled(true);

        sb3600hz.setAlpha(1f);
        sb3600hz.setEnabled(true);

        sb14000hz.setAlpha(1f);
        sb14000hz.setEnabled(true);

        spinnerPreset.setAlpha(0.5f);
        spinnerPreset.setEnabled(false);


    }

    /**
     * Preset names are added in preset index order, so a spinner position is also the preset
     * number passed to usePreset.
     */
    public void setSpinner() {
        try {
            ArrayList<String> equalizerPresetName = new ArrayList<>();
            if (ServiceMediaControl.mEqualizer != null) {
                for (short i = 0; i < ServiceMediaControl.mEqualizer.getNumberOfPresets(); i++) {
                    equalizerPresetName.add(ServiceMediaControl.mEqualizer.getPresetName(i));
                }
                ArrayAdapter<String> equalizerPresetSpinnerAdapter =
                        new ArrayAdapter<>(getContext(),
                                android.R.layout.simple_spinner_item, equalizerPresetName);

                equalizerPresetSpinnerAdapter.setDropDownViewResource(
                        android.R.layout.simple_spinner_dropdown_item);
                spinnerPreset.setAdapter(equalizerPresetSpinnerAdapter);

                spinnerPreset.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // Recolors the shown item's text: white for the blue theme, black
                            // otherwise.
                            if (colorMusic.equals(getResources().getString(R.string.color_music_blue))) {
                                ((TextView)spinnerPreset.getSelectedView()).setTextColor(Color.WHITE);
                            } else {
                                ((TextView)spinnerPreset.getSelectedView()).setTextColor(Color.BLACK);
                            }
                            // In custom mode a selection only recolors; the stored preset and the
                            // effect stay as they are.
                            if (equalizerData.isCustom() == false) {
                                ServiceMediaControl.mEqualizer.usePreset((short) position);
                                // Records the chosen preset so it is saved and applied again at
                                // the next setup.
                                equalizerData.setmTypeDefault((short) position);
                                setProgressForSeekbarWith();
                                setDataWhenUsingDefault();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // equalizerData was loaded by setupEqualizerFxAndUI, which runs first; with no
                // data the spinner keeps its default position.
                if (equalizerData != null) {
                    if (equalizerData.isCustom() == false){
                        spinnerPreset.setSelection(equalizerData.getmTypeDefault());
                    } else {
                        spinnerPreset.setSelection(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts each live band level to bar progress by subtracting the range minimum; when a bar's
     * progress changes, its listener writes the same level back to the effect and equalizerData.
     */
    public void setProgressForSeekbarWith(){
        final short lowerEqualizerBandLevel = ServiceMediaControl.mEqualizer.getBandLevelRange()[0];
        sb60hz.setProgress(ServiceMediaControl.mEqualizer.getBandLevel((short) 0) - lowerEqualizerBandLevel);
        sb230hz.setProgress(ServiceMediaControl.mEqualizer.getBandLevel((short) 1) - lowerEqualizerBandLevel);
        sb910hz.setProgress(ServiceMediaControl.mEqualizer.getBandLevel((short) 2) - lowerEqualizerBandLevel);
        sb3600hz.setProgress(ServiceMediaControl.mEqualizer.getBandLevel((short) 3) - lowerEqualizerBandLevel);
        sb14000hz.setProgress(ServiceMediaControl.mEqualizer.getBandLevel((short) 4) - lowerEqualizerBandLevel);
    }

    /**
     * Copies the effect's live levels, as set by the current preset, into equalizerData so the
     * saved data matches the effect.
     */
    public void setDataWhenUsingDefault() {
        equalizerData.setValue_60hz(ServiceMediaControl.mEqualizer.getBandLevel((short) 0));
        equalizerData.setValue_230hz(ServiceMediaControl.mEqualizer.getBandLevel((short) 1));
        equalizerData.setValue_910hz(ServiceMediaControl.mEqualizer.getBandLevel((short) 2));
        equalizerData.setValue_3600hz(ServiceMediaControl.mEqualizer.getBandLevel((short) 3));
        equalizerData.setValue_14000hz(ServiceMediaControl.mEqualizer.getBandLevel((short) 4));
    }

    /**
     * Same conversion as setProgressForSeekbarWith but from the stored values; used to restore
     * custom levels.
     */
    public void setProgressForSeekbarWithDataGetFromObject () {
        final short lowerEqualizerBandLevel = ServiceMediaControl.mEqualizer.getBandLevelRange()[0];
        sb60hz.setProgress(equalizerData.getValue_60hz() - lowerEqualizerBandLevel);
        sb230hz.setProgress(equalizerData.getValue_230hz() - lowerEqualizerBandLevel);
        sb910hz.setProgress(equalizerData.getValue_910hz() - lowerEqualizerBandLevel);
        sb3600hz.setProgress(equalizerData.getValue_3600hz() - lowerEqualizerBandLevel);
        sb14000hz.setProgress(equalizerData.getValue_14000hz() - lowerEqualizerBandLevel);
    }

    /**
     * Reverb knob position shared by the reverb listener and handlingBassReverb; starts at 0.
     */
    int  reverbPosition = 0;



}
