/*
 * Robolectric tests of the player screen, its up-next list, the lock-screen overlay, headset and
 * phone-call broadcasts, and the sleep timer. Most tests start from playSong or openPlayer, which
 * start the app fresh. Gestures are built from raw MotionEvents sent to the views, and headset and
 * screen events are sent as system broadcasts; after each step AppHost's looper is pumped for a
 * set time. The static downTime links the events of one gesture, so every gesture must begin with
 * ACTION_DOWN. Checks read the service's queue and static index, the shared MediaPlayer and the
 * stored preferences.
 */
package com.dravenex.ios11;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.activity_control.PlayActivityAppBar;
import com.dravenex.ios11.broadcast_control.HeadsetBroadcastReceiver;
import com.dravenex.ios11.host.AppHost;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.viewholder_control.SongPlayingViewHolderControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    // Songs by title: Autumn Train, Bright Fields, Evening Song, Morning Light, Silver Rain (rows 1..5 of Library > Songs).

    private static Context app() {
        // The application context; the broadcasts and system services below go through it, so they
        // do not depend on which activity is on top.
        return RuntimeEnvironment.getApplication();
    }

    private static SharePreSongManagerControl prefs() {
        // Reads preferences through the application context, so they can be read and set before
        // any activity exists.
        return SharePreSongManagerControl.getInstanceFavorite(app());
    }

    private static ServiceMediaControl service() {
        return AppHost.service(ServiceMediaControl.class);
    }

    private static List<String> queue() {
        List<String> names = new ArrayList<>();
        // Queue names in queue order; drag and swipe results are compared against this.
        for (SongControl s : service().getArrSong()) names.add(s.getNameSong());
        return names;
    }

    private static String playing() {
        // Reads the singleton's current song, which is the song actually loaded, not the row the
        // list shows.
        return MusicPlayerControl.getInstance().getSong().getNameSong();
    }

    private static void tapRow(RecyclerView list, int row) {
        // Throws if the row is not laid out, since the view holder is then null.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppHost.pump();
    }

    /** Library > Songs, tap a song: the queue is all songs. */
    private static Activity playSong(int row) {
        // Library row 3 is the songs list, and the 1000 ms pump lets it load. Queue index is row
        // minus one, so row 3 plays Evening Song at index 2.
        Activity main = AppHost.start();
        tapRow((RecyclerView) main.findViewById(R.id.recycler_view_library), 3);
        AppHost.pump(1000);
        tapRow((RecyclerView) main.findViewById(R.id.list_song), row);
        return main;
    }

    /** Plays a song, pauses it from the bar (the clips last about a second) and taps the bar. */
    private static PlayActivityAppBar openPlayer(int row) {
        Activity main = playSong(row);
        // Pausing keeps the roughly one-second clip from ending during the test. The 2000 ms pump
        // lets the player screen open.
        main.findViewById(R.id.img_play_pause).performClick();
        AppHost.pump();
        main.findViewById(R.id.relative_layout).performClick();
        AppHost.pump(2000);
        return (PlayActivityAppBar) AppHost.top();
    }

    /**
     * Shared across touch calls so each MOVE and UP carries the down time of its gesture's DOWN.
     */
    private static long downTime;

    private static void touch(View v, int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis();
        // Arguments are down time, event time, action, x, y and meta state 0.
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static float[] centreIn(View of, View in) {
        int[] a = new int[2], b = new int[2];
        of.getLocationInWindow(a);
        in.getLocationInWindow(b);
        // Subtracts the window positions to get the centre of 'of' in the coordinates of 'in'. For
        // example, 'of' at (40,300), 20 by 60 in size, inside 'in' at (0,100), gives (50,230).
        return new float[]{a[0] - b[0] + of.getWidth() / 2f, a[1] - b[1] + of.getHeight() / 2f};
    }

    private static void tapBar(SeekBar bar, float fraction) {
        // Maps the fraction onto the track between the paddings. For example, width 500 with 20 px
        // padding on each side at 0.75 gives 20 + 0.75 × 460 = 365.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        AppHost.pump();
    }

    /** The up-next row a user sees at this place, top down. */
    private static SongPlayingViewHolderControl row(RecyclerView upNext, int place) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < upNext.getChildCount(); i++) rows.add(upNext.getChildAt(i));
        // Sorted by top because child order need not match screen order after drags and removals.
        // The place counts only rows that are laid out.
        Collections.sort(rows, (a, b) -> a.getTop() - b.getTop());
        return (SongPlayingViewHolderControl) upNext.getChildViewHolder(rows.get(place));
    }

    /** Holds a row's handle and moves it a quarter row at a time past the target row, then lets go. Targets below row 0 only (to reach row 0 the list would auto-scroll). */
    private static void drag(RecyclerView upNext, int from, int to) {
        SongPlayingViewHolderControl h = row(upNext, from);
        float[] p = centreIn(h.getImgDrag(), upNext);
        // A quarter row per step, signed by direction. The loop makes |to − from| × 4 + 1 moves,
        // one past the target. For example, from 3 to 1 with 80 px rows means 9 moves of −20 px,
        // 180 px up.
        float step = Math.signum(to - from) * h.itemView.getHeight() / 4f;
        touch(upNext, MotionEvent.ACTION_DOWN, p[0], p[1]);
        AppHost.pump(100);
        for (int i = 0; i <= Math.abs(to - from) * 4; i++) {
            p[1] += step;
            touch(upNext, MotionEvent.ACTION_MOVE, p[0], p[1]);
            AppHost.pump(100);
        }
        touch(upNext, MotionEvent.ACTION_UP, p[0], p[1]);
        // The 500 ms pump lets the drop finish before the caller reads the queue.
        AppHost.pump(500);
    }

    private static void pressHandle(RecyclerView upNext, int position) {
        // Down and up on the handle with no move in between, to check that a bare press changes
        // nothing.
        float[] p = centreIn(row(upNext, position).getImgDrag(), upNext);
        touch(upNext, MotionEvent.ACTION_DOWN, p[0], p[1]);
        AppHost.pump(100);
        touch(upNext, MotionEvent.ACTION_UP, p[0], p[1]);
        AppHost.pump(500);
    }

    private static void swipe(RecyclerView upNext, int position) {
        // Starts on the row's image and makes eight moves of a tenth of the list width each, 80%
        // of the width rightward. The 1000 ms pump lets the removal finish.
        float[] p = centreIn(row(upNext, position).imageSong, upNext);
        touch(upNext, MotionEvent.ACTION_DOWN, p[0], p[1]);
        for (int i = 0; i < 8; i++) {
            p[0] += upNext.getWidth() / 10f;
            touch(upNext, MotionEvent.ACTION_MOVE, p[0], p[1]);
            AppHost.pump(50);
        }
        touch(upNext, MotionEvent.ACTION_UP, p[0], p[1]);
        AppHost.pump(1000);
    }

    /** Pulls a swipe-back layout down over most of its height and lets go; Robolectric renders no frames, so each frame's computeScroll is given here. */
    private static void swipeDown(View layout) {
        // The pull starts at a quarter of the height and makes ten moves of a twentieth each,
        // ending at three quarters. After release, 60 frames of 16 ms give about a second of
        // settling.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 4f;
        touch(layout, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 0; i < 10; i++) {
            y += layout.getHeight() / 20f;
            touch(layout, MotionEvent.ACTION_MOVE, x, y);
            AppHost.pump(50);
        }
        touch(layout, MotionEvent.ACTION_UP, x, y);
        for (int i = 0; i < 60; i++) {
            layout.computeScroll();
            AppHost.pump(16);
        }
    }

    private static void headsetClicks(int n) {
        for (int i = 0; i < n; i++) {
            // Each click is a DOWN then an UP key event, sent as explicit broadcasts to
            // HeadsetBroadcastReceiver.
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                app().sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                        .setComponent(new ComponentName(app(), HeadsetBroadcastReceiver.class))
                        .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)));
                AppHost.pump();
            }
        }
        // Clicks within one call form one burst. The 600 ms wait after the last click lets the app
        // act on the burst before the caller asserts.
        AppHost.pump(600);
    }

    private static void headsetPlug(int state) {
        // ACTION_HEADSET_PLUG's state extra is 1 for plugged in and 0 for unplugged. The intent
        // names no component, so it reaches receivers registered at runtime.
        app().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state));
        AppHost.pump();
    }

    private static boolean isPlaying() {
        // The service's status flag and the MediaPlayer must both say playing. This throws if the
        // player is null.
        return ServiceMediaControl.statusPlayMusic == ServiceMediaControl.PLAY && MusicPlayerControl.getInstance().getMediaPlayer().isPlaying();
    }

    /** Turns the screen off; returns the lock overlay if it is in a window (ShadowWindowManagerImpl does not list it, so the service's own reference is read). */
    private static View screenOff() {
        // Returns null both when no overlay was added and when it was added and then removed.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppHost.pump();
        try {
            Field f = ServiceMediaControl.class.getDeclaredField("lockScreenViewIPlayer");
            f.setAccessible(true);
            View lock = (View) f.get(service());
            return lock != null && lock.isAttachedToWindow() ? lock : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The removed overlay's clock thread ends within its half-second tick. */
    private static void assertClockStopped(View lock) {
        // The join is limited to two seconds, so a clock thread that never stops fails the assert
        // instead of hanging the test.
        Thread clock = ReflectionHelpers.getField(lock, "thread");
        try {
            clock.join(2000);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        assertFalse(clock.isAlive());
    }

    private static void setSleepTimer(PlayActivityAppBar player, String item) {
        player.findViewById(R.id.img_more_play).performClick();
        AppHost.pump();
        // In the player's more dialog, relative_remove is the entry that opens the sleep dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.relative_remove).performClick();
        AppHost.pump();
        Dialog sleep = ShadowDialog.getLatestDialog();
        NumberPicker wheel = (NumberPicker) sleep.findViewById(R.id.wheelPicker);
        // The value is chosen by its displayed string, so "OFF" and minute strings both work. An
        // absent string gives index −1.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        sleep.findViewById(R.id.set_button).performClick();
        AppHost.pump();
    }

    private static ShadowAlarmManager alarms() {
        // The shadow lists scheduled alarms and can fire them without waiting.
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    // Seek, volume, shuffle and repeat on the player screen.
    @Test
    public void playerSeeksSetsVolumeAndStoresShuffleAndRepeat() {
        // Row 3 is Evening Song, index 2.
        PlayActivityAppBar player = openPlayer(3);
        assertTrue(AppHost.screen().contains("Evening Song"));

        SeekBar seek = (SeekBar) player.findViewById(R.id.seek_bar);
        // Tapping three quarters of the track must seek past the halfway point, and the bar's
        // progress must equal the player's position.
        tapBar(seek, 0.75f);
        int position = MusicPlayerControl.getInstance().getMediaPlayer().getCurrentPosition();
        assertTrue(position > seek.getMax() / 2);
        assertEquals(seek.getProgress(), position);

        SeekBar volume = (SeekBar) player.findViewById(R.id.sb_vol);
        tapBar(volume, 0.25f);
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        // The stream volume must be within 1 of a quarter of the maximum and equal to the bar's
        // progress.
        assertEquals(volume.getMax() / 4, audio.getStreamVolume(AudioManager.STREAM_MUSIC), 1);
        assertEquals(volume.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        player.findViewById(R.id.linear_shuffle).performClick();
        assertEquals(ServiceMediaControl.SHUFFLE, prefs().getShuffle(app()));
        // Each repeat tap moves one step through the cycle: from its starting value to all-repeat,
        // then to one-repeat. Shuffle simply toggles.
        player.findViewById(R.id.linear_repeat).performClick();
        assertEquals(ServiceMediaControl.ALL_REPEAT, prefs().getRepeat(app()));
        player.findViewById(R.id.linear_repeat).performClick();
        assertEquals(ServiceMediaControl.ONE_REPEAT, prefs().getRepeat(app()));
        player.findViewById(R.id.linear_shuffle).performClick();
        assertEquals(ServiceMediaControl.NOT_SHUFFLE, prefs().getShuffle(app()));
    }

    // The up-next list: a tap plays the row, a drag reorders the queue, a swipe removes, the index follows.
    @Test
    public void upNextTapPlaysDragReordersSwipeRemoves() {
        // Row 2 is Bright Fields, so the queue is all five songs with index 1.
        PlayActivityAppBar player = openPlayer(2);
        RecyclerView upNext = (RecyclerView) player.findViewById(R.id.recycler_playing);
        assertEquals(5, upNext.getAdapter().getItemCount());

        // Place 3 is Morning Light; tapping it plays that row and moves the index to 3.
        row(upNext, 3).itemView.performClick();
        AppHost.pump();
        assertEquals("Morning Light", playing());
        assertEquals(3, ServiceMediaControl.index);
        assertTrue(AppHost.screen().contains("Morning Light"));
        player.findViewById(R.id.im_play).performClick();
        AppHost.pump();

        // Dragging the playing Morning Light from place 3 to 1 shifts Bright Fields and Evening
        // Song down, and the index follows the song to 1.
        drag(upNext, 3, 1);
        assertEquals(Arrays.asList("Autumn Train", "Morning Light", "Bright Fields", "Evening Song", "Silver Rain"), queue());
        assertEquals(1, ServiceMediaControl.index);

        // Place 4 is Silver Rain, after the playing row, so removing it leaves the index at 1.
        swipe(upNext, 4);
        assertEquals(Arrays.asList("Autumn Train", "Morning Light", "Bright Fields", "Evening Song"), queue());
        assertEquals(4, upNext.getAdapter().getItemCount());
        assertEquals(1, ServiceMediaControl.index);
    }

    // Pulling the player down closes it.
    @Test
    public void swipeDownClosesPlayer() {
        PlayActivityAppBar player = openPlayer(3);
        // The overlay layout is taken from the activity so the swipe reaches the view that handles
        // it.
        swipeDown(player.getSwipeBackLayout());
        assertTrue(player.isFinishing());
        assertTrue(AppHost.top() instanceof MainActivityControl);
    }

    // The lyrics dialog shows the lyrics from the playing song's tag.
    @Test
    public void lyricsDialogShowsTagLyrics() {
        // Row 4 is Morning Light, which has lyrics in its tag.
        PlayActivityAppBar player = openPlayer(4);
        player.findViewById(R.id.relative_lyrics).performClick();
        AppHost.pump();
        Dialog lyrics = ShadowDialog.getLatestDialog();
        assertTrue(lyrics.isShowing());
        assertEquals("Morning Light", ((TextView) lyrics.findViewById(R.id.txt_name_song)).getText().toString());
        assertTrue(((TextView) lyrics.findViewById(R.id.txt_lyrics)).getText().toString().startsWith("First light on the window,"));
    }

    // The sleep timer's minutes set an alarm; when it fires the service stops and the player closes.
    @Test
    public void sleepTimerAlarmClosesPlayer() {
        PlayActivityAppBar player = openPlayer(3);
        // The two clock readings bracket the timer being set, so the alarm time can be checked
        // against a range 15 × 60000 ms after them.
        long before = System.currentTimeMillis();
        setSleepTimer(player, "15");
        long after = System.currentTimeMillis();
        assertEquals(15, prefs().getSleepMode(app()));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.triggerAtTime >= before + 15 * 60000 && alarm.triggerAtTime <= after + 15 * 60000);

        // Firing the alarm must close the player, leave the main activity on top, set
        // isRunningService to 2 and reset the stored sleep minutes to 0.
        alarms().fireAlarm(alarm);
        AppHost.pump();
        assertTrue(player.isFinishing());
        assertTrue(AppHost.top() instanceof MainActivityControl);
        assertEquals(2, ServiceMediaControl.isRunningService);
        assertEquals(0, prefs().getSleepMode(app()));
    }

    // With the setting on, screen off shows the overlay with song, clock and controls; a swipe down or its button removes it.
    @Test
    public void lockScreenOverlayShowsSongAndControlsAndIsRemoved() {
        playSong(1);
        // The lock-screen setting is turned on only after playback has started; the overlay
        // appears on the next screen-off.
        prefs().putLockScreen(app(), true);
        View lock = screenOff();
        assertNotNull(lock);
        TextView clock = (TextView) lock.findViewById(R.id.txt_time);
        // The clock's text is set by its thread, so the test pumps up to 100 times until text
        // appears, then expects HH:MM digits.
        for (int i = 0; i < 100 && clock.getText().length() == 0; i++) AppHost.pump();
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(AppHost.texts(lock).contains("Autumn Train"));

        lock.findViewById(R.id.im_play).performClick();
        AppHost.pump();
        assertFalse(isPlaying());
        // Next from Autumn Train at index 0 moves to Bright Fields at 1, and the overlay's text
        // follows.
        lock.findViewById(R.id.im_next).performClick();
        AppHost.pump();
        assertEquals(1, ServiceMediaControl.index);
        assertTrue(AppHost.texts(lock).contains("Bright Fields"));

        swipeDown(lock);
        assertFalse(lock.isAttachedToWindow());
        assertClockStopped(lock);

        lock = screenOff();
        assertNotNull(lock);
        // This button both removes the overlay and turns the stored setting off.
        lock.findViewById(R.id.img_lock_enable).performClick();
        AppHost.pump();
        assertFalse(lock.isAttachedToWindow());
        assertFalse(prefs().getLockScreen(app()));
        assertClockStopped(lock);
    }

    // Headset button: one click play/pause, two clicks next.
    @Test
    public void headsetButtonOneClickPausesTwoClicksNext() {
        // Row 1 is Autumn Train at index 0, playing.
        playSong(1);
        assertTrue(isPlaying());
        headsetClicks(1);
        assertFalse(isPlaying());
        // Two clicks skip from index 0 to 1 and resume, although one click had just paused.
        headsetClicks(2);
        assertEquals(1, ServiceMediaControl.index);
        assertEquals("Bright Fields", playing());
        assertTrue(isPlaying());
    }

    // Unplug pauses, plug resumes (Connect on); a ringing call pauses and its end resumes.
    @Test
    public void headsetPlugAndCallsPauseAndResume() {
        playSong(1);
        // Connect is turned on so that plugging in resumes. The first plug happens while playing
        // and must leave playback on.
        prefs().putConnect(app(), true);
        headsetPlug(1);
        assertTrue(isPlaying());
        headsetPlug(0);
        assertFalse(isPlaying());
        headsetPlug(1);
        assertTrue(isPlaying());

        TelephonyManager phone = (TelephonyManager) service().getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow TelephonyManager changes the call state and notifies listeners: ringing
        // pauses and idle resumes.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        AppHost.pump();
        assertFalse(isPlaying());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        AppHost.pump();
        assertTrue(isPlaying());
    }

    // The index keeps the playing song through drags across it both ways and a handle pressed and released without a move.
    @Test
    public void upNextIndexFollowsDragsAcrossPlayingRowAndIgnoresBarePress() {
        // Row 3 starts the queue [Autumn Train, Bright Fields, Evening Song, Morning Light, Silver
        // Rain] with Evening Song playing at index 2.
        PlayActivityAppBar player = openPlayer(3);
        RecyclerView upNext = (RecyclerView) player.findViewById(R.id.recycler_playing);

        // Moving Autumn Train from before the playing row to after it shifts Evening Song up, so
        // the index drops from 2 to 1.
        drag(upNext, 0, 3);
        assertEquals(Arrays.asList("Bright Fields", "Evening Song", "Morning Light", "Autumn Train", "Silver Rain"), queue());
        assertEquals(1, ServiceMediaControl.index);

        // Moving Silver Rain from after the playing row to before it pushes Evening Song down, so
        // the index rises from 1 to 2.
        drag(upNext, 4, 1);
        assertEquals(Arrays.asList("Bright Fields", "Silver Rain", "Evening Song", "Morning Light", "Autumn Train"), queue());
        assertEquals(2, ServiceMediaControl.index);

        // A press on the handle without moving must leave both the index and the service's song
        // unchanged.
        pressHandle(upNext, 4);
        assertEquals(2, ServiceMediaControl.index);
        assertEquals("Evening Song", service().getSong().getNameSong());
    }

    // A swipe before the playing row moves the index back; a later drag still counts; removing the playing row makes next play the row after it.
    @Test
    public void upNextSwipeBeforeAndAtPlayingRow() {
        // Starts as in the previous test: Evening Song playing at index 2.
        PlayActivityAppBar player = openPlayer(3);
        RecyclerView upNext = (RecyclerView) player.findViewById(R.id.recycler_playing);

        // Removing Autumn Train before the playing row moves the index from 2 to 1.
        swipe(upNext, 0);
        assertEquals(Arrays.asList("Bright Fields", "Evening Song", "Morning Light", "Silver Rain"), queue());
        assertEquals(1, ServiceMediaControl.index);
        // Moving Bright Fields from place 0 past the playing Evening Song brings the index from 1
        // to 0.
        drag(upNext, 0, 2);
        assertEquals(Arrays.asList("Evening Song", "Morning Light", "Bright Fields", "Silver Rain"), queue());
        assertEquals(0, ServiceMediaControl.index);

        // This swipe removes Evening Song, the playing row. Next then plays Morning Light, which
        // moved into index 0.
        swipe(upNext, 0);
        assertEquals(Arrays.asList("Morning Light", "Bright Fields", "Silver Rain"), queue());
        player.findViewById(R.id.im_next).performClick();
        AppHost.pump();
        assertEquals("Morning Light", playing());
        assertEquals(0, ServiceMediaControl.index);

        // Tapping place 1 of the three remaining rows plays Bright Fields at index 1.
        row(upNext, 1).itemView.performClick();
        AppHost.pump();
        assertEquals("Bright Fields", playing());
        assertEquals(1, ServiceMediaControl.index);
    }

    // Clicks are counted per burst: three go back, four do nothing.
    @Test
    public void headsetThreeClicksPreviousFourNothing() {
        // Row 2 is Bright Fields at index 1, paused from the bar before the clicks.
        playSong(2).findViewById(R.id.img_play_pause).performClick();
        AppHost.pump();
        // Four clicks must change neither the index nor the paused state.
        headsetClicks(4);
        assertEquals(1, ServiceMediaControl.index);
        assertFalse(isPlaying());
        // Three clicks go back from index 1 to Autumn Train at 0 and start playback.
        headsetClicks(3);
        assertEquals(0, ServiceMediaControl.index);
        assertEquals("Autumn Train", playing());
        assertTrue(isPlaying());
    }

    // OFF on the wheel cancels the pending alarm.
    @Test
    public void sleepTimerOffCancelsAlarm() {
        PlayActivityAppBar player = openPlayer(3);
        // One alarm is scheduled for 5 minutes; choosing OFF must cancel it without closing the
        // player.
        setSleepTimer(player, "5");
        assertEquals(1, alarms().getScheduledAlarms().size());
        setSleepTimer(player, "OFF");
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(player.isFinishing());
    }

    // With their settings off, screen off, the headset button and unplugging do nothing; plugging in resumes only with Connect on.
    @Test
    public void settingsOffAreObeyed() {
        playSong(1);
        // The lock-screen setting is left at its default here, and screen-off is expected to add
        // no overlay.
        prefs().putHeadset(app(), false);
        prefs().putDisConnect(app(), false);
        assertNull(screenOff());
        headsetClicks(1);
        assertTrue(isPlaying());
        // With DisConnect off, unplugging leaves playback on.
        headsetPlug(1);
        headsetPlug(0);
        assertTrue(isPlaying());

        prefs().putDisConnect(app(), true);
        // With DisConnect on, unplugging pauses. Connect is not turned on in this test, so
        // plugging back in does not resume.
        headsetPlug(0);
        assertFalse(isPlaying());
        headsetPlug(1);
        assertFalse(isPlaying());
    }
}
