/*
 * Drives the app end to end under Robolectric through AppHost, which serves the music files,
 * starts the launcher screen and runs the looper, services and background work. Each test begins
 * with AppHost.start() and keeps the returned activity in main. It taps views by id in whichever
 * activity is on top, then checks the screen texts, the audio effects the media service holds in
 * statics, and what was written to shared preferences. Every tap helper pumps after acting, so
 * posted work, AsyncTasks and newly started activities have run before the next assertion. Tests
 * that check effects play a song first, because the effects checked are the ones the service holds
 * for the current track.
 */
package com.dravenex.ios11;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.PresetReverb;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.activity_control.PlayActivityAppBar;
import com.dravenex.ios11.customview_control.layout.AnalogController;
import com.dravenex.ios11.dialog_control.CustomDialogReloadThemeControl;
import com.dravenex.ios11.dialog_control.CustomDialogShowThemeControl;
import com.dravenex.ios11.host.AppHost;
import com.dravenex.ios11.item_control.EqualizerDataControl;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.manager_control.SharePreRecentSearchControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.RecentControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.theme_control.controler.ThemeControllerControl;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchSettingsTest {

    /**
     * The activity returned by the latest AppHost.start(). Back presses go to it directly, and
     * after the theme restart it is no longer the top screen.
     */
    private Activity main;

    /**
     * Looks in the top activity of the host's stack rather than main, so an id resolves on
     * whatever screen a tap has opened, such as the player screen. It gives null when that screen
     * has no such view.
     */
    private View find(int id) {
        return AppHost.top().findViewById(id);
    }

    /**
     * The 300 ms pump lets click handlers that post work or start activities finish before the
     * caller asserts. An id absent from the top screen throws NullPointerException here.
     */
    private void click(int id) {
        find(id).performClick();
        AppHost.pump(300);
    }

    /**
     * The 100 ms pump first lets the list lay out, since findViewHolderForAdapterPosition gives
     * null for a row that is not bound yet, and the click would then throw.
     */
    private void clickRow(RecyclerView list, int position) {
        AppHost.pump(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppHost.pump(300);
    }

    /**
     * Replaces the whole query instead of appending to it. The 700 ms wait is what these tests
     * allow for the search to run and show its results.
     */
    private void type(String text) {
        ((EditText) find(R.id.edt_search)).setText(text);
        AppHost.pump(700);
    }

    /** Library > Songs, tap the first song (row 0 is the Play/Shuffle header). */
    private void playFirstSong() {
        // Row 3 of the library list opens the song list; backAtRoot sees a song title after the
        // same tap. Back is sent to main to return to the library, and the pump lets that change
        // settle.
        clickRow((RecyclerView) find(R.id.recycler_view_library), 3);
        clickRow((RecyclerView) find(R.id.list_song), 1);
        main.onBackPressed();
        AppHost.pump(300);
    }

    /** Turns a knob the way a finger does: a touch on the arc at the step's angle. */
    private void turn(AnalogController knob, int step) {
        // The vertical centre leaves out a band 1.5 lines of 14sp text high before halving the
        // height, while the horizontal centre is the middle of the width.
        float text = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, knob.getResources().getDisplayMetrics());
        float cx = knob.getWidth() / 2f;
        float cy = (knob.getHeight() - text * 1.5f) / 2f;
        // Steps sweep 270° clockwise from 135° in 19 intervals, which covers steps 0 to 19. Step
        // 15 gives 135 + 270·15/19 ≈ 348.2°, and step 12 gives ≈ 305.5°.
        double angle = Math.toRadians(135 + 270.0 * step / 19);
        // The touch lands 10 px from the centre along that angle. Only ACTION_DOWN is sent, so the
        // knob has to take its value from the press alone.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx + (float) Math.cos(angle) * 10, cy + (float) Math.sin(angle) * 10, 0);
        knob.dispatchTouchEvent(down);
        down.recycle();
        AppHost.pump();
    }

    /**
     * Names come in storage order, which the recent-search test shows is newest first.
     */
    private List<String> recentNames() {
        List<String> names = new ArrayList<>();
        for (RecentControl r : SharePreRecentSearchControl.getInstance().getArrayRecent()) names.add(r.getNameRecent());
        return names;
    }

    private SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    /**
     * Builds the path where a theme is unpacked: external storage, then
     * Android/data/<package>/.theme/<name>/<name>.txt.
     */
    private File themeFile(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return new File(Environment.getExternalStorageDirectory() + "/Android/data/" + app.getPackageName() + "/.theme/" + name + "/" + name + ".txt");
    }

    @Test
    public void searchShowsSongsAlbumsArtistsAndTappedResultBecomesRecentThatFillsTheBoxAndClears() {
        main = AppHost.start();
        click(R.id.rb_search);
        click(R.id.relative_search);
        // "o" is in two song titles, two album names and one artist name of the served music. The
        // two titles asserted absent have no "o".
        type("o");
        List<String> shown = AppHost.screen();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Songs", "Evening Song", "Morning Light",
                "Albums", "Blue Hours", "Open Roads", "Artists", "Abel Stone")));
        assertFalse(shown.contains("Autumn Train"));
        assertFalse(shown.contains("Silver Rain"));

        RecyclerView sections = (RecyclerView) find(R.id.relative_list);
        // Section 0 of the result list holds a nested song list. Tapping its row 1 makes that song
        // the player's current song, and it stores the query, not the title, as the newest recent
        // entry.
        RecyclerView songs = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_view_song);
        clickRow(songs, 1);
        assertEquals("Morning Light", MusicPlayerControl.getInstance().getSong().getNameSong());
        assertEquals("o", recentNames().get(0));

        // Cancel leaves the search box. The extra 400 ms gives the recent list time to show the
        // stored query before its count is read.
        click(R.id.txt_cancel);
        AppHost.pump(400);
        RecyclerView recent = (RecyclerView) find(R.id.recycler_view_recent);
        assertEquals(1, recent.getAdapter().getItemCount());
        // Tapping a recent entry writes its text back into the search box.
        clickRow(recent, 0);
        assertEquals("o", ((EditText) find(R.id.edt_search)).getText().toString());

        click(R.id.txt_cancel);
        // Clear has to empty both the list on screen and the stored recents.
        click(R.id.txt_clear);
        assertEquals(0, recent.getAdapter().getItemCount());
        assertTrue(SharePreRecentSearchControl.getInstance().getArrayRecent().isEmpty());
    }

    @Test
    public void equalizerPresetCustomBandsAndKnobsApplyToServiceEffectsAndAreStored() {
        main = AppHost.start();
        playFirstSong();
        // The clips last about a second, and each new track reloads the stored effects: pause first.
        click(R.id.img_play_pause);
        click(R.id.rb_playlist);
        // The spinner's drop-down opens as a popup window. The ListView inside it lists the ten
        // presets in order.
        Spinner presets = (Spinner) find(R.id.spinnerPreset);
        presets.performClick();
        AppHost.pump();
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(Arrays.asList("Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"), AppHost.texts(list));
        // Position 2 is Dance. The equalizer then reports preset 2, with band 0 at 600 millibels.
        list.performItemClick(list.getChildAt(2), 2, 2);
        AppHost.pump(300);
        assertEquals(2, ServiceMediaControl.mEqualizer.getCurrentPreset());
        assertEquals(600, ServiceMediaControl.mEqualizer.getBandLevel((short) 0));

        // This row switches the bars to custom levels. Each bar is asserted enabled before it is
        // set.
        click(R.id.tvSwipeEnableOrNot);
        int[] bars = {R.id.sb_60hz, R.id.sb_230hz, R.id.sb_910hz, R.id.sb_3600hz, R.id.sb_14000hz};
        short[] levels = {100, 200, -200, 700, -500};
        for (int i = 0; i < 5; i++) {
            SeekBar bar = (SeekBar) find(bars[i]);
            assertTrue(bar.isEnabled());
            // Progress is the level plus 1500 so that negative levels fit the bar: −500 is set as
            // 1000 and 700 as 2200.
            bar.setProgress(levels[i] + 1500);
        }
        turn((AnalogController) find(R.id.controllerBass), 15);
        turn((AnalogController) find(R.id.controller3D), 12);
        for (short band = 0; band < 5; band++) {
            assertEquals(levels[band], ServiceMediaControl.mEqualizer.getBandLevel(band));
        }
        // 789 equals 1000·15/19 with the fraction dropped, for bass step 15. 3D step 12 yields
        // reverb preset 3.
        assertEquals(789, ServiceMediaControl.bassBoost.getRoundedStrength());
        assertEquals(3, ServiceMediaControl.presetReverb.getPreset());

        click(R.id.rb_library);
        // The equalizer is stored as Gson JSON under key_equalizer, read here after leaving the
        // tab. For the empty default Gson returns null, and the next line would fail.
        EqualizerDataControl stored = new Gson().fromJson(prefs("name_share_equalizer").getString("key_equalizer", ""), EqualizerDataControl.class);
        assertTrue(stored.isCustom());
        assertEquals(700, stored.getValue_3600hz());
        assertEquals(-200, stored.getValue_910hz());
        assertEquals(789, SharePreSongManagerControl.getInstanceFavorite(main).getBass(main));
        assertEquals(3, SharePreSongManagerControl.getInstanceFavorite(main).getReverb(main));

        // Started again, the knobs are shown from the stored values: 3D at the first step of preset 3.
        main = AppHost.start();
        playFirstSong();
        click(R.id.rb_playlist);
        assertEquals(789, ServiceMediaControl.bassBoost.getRoundedStrength());
        assertEquals(3, ServiceMediaControl.presetReverb.getPreset());
        // progress is a private field, so it is read by reflection. Bass returns at step 15, but
        // 3D shows step 10 instead of 12, since only the reverb preset is stored.
        assertEquals(15, (int) ReflectionHelpers.getField(find(R.id.controllerBass), "progress"));
        assertEquals(10, (int) ReflectionHelpers.getField(find(R.id.controller3D), "progress"));
    }

    @Test
    public void settingsSwitchesAreStoredResumeOnPlugTakesEffectAndRowsOpenTheirIntents() {
        main = AppHost.start();
        click(R.id.rb_setting);
        // relative_dis is tapped twice, so its stored value after two toggles is the one it
        // started with.
        click(R.id.relative_lock_screen);
        click(R.id.relative_head);
        click(R.id.relative_dis);
        click(R.id.relative_con);
        click(R.id.relative_dis);
        SharePreSongManagerControl pref = SharePreSongManagerControl.getInstanceFavorite(main);
        assertTrue(pref.getLockScreen(main));
        assertFalse(pref.getHeadset(main));
        assertTrue(pref.getDisConnect(main));
        assertTrue(pref.getConnect(main));

        Application app = RuntimeEnvironment.getApplication();
        click(R.id.relative_feed_back);
        // Activities of other packages are not opened by the host and stay queued, so each intent
        // can be taken here in the order the rows started them.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        click(R.id.relative_rate_us);
        // Rate us opens the store page for this package.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        click(R.id.relative_policy);
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy.example/privacy/", policy.getDataString());

        click(R.id.rb_library);
        playFirstSong();
        // Plugging in (state 1) and then unplugging (state 0) leaves the player paused. Plugging
        // in again must resume it, both in the service's status and in the MediaPlayer.
        for (int state : new int[]{1, 0}) {
            app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
            AppHost.pump();
        }
        assertEquals(ServiceMediaControl.PAUSE, ServiceMediaControl.statusPlayMusic);
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        AppHost.pump();
        assertEquals(ServiceMediaControl.PLAY, ServiceMediaControl.statusPlayMusic);
        assertTrue(MusicPlayerControl.getInstance().getMediaPlayer().isPlaying());
    }

    @Test
    public void themeListPreviewsOnLongPressAndPickingRestartsMainScreenInTheTheme() {
        main = AppHost.start();
        click(R.id.rb_setting);
        click(R.id.relative_select_theme);
        assertTrue(AppHost.screen().containsAll(Arrays.asList("Default", "Black")));
        RecyclerView themes = (RecyclerView) find(R.id.recycleView);

        // The press is held past the long-press timeout. It shows a preview dialog without
        // changing the theme.
        AppHost.longPress(themes.findViewHolderForAdapterPosition(1).itemView);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof CustomDialogShowThemeControl);
        assertTrue(preview.isShowing());
        preview.dismiss();

        // A tap asks before reloading. Confirming it finishes main and starts a new main screen,
        // so the 1000 ms pump covers both the finish and the new start.
        clickRow(themes, 1);
        Dialog reload = ShadowDialog.getLatestDialog();
        assertTrue(reload instanceof CustomDialogReloadThemeControl);
        reload.findViewById(R.id.relative_reload).performClick();
        AppHost.pump(1000);

        Activity restarted = AppHost.top();
        assertTrue(restarted instanceof MainActivityControl);
        assertNotSame(main, restarted);
        assertTrue(main.isFinishing());
        // The theme name goes to default preferences, and its file is unpacked to external
        // storage. The new screen draws the list background in opaque black.
        assertEquals("theme_black", PreferenceManager.getDefaultSharedPreferences(main).getString("KEY_PATH_THEME", null));
        assertTrue(themeFile("theme_black").exists());
        assertEquals(getString(R.string.color_music_blue), ThemeControllerControl.getInstance().getColorMusicString());
        assertEquals(0xFF000000, ((ColorDrawable) restarted.findViewById(R.id.view_list).getBackground()).getColor());
    }

    @Test
    public void backAtRootAsksForRatingUntilRatedAndAdsRunOnTheirScreens() {
        main = AppHost.start();
        assertTrue(find(R.id.ad_view) instanceof AdView);
        boolean requested = false;
        // Any log entry with this message under the ads library's tag counts as a request.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) requested |= item.msg.equals("Starting ad request.");
        assertTrue(requested);

        // Library rows 3, 2 and 1 open the songs, albums and artists lists. Back returns to the
        // library after each.
        clickRow((RecyclerView) find(R.id.recycler_view_library), 3);
        assertTrue(AppHost.screen().contains("Autumn Train"));
        main.onBackPressed();
        AppHost.pump(300);
        clickRow((RecyclerView) find(R.id.recycler_view_library), 2);
        assertTrue(AppHost.screen().contains("Open Roads"));
        main.onBackPressed();
        AppHost.pump(300);
        clickRow((RecyclerView) find(R.id.recycler_view_library), 1);
        assertTrue(AppHost.screen().contains("Zoe Harper"));
        main.onBackPressed();
        AppHost.pump(300);
        playFirstSong();
        // relative_layout opens the player screen, and back on it must bring main back to the top.
        click(R.id.relative_layout);
        assertTrue(AppHost.top() instanceof PlayActivityAppBar);
        AppHost.top().onBackPressed();
        AppHost.pump(500);
        assertTrue(AppHost.top() == main);

        // Back at the root shows a rating dialog instead of finishing. After the positive button,
        // the next back finishes main.
        main.onBackPressed();
        AppHost.pump();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(main.isFinishing());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.pump();
        main.onBackPressed();
        AppHost.pump();
        assertTrue(main.isFinishing());
    }

    // Recent searches: newest first, a repeat moves to the front, at most 8, kept in storage.
    @Test
    public void recentSearchesNewestFirstRepeatMovesToFrontCappedAtEight() {
        main = AppHost.start();
        SharePreRecentSearchControl recent = SharePreRecentSearchControl.getInstance();
        // After a, b, c the list reads c, b, a. Saving a again moves it to the front: a, c, b.
        for (String name : new String[]{"a", "b", "c"}) recent.saveRecently(new RecentControl(name));
        recent.saveRecently(new RecentControl("a"));
        assertEquals(Arrays.asList("a", "c", "b"), recentNames());
        for (String name : new String[]{"d", "e", "f", "g", "h", "i"}) recent.saveRecently(new RecentControl(name));
        // The six new names go in front of a and c, and b, now ninth, is dropped.
        assertEquals(Arrays.asList("i", "h", "g", "f", "e", "d", "a", "c"), recentNames());

        click(R.id.rb_search);
        // The search tab shows all eight entries from storage.
        assertEquals(8, ((RecyclerView) find(R.id.recycler_view_recent)).getAdapter().getItemCount());
    }

    // A query with no match shows the message; an empty box hides the results.
    @Test
    public void noMatchShowsNotResultMessageAndEmptyBoxHidesResults() {
        main = AppHost.start();
        click(R.id.rb_search);
        click(R.id.relative_search);
        type("zzz");
        TextView title = (TextView) find(R.id.txt_title_not_result);
        TextView message = (TextView) find(R.id.txt_message_not_result);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(getString(R.string.not_result_title), title.getText().toString());
        // The message is the first string, a space, the quoted query and a full stop, then the
        // second string.
        assertEquals(getString(R.string.not_result_message_1) + " \"zzz\"." + getString(R.string.not_result_message_2), message.getText().toString());

        // An empty box must hide the result list, the close button and both message lines.
        type("");
        assertEquals(View.GONE, find(R.id.relative_list).getVisibility());
        assertEquals(View.GONE, find(R.id.img_close).getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(View.GONE, message.getVisibility());
    }

    // Letters typed faster than the search runs end in the message for the whole query; leaving before the search runs is safe.
    @Test
    public void quickTypingShowsTheMessageAndLeavingBeforeTheSearchRunsIsSafe() {
        main = AppHost.start();
        click(R.id.rb_search);
        click(R.id.relative_search);
        EditText box = (EditText) find(R.id.edt_search);
        // Three letters arrive within one pump, so a single search must end with the message for
        // the whole query "zzz".
        for (int i = 0; i < 3; i++) box.append("z");
        AppHost.pump(700);
        assertEquals(View.VISIBLE, find(R.id.txt_title_not_result).getVisibility());
        assertEquals(getString(R.string.not_result_message_1) + " \"zzz\"." + getString(R.string.not_result_message_2),
                ((TextView) find(R.id.txt_message_not_result)).getText().toString());

        // A fourth letter, then leaving for the library before the 700 ms pump runs the search.
        // The library must still show afterwards.
        box.append("z");
        click(R.id.rb_library);
        AppHost.pump(700);
        assertTrue(AppHost.screen().contains("Songs"));
    }

    // Stored custom bands (band 3 gets the 3600 Hz value), bass and reverb reach a new player and the bars.
    @Test
    public void storedCustomEqualizerIsAppliedToNewPlayerIncluding3600HzBand() {
        EqualizerDataControl data = new EqualizerDataControl(true, 0);
        data.setValue_60hz((short) 100);
        data.setValue_230hz((short) 200);
        data.setValue_910hz((short) -300);
        data.setValue_3600hz((short) 800);
        data.setValue_14000hz((short) -400);
        // Written before start so the first track reads it. commit writes synchronously, so the
        // value is there when the app starts.
        prefs("name_share_equalizer").edit().putString("key_equalizer", new Gson().toJson(data)).commit();
        prefs(SharePreSongManagerControl.KEY_FAVORITE).edit().putInt("KEY_BASS", 526).putInt("KEY_REVERB", 3).commit();

        main = AppHost.start();
        playFirstSong();
        short[] expected = {100, 200, -300, 800, -400};
        for (short band = 0; band < 5; band++) {
            assertEquals("band " + band, expected[band], ServiceMediaControl.mEqualizer.getBandLevel(band));
        }
        assertEquals(526, ServiceMediaControl.bassBoost.getRoundedStrength());
        assertTrue(ServiceMediaControl.bassBoost.getEnabled());
        assertEquals(3, ServiceMediaControl.presetReverb.getPreset());

        click(R.id.rb_playlist);
        // The bars show the level plus 1500: 800 becomes 2300 and −300 becomes 1200.
        assertEquals(800 + 1500, ((SeekBar) find(R.id.sb_3600hz)).getProgress());
        assertEquals(-300 + 1500, ((SeekBar) find(R.id.sb_910hz)).getProgress());
        assertEquals(800, ServiceMediaControl.mEqualizer.getBandLevel((short) 3));
    }

    // A new track gets new effects and the old track's effects are released.
    @Test
    public void aNewTrackReleasesTheOldTracksEffects() {
        main = AppHost.start();
        playFirstSong();
        AudioEffect[] old = {ServiceMediaControl.mEqualizer, ServiceMediaControl.bassBoost, ServiceMediaControl.presetReverb};
        // The next track must bring new effects. Each old one has to throw IllegalStateException,
        // as AudioEffect does once released.
        click(R.id.img_next);
        assertNotSame(old[1], ServiceMediaControl.bassBoost);
        for (AudioEffect effect : old) {
            try {
                effect.getEnabled();
                fail(effect + " not released");
            } catch (IllegalStateException released) {
                // a released effect refuses every call
            }
        }
    }

    // With no stored bass or reverb (-1) the player gets strength 52 and no reverb, and leaving the tab keeps -1.
    @Test
    public void bassAndReverbDefaultWhenNothingStored() {
        main = AppHost.start();
        playFirstSong();
        assertEquals(52, ServiceMediaControl.bassBoost.getRoundedStrength());
        assertEquals(PresetReverb.PRESET_NONE, ServiceMediaControl.presetReverb.getPreset());
        // The reverb is enabled even at PRESET_NONE.
        assertTrue(ServiceMediaControl.presetReverb.getEnabled());

        click(R.id.rb_playlist);
        click(R.id.rb_library);
        // Visiting and leaving the playlist tab must not write the defaults over −1.
        assertEquals(-1, SharePreSongManagerControl.getInstanceFavorite(main).getBass(main));
        assertEquals(-1, SharePreSongManagerControl.getInstanceFavorite(main).getReverb(main));
    }

    // A missing theme file is copied from the assets; bad JSON gives no theme, so the main screen is never built.
    @Test
    public void themeFileMissingIsCopiedAndBadJsonLeavesMainScreenUnbuilt() throws IOException {
        File file = themeFile("theme_default");
        file.getParentFile().mkdirs();
        // Bad JSON is in place before start. The file has to stay as written, no media service
        // starts, and no library fragment is added.
        Files.write(file.toPath(), "{ not json".getBytes(StandardCharsets.UTF_8));
        main = AppHost.start();
        assertNull(AppHost.service(ServiceMediaControl.class));
        assertNull(((MainActivityControl) main).getSupportFragmentManager().findFragmentByTag(MainActivityControl.TAG_FRAGMENT_LIBRARY));
        assertEquals("{ not json", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        assertTrue(file.delete());
        main = AppHost.start();
        try (InputStream asset = main.getAssets().open("theme_default/theme_default.txt")) {
            // "\\A" makes the Scanner read the whole asset as one token, so the copy must match it
            // byte for byte.
            assertEquals(new Scanner(asset, "UTF-8").useDelimiter("\\A").next(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        assertNotNull(AppHost.service(ServiceMediaControl.class));
        assertTrue(AppHost.screen().contains("Songs"));
    }

    /**
     * Resolves strings through the application, so it works whichever activity is on top.
     */
    private String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
