/*
 * Robolectric tests that drive the music app through its screens and its playback service, then
 * check what the user and the stored state would show. Each test calls start(), which sets the
 * activity field that every helper reads, so start() must come first. Taps open the library, an
 * album or playlist, and then rows. The checks read the service's queue, the static
 * ServiceMediaControl.index, the shared MediaPlayer, the bar under the screen, the posted
 * notification and the stored preferences. Each helper pumps AppHost's looper after its action, so
 * the app's posted work finishes before any assert.
 */
package com.dravenex.ios11;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.activity_control.PlayActivityAppBar;
import com.dravenex.ios11.host.AppHost;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.manager_control.SharePreRecentlyManagerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.manager_control.SongManagerControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.RecentlyControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * Adapter positions in the album list, passed to openAlbum. The tests expect Open Roads to
     * hold the three songs of OPEN_ROADS_SONGS in that order.
     */
    private static final int BLUE_HOURS = 0, OPEN_ROADS = 1;
    /**
     * Expected queue after any Open Roads song is tapped. Queue index 0 is Bright Fields, 1 is
     * Evening Song and 2 is Silver Rain, which is how the index asserts below are read.
     */
    private static final List<String> OPEN_ROADS_SONGS = Arrays.asList("Bright Fields", "Evening Song", "Silver Rain");

    /**
     * Set by start(). It is reassigned after a rotation because the rotated activity is a new
     * instance, and helpers that look up views or fragments through a stale instance would miss
     * the rebuilt UI.
     */
    private MainActivityControl main;

    /**
     * Tapping detail row 1 queues the whole album, not only the tapped song, with the index on the
     * tapped row. The two back presses leave the album detail and then the album list, returning
     * to the library, where the recently-played list is read.
     */
    @Test
    public void playingASongFromAnAlbumQueuesTheAlbumAndShowsTheSongInBarNotificationAndRecently() {
        start();
        openAlbum(OPEN_ROADS);
        tap(row(detail(), 1));

        assertEquals(OPEN_ROADS_SONGS, names(service().getArrSong()));
        assertEquals(1, ServiceMediaControl.index);
        assertTrue(player().isPlaying());
        assertEquals(Arrays.asList("Evening Song", "Zoe Harper"), bar());
        assertEquals(Arrays.asList("Evening Song", "Zoe Harper"), notificationTexts());
        back();
        back();
        assertTrue(AppHost.texts(list(MainActivityControl.TAG_FRAGMENT_LIBRARY, R.id.recycler_view_recently)).contains("Evening Song"));
    }

    @Test
    public void playPauseNextAndPreviousWorkFromTheBarTheNotificationAndThePlayer() throws Exception {
        start();
        openAlbum(OPEN_ROADS);
        tap(row(detail(), 1));

        // The first tap pauses and the second resumes the same MediaPlayer. Next from index 1 then
        // moves to Silver Rain at index 2.
        tap(main.findViewById(R.id.img_play_pause));
        assertFalse(player().isPlaying());
        tap(main.findViewById(R.id.img_play_pause));
        assertTrue(player().isPlaying());
        tap(main.findViewById(R.id.img_next));
        assertEquals("Silver Rain", bar().get(0));
        assertEquals("Silver Rain", notificationTexts().get(0));
        // The next skip comes from the notification within the guard window, so the service's
        // countdown thread must end first or that skip would be dropped.
        debounced(service());

        tapNotification(R.id.btn_image_play);
        assertFalse(player().isPlaying());
        // Previous from index 2 returns to 1. The assert after it shows that it also resumes
        // playback, although the notification had just paused it.
        tapNotification(R.id.btn_image_prev);
        assertEquals(1, ServiceMediaControl.index);
        assertEquals("Evening Song", bar().get(0));
        assertTrue(player().isPlaying());
        debounced(service());
        tapNotification(R.id.btn_image_next);
        assertEquals("Silver Rain", bar().get(0));
        debounced(service());

        // Tapping the bar opens the player screen. AppHost.top() is the newest activity, here that
        // screen.
        tap(main.findViewById(R.id.relative_layout));
        PlayActivityAppBar screen = (PlayActivityAppBar) AppHost.top();
        tap(screen.findViewById(R.id.im_pre));
        assertEquals("Evening Song", ((TextView) screen.findViewById(R.id.txt_name_song)).getText().toString());
        tap(screen.findViewById(R.id.im_play));
        assertFalse(player().isPlaying());
        debounced(service());
        tap(screen.findViewById(R.id.im_next));
        assertEquals("Silver Rain", ((TextView) screen.findViewById(R.id.txt_name_song)).getText().toString());
        // Silver Rain is the last of three songs, so the index is 2.
        assertEquals(2, ServiceMediaControl.index);
    }

    /**
     * Repeat-one is stored before the song starts. endTrack lets the clip play to its end; the
     * song and index 0 remain, but assertNotSame expects a new MediaPlayer instance rather than
     * the old one rewound.
     */
    @Test
    public void theEndOfATrackPlaysItAgainWhenRepeatOneIsStored() {
        start();
        prefs().putRepeat(main, ServiceMediaControl.ONE_REPEAT);
        openAlbum(OPEN_ROADS);
        tap(row(detail(), 0));
        MediaPlayer first = player();

        endTrack();

        assertNotSame(first, player());
        assertTrue(player().isPlaying());
        assertEquals(0, ServiceMediaControl.index);
        assertEquals("Bright Fields", MusicPlayerControl.getInstance().getSong().getNameSong());
    }

    /**
     * The close button in the notification is expected to do all of this at once: hide the bar,
     * stop the service itself, cancel every notification, drop the player and empty the queue.
     */
    @Test
    public void closeFromTheNotificationStopsTheServiceAndHidesTheBar() {
        start();
        openAlbum(OPEN_ROADS);
        tap(row(detail(), 0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.relative_below).getVisibility());

        tapNotification(R.id.img_close);

        assertEquals(View.GONE, main.findViewById(R.id.relative_below).getVisibility());
        assertTrue(shadowOf(service()).isStoppedBySelf());
        assertTrue(notifications().getAllNotifications().isEmpty());
        assertNull(MusicPlayerControl.getInstance().getMediaPlayer());
        assertTrue(service().getArrSong().isEmpty());
    }

    /**
     * Each sheet action goes through a long press on a detail row (see sheet()). The queue checks
     * below start from the album queue [Bright Fields, Evening Song, Silver Rain] with index 0.
     */
    @Test
    public void theSongSheetPlaysNextPlaysLaterAndShares() throws Exception {
        start();
        openAlbum(OPEN_ROADS);
        tap(row(detail(), 0));
        // The next tap on play/pause follows the row tap within the guard window, so the
        // activity's countdown thread is awaited first.
        debounced(main);
        tap(main.findViewById(R.id.img_play_pause));

        // Play next inserts a copy right after the playing index 0, so Silver Rain is then listed
        // twice: [Bright Fields, Silver Rain, Evening Song, Silver Rain].
        sheet(row(detail(), 2), R.id.relative_play_next);
        assertEquals(Arrays.asList("Bright Fields", "Silver Rain", "Evening Song", "Silver Rain"), names(service().getArrSong()));
        // Play later appends to the end, giving five entries. The playing index stays 0 through
        // both edits.
        sheet(row(detail(), 1), R.id.relative_play_later);
        assertEquals(Arrays.asList("Bright Fields", "Silver Rain", "Evening Song", "Silver Rain", "Evening Song"), names(service().getArrSong()));
        assertEquals(0, ServiceMediaControl.index);

        // Share starts an ACTION_CHOOSER whose EXTRA_INTENT is an ACTION_SEND carrying a
        // MediaStore audio content URI as its stream.
        sheet(row(detail(), 1), R.id.relative_add_share_song);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()));

        // Rotated while the sheet is open, the sheet comes back with its song and its entries work.
        AppHost.longPress(row(detail(), 0));
        // After rotation the fragment manager of the new activity is searched again for the sheet
        // by its tag.
        main = (MainActivityControl) AppHost.rotate();
        Dialog rebuilt = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("blur_fragment_song")).getDialog();
        assertTrue(AppHost.texts(rebuilt.getWindow().getDecorView()).contains("Bright Fields"));
        tap(rebuilt.findViewById(R.id.relative_play_later));
        // The queue already had five entries (indices 0 to 4), so play later puts Bright Fields at
        // index 5.
        assertEquals("Bright Fields", service().getArrSong().get(5).getNameSong());
    }

    /**
     * The setup leaves Bright Fields in three places: a stored playlist (twice), the recently list
     * and the queue (twice). Deleting its file must clear all of them.
     */
    @Test
    public void deletingASongRemovesItsFileRowAndEntriesInQueueRecentlyAndPlaylists() throws Exception {
        start();
        // Bright Fields is listed twice so the delete is shown to remove every copy, not only the
        // first.
        String date = storePlaylist("Road trip", "Bright Fields", "Silver Rain", "Bright Fields");
        // Library row 3 opens the songs list. Its R.id.list_song is checked again at the end. The
        // 500 ms pump lets it load before going back.
        tap(row(list(MainActivityControl.TAG_FRAGMENT_LIBRARY, R.id.recycler_view_library), 3));
        AppHost.pump(500);
        back();
        openAlbum(OPEN_ROADS);
        // Silver Rain is played first so that the recently list ends up holding it and Bright
        // Fields.
        tap(row(detail(), 2));
        debounced(main);
        tap(row(detail(), 0));
        debounced(main);
        // Playing row 0 queued the album with index 0; play later appends a second Bright Fields,
        // giving [Bright Fields, Evening Song, Silver Rain, Bright Fields].
        sheet(row(detail(), 0), R.id.relative_play_later);
        // The file path is taken before the delete, because the queue entry is gone afterwards.
        String path = service().getArrSong().get(0).getDataSong();

        sheet(row(detail(), 0), R.id.relative_remove);
        // relative_remove opens a confirmation dialog; relative_delete in that dialog performs the
        // delete.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete));

        assertFalse(new File(path).exists());
        Cursor c = main.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Audio.Media.DATA + " = ?", new String[]{path}, null);
        assertEquals(0, c.getCount());
        c.close();
        // Both queued copies of Bright Fields are removed, leaving two entries.
        assertEquals(Arrays.asList("Evening Song", "Silver Rain"), names(service().getArrSong()));
        assertEquals(Arrays.asList("Silver Rain"), recently());
        assertEquals(Arrays.asList("Silver Rain"), names(prefs().getPlaylistSong(date).getArrayList()));
        assertFalse(AppHost.texts(detail()).contains("Bright Fields"));
        debounced(service());
        // The deleted song was playing; next is expected to land on Evening Song, now the first
        // remaining entry.
        tap(main.findViewById(R.id.img_next));
        assertEquals("Evening Song", bar().get(0));
        back();
        back();
        // Back twice returns to the library, and row 3 reopens the songs list so it can be checked
        // after the delete.
        tap(row(list(MainActivityControl.TAG_FRAGMENT_LIBRARY, R.id.recycler_view_library), 3));
        AppHost.pump(500);
        assertFalse(AppHost.texts(list(MainActivityControl.TAG_FRAGMENT_SONG, R.id.list_song)).contains("Bright Fields"));
    }

    /**
     * Calls the service methods directly instead of tapping, so only the index arithmetic is
     * tested.
     */
    @Test
    public void theQueueIndexWrapsAtBothEndsAndStaysWhenALaterSongIsRemoved() throws Exception {
        start();
        openAlbum(OPEN_ROADS);
        tap(row(detail(), 0));

        // Previous from index 0 wraps to the last index, 2 in a three-song queue.
        service().handlerPrev();
        assertEquals(2, ServiceMediaControl.index);
        assertEquals("Silver Rain", MusicPlayerControl.getInstance().getSong().getNameSong());
        debounced(service());
        // Next from the last index 2 wraps to 0.
        service().handlerNext();
        assertEquals(0, ServiceMediaControl.index);
        assertEquals("Bright Fields", MusicPlayerControl.getInstance().getSong().getNameSong());

        // Removing queue entry 2, which comes after the playing index 0, shortens the queue
        // without moving the index.
        main.onRemoveSong(MainActivityControl.TYPE_ALBUM, service().getArrSong().get(2).getDataSong(), false);
        assertEquals(Arrays.asList("Bright Fields", "Evening Song"), names(service().getArrSong()));
        assertEquals(0, ServiceMediaControl.index);
    }

    /**
     * Checks that tapping a song from a second album replaces the first album's queue instead of
     * adding to it.
     */
    @Test
    public void aSongFromASecondAlbumMakesThatAlbumTheQueue() throws Exception {
        start();
        openAlbum(BLUE_HOURS);
        tap(row(detail(), 0));
        debounced(main);
        back();
        // One back press returns from Blue Hours' detail to the album list, where Open Roads is
        // opened directly.
        tap(row(list(MainActivityControl.TAG_FRAGMENT_ALBUM_ARTISTS, R.id.recycler_album_artist), OPEN_ROADS));

        tap(row(detail(), 1));

        assertEquals(OPEN_ROADS_SONGS, names(service().getArrSong()));
        assertEquals(1, ServiceMediaControl.index);
        assertEquals("Evening Song", MusicPlayerControl.getInstance().getSong().getNameSong());
    }

    /**
     * The three end-of-track cases run in order on one queue; the repeat and shuffle settings are
     * changed between tracks.
     */
    @Test
    public void theEndOfATrackFollowsRepeatAllShuffleAndRepeatOneOverShuffle() throws Exception {
        start();
        prefs().putRepeat(main, ServiceMediaControl.ALL_REPEAT);
        openAlbum(OPEN_ROADS);
        tap(row(detail(), 2));
        // Repeat-all at the last index 2 wraps to 0.
        endTrack();
        assertEquals(0, ServiceMediaControl.index);
        assertEquals("Bright Fields", bar().get(0));
        debounced(service());

        prefs().putRepeat(main, ServiceMediaControl.NOT_REPEAT);
        prefs().putShuffle(main, ServiceMediaControl.SHUFFLE);
        // With shuffle and no repeat, the next song can be any of the three, so only the range and
        // the match between index and song are checked.
        endTrack();
        int index = ServiceMediaControl.index;
        assertTrue(index >= 0 && index < 3);
        assertEquals(service().getArrSong().get(index), MusicPlayerControl.getInstance().getSong());
        assertTrue(player().isPlaying());
        debounced(service());

        prefs().putRepeat(main, ServiceMediaControl.ONE_REPEAT);
        // Repeat-one is stored while shuffle stays on; the index must not change, so repeat-one
        // takes precedence over shuffle.
        endTrack();
        assertEquals(index, ServiceMediaControl.index);
        assertEquals(service().getArrSong().get(index), MusicPlayerControl.getInstance().getSong());
    }

    /**
     * A playlist opens in the same detail fragment tag that albums use, so detail() and sheet()
     * work on it unchanged.
     */
    @Test
    public void deletingFromAPlaylistDetailRefreshesThatPlaylist() {
        start();
        storePlaylist("Road trip", "Bright Fields", "Silver Rain");
        // Library row 0 opens the playlist list; its row 0 is the playlist stored above.
        tap(row(list(MainActivityControl.TAG_FRAGMENT_LIBRARY, R.id.recycler_view_library), 0));
        tap(row(list(MainActivityControl.TAG_FRAGMENT_PLAYLIST, R.id.recycler_view_play_list), 0));
        View playlist = main.getSupportFragmentManager().findFragmentByTag(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS).getView();
        assertTrue(AppHost.texts(playlist).containsAll(Arrays.asList("2 songs", "Bright Fields", "Silver Rain")));

        sheet(row(detail(), 0), R.id.relative_remove);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_delete));

        List<String> rows = AppHost.texts(playlist);
        // The count label is expected to read "1 songs" (not "1 song") after the remove.
        assertTrue(rows.containsAll(Arrays.asList("1 songs", "Silver Rain")));
        assertFalse(rows.contains("Bright Fields"));
    }

    // ---- helpers ----

    private void start() {
        // Starts the main activity and pumps so its first layout and load are done.
        main = (MainActivityControl) AppHost.start();
        AppHost.pump();
    }

    /**
     * Clicks and then pumps, so handlers that were posted by the click have run before the caller
     * asserts.
     */
    private static void tap(View v) {
        v.performClick();
        AppHost.pump();
    }

    /**
     * Sends back through the activity, not a key event, then pumps so the fragment transaction
     * completes.
     */
    private void back() {
        main.onBackPressed();
        AppHost.pump();
    }

    /** The app ignores a second tap or skip within half a second: wait for its countdown thread. */
    private static void debounced(Object owner) throws Exception {
        // getDeclaredField looks only at the owner's own class, so the field "thread" must be
        // declared there. A null thread means no countdown is running, and nothing is awaited.
        Field f = owner.getClass().getDeclaredField("thread");
        f.setAccessible(true);
        Thread t = (Thread) f.get(owner);
        if (t != null) t.join();
    }

    private static ServiceMediaControl service() {
        // Looked up through AppHost rather than bound, so each call returns whichever service
        // instance is running at that moment.
        return AppHost.service(ServiceMediaControl.class);
    }

    private static MediaPlayer player() {
        // The singleton's player; it is null after the notification's close, so callers that use
        // it then would fail.
        return MusicPlayerControl.getInstance().getMediaPlayer();
    }

    private void endTrack() {
        // Advances the clock by the time left plus 200 ms so completion fires. For example, a 1000
        // ms clip at 300 ms gives a 900 ms pump. The second pump runs the work that completion
        // posts.
        AppHost.pump(player().getDuration() - player().getCurrentPosition() + 200);
        AppHost.pump();
    }

    private SharePreSongManagerControl prefs() {
        // Preferences obtained through the activity; the tests store repeat, shuffle and playlists
        // here.
        return SharePreSongManagerControl.getInstanceFavorite(main);
    }

    private RecyclerView list(String tag, int id) {
        // Assumes the tagged fragment is attached and has a view; if not, this throws.
        return (RecyclerView) main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    private RecyclerView detail() {
        // Albums and playlists both open in this tagged fragment, so this is the open detail list
        // in either case.
        return list(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS, R.id.recycler_detail_album_artist);
    }

    private static View row(RecyclerView r, int i) {
        // Pumps first so the list has laid out. findViewHolderForAdapterPosition returns null for
        // a row that is not laid out, and the call would then throw.
        AppHost.pump();
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private void openAlbum(int i) {
        // Library row 2 opens the album list. The 500 ms pump lets it load before row i is tapped.
        tap(row(list(MainActivityControl.TAG_FRAGMENT_LIBRARY, R.id.recycler_view_library), 2));
        AppHost.pump(500);
        tap(row(list(MainActivityControl.TAG_FRAGMENT_ALBUM_ARTISTS, R.id.recycler_album_artist), i));
    }

    /** Long-presses a song row and taps an entry of its sheet. */
    private void sheet(View row, int entry) {
        // The sheet is a DialogFragment added under the tag "blur_fragment_song". Its entries are
        // looked up in that fragment's dialog.
        AppHost.longPress(row);
        Dialog d = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("blur_fragment_song")).getDialog();
        tap(d.findViewById(entry));
    }

    private List<String> bar() {
        // All texts in the bar, top down as AppHost.texts gives them. Index 0 is the song name and
        // index 1 the artist, as the first test shows.
        return AppHost.texts(main.findViewById(R.id.relative_below));
    }

    private static ShadowNotificationManager notifications() {
        // The shadow lists what the app has posted, so the tests can read and tap the
        // notification.
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The service's notification as the system draws it. */
    private static View notificationView() {
        Context app = RuntimeEnvironment.getApplication();
        // Only the first posted notification is used. Its big RemoteViews are inflated into a
        // throwaway FrameLayout, giving real views to read and click.
        return notifications().getAllNotifications().get(0).bigContentView.apply(app, new FrameLayout(app));
    }

    private static List<String> notificationTexts() {
        View v = notificationView();
        // Name first, then artist, in the same order as bar(), so the two lists can be compared to
        // the same expected list.
        return Arrays.asList(((TextView) v.findViewById(R.id.txt_name_no)).getText().toString(),
                ((TextView) v.findViewById(R.id.txt_artist_no)).getText().toString());
    }

    private static void tapNotification(int id) {
        // Each call inflates a fresh copy of the notification, so it shows the state after the
        // last pump.
        tap(notificationView().findViewById(id));
    }

    private String storePlaylist(String name, String... songs) {
        // The songs are matched by name in the order given. A name listed twice is added twice,
        // and every stored song with that name matches.
        ArrayList<SongControl> picked = new ArrayList<>();
        for (String song : songs) {
            for (SongControl s : SongManagerControl.arrSong(main)) {
                if (s.getNameSong().equals(song)) picked.add(s);
            }
        }
        String date = "2024/01/01/10/00/00";
        // The string is used as the playlist's key: getPlaylistSong(date) reads the playlist back,
        // which is why it is returned. savePlaylist then stores it.
        prefs().addNamePlayList(new PlaylistSongControl(null, name, picked, date));
        prefs().savePlaylist();
        return date;
    }

    private static List<String> recently() {
        List<String> names = new ArrayList<>();
        // Names in the stored order of the recently list, so the tests can compare it to an
        // expected list.
        for (RecentlyControl r : SharePreRecentlyManagerControl.getInstance().getArrayRecently()) {
            names.add(r.getSong().getNameSong());
        }
        return names;
    }

    /**
     * Maps songs to their names so queues can be compared with plain string lists.
     */
    private static List<String> names(List<SongControl> songs) {
        List<String> names = new ArrayList<>();
        for (SongControl s : songs) names.add(s.getNameSong());
        return names;
    }
}
