/*
 * Drives the app's playlist screens end to end under Robolectric, checking both what the lists
 * show and the playlist JSON kept in shared preferences. Each test seeds stored playlists with
 * seed before AppHost.start, reaches a playlist list through openPlaylists or addFromSongSheet,
 * and then acts on it with helpers such as more, rename, addSongs, dragDown and pickImage. Results
 * are read back through stored, which parses the same preference file that seed writes. Playlists
 * are found by their dateAdded string rather than by name, because names may repeat.
 */
package com.dravenex.ios11;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.activity_control.NewPlaylistActivityControl;
import com.dravenex.ios11.activity_control.PlayActivityAppBar;
import com.dravenex.ios11.host.AppHost;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.model_control.PlaylistSongControl;
import com.dravenex.ios11.model_control.SongControl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {

    /** Stores playlists as an earlier run left them: name, dateAdded pairs, no songs. */
    private static void seed(String... nameDate) {
        // Arguments are read two at a time, so they must come in pairs: seed("Road", d1, "Chill",
        // d2) makes two playlists at i = 0 and i = 2, while an odd count throws on nameDate[i +
        // 1].
        ArrayList<PlaylistSongControl> list = new ArrayList<>();
        for (int i = 0; i < nameDate.length; i += 2) {
            list.add(new PlaylistSongControl(null, nameDate[i], new ArrayList<SongControl>(), nameDate[i + 1]));
        }
        // commit writes synchronously, so the list is already stored when the test starts the app
        // straight afterwards.
        prefs().edit().putString("KEY_JSON_PLAYLIST", new Gson().toJson(list)).commit();
    }

    /**
     * Both seed and stored go through this one preference file, so the file name and the key
     * inside it must stay the same in both.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("KEY_FAVORITE", Context.MODE_PRIVATE);
    }

    private static List<PlaylistSongControl> stored() {
        // The "[]" default parses to an empty list when no playlist has been stored yet.
        return new Gson().fromJson(prefs().getString("KEY_JSON_PLAYLIST", "[]"),
                new TypeToken<ArrayList<PlaylistSongControl>>() {
                }.getType());
    }

    private static PlaylistSongControl stored(String date) {
        // Returns the first playlist with that exact date, or null; tests rely on the null to show
        // that a removed playlist is gone.
        for (PlaylistSongControl p : stored()) if (p.getDateAdded().equals(date)) return p;
        return null;
    }

    private static List<String> songNames(PlaylistSongControl p) {
        List<String> names = new ArrayList<>();
        // Keeps the stored song order, so tests can assert the order as well as the membership.
        for (SongControl s : p.getArrayList()) names.add(s.getNameSong());
        return names;
    }

    private static void tap(View v) {
        v.performClick();
        AppHost.pump();
    }

    /**
     * Pumps before the lookup because findViewHolderForAdapterPosition returns null for a row that
     * is not laid out yet, which would make the tap throw.
     */
    private static void tapRow(RecyclerView list, int row) {
        AppHost.pump();
        tap(list.findViewHolderForAdapterPosition(row).itemView);
    }

    private static View fragmentView(String tag) {
        // Throws if no fragment with that tag is attached to the top activity, so callers must
        // have navigated there first.
        return ((FragmentActivity) AppHost.top()).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static Dialog dialogFragment(FragmentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static RecyclerView playlists(String tag) {
        return (RecyclerView) fragmentView(tag).findViewById(R.id.recycler_view_play_list);
    }

    private static RecyclerView openPlaylists() {
        // Row 0 of the library list opens the playlists fragment; the longer pump lets that screen
        // change finish before the list is looked up.
        tapRow((RecyclerView) AppHost.top().findViewById(R.id.recycler_view_library), 0);
        AppHost.pump(1000);
        return playlists(MainActivityControl.TAG_FRAGMENT_PLAYLIST);
    }

    /** Library > Songs, long-press the song in that row, sheet > Add: the playlists in add mode. */
    private static RecyclerView addFromSongSheet(int songRow) {
        MainActivityControl main = (MainActivityControl) AppHost.top();
        // Row 3 of the library list opens the songs fragment.
        tapRow((RecyclerView) main.findViewById(R.id.recycler_view_library), 3);
        AppHost.pump(1000);
        RecyclerView songs = (RecyclerView) fragmentView(MainActivityControl.TAG_FRAGMENT_SONG).findViewById(R.id.list_song);
        AppHost.pump();
        // A long press, not a tap, opens the sheet; addSongFromSongSheetToExistingPlaylist checks
        // that no song starts playing.
        AppHost.longPress(songs.findViewHolderForAdapterPosition(songRow).itemView);
        tap(dialogFragment(main, "blur_fragment_song").findViewById(R.id.relative_add_playlist));
        AppHost.pump(1000);
        return playlists(MainActivityControl.TAG_FRAGMENT_ADD_PLAYLIST);
    }

    private static Dialog more(RecyclerView playlists, int row) {
        AppHost.pump();
        // Taps the row's detail icon; the menu it opens is taken as the latest dialog that was
        // shown.
        tap(playlists.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_detail));
        return ShadowDialog.getLatestDialog();
    }

    private static void rename(Dialog more, String name) {
        tap(more.findViewById(R.id.relative_rename_playlist));
        // The rename option opens a second dialog, so the latest dialog is now the name box and no
        // longer the menu.
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.et_name)).setText(name);
        tap(box.findViewById(R.id.btn_ok));
    }

    /** Picks songs in the add-songs dialog by their rows, in that order, then Done. */
    private static void addSongs(NewPlaylistActivityControl screen, int... rows) {
        tap(screen.findViewById(R.id.ll_add_song));
        Dialog dialog = dialogFragment(screen, "blur_fragment_play_list");
        RecyclerView songs = (RecyclerView) dialog.findViewById(R.id.recycler_view_song);
        // Rows are tapped in the order given, and the tests expect the songs to be added in that
        // same order.
        for (int row : rows) tapRow(songs, row);
        tap(dialog.findViewById(R.id.txt_done));
    }

    /** Drags a row down by its handle to a later row's place, as a finger does, a quarter row a step. */
    private static void dragDown(RecyclerView list, int from, int to) {
        AppHost.pump();
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        View handle = row.findViewById(R.id.img_drag);
        Rect r = new Rect();
        handle.getDrawingRect(r);
        // Moves the handle's rect into the list's coordinates so that the touch points land on the
        // handle.
        list.offsetDescendantRectToMyCoords(handle, r);
        // Four moves per row plus one: dragging from row 0 to row 2 gives 9 moves, and the last
        // one sits 2.25 row heights below the start, a quarter row past the target's matching
        // spot.
        int steps = 4 * (to - from) + 1;
        // Every event shares this one time for both its down time and its event time.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        for (int i = 1; i <= steps; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, r.centerX(), r.centerY() + i * row.getHeight() / 4f, 0));
            // Pumping between moves lets the list respond to each step before the next event
            // arrives.
            AppHost.pump(100);
        }
        // Releases at the last move's position so the row drops where the drag ended.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY() + steps * row.getHeight() / 4f, 0));
        AppHost.pump(1000);
    }

    /** The gallery's answer to the image picker: the media store's row of that picture. */
    private static void pickImage(Activity screen, String fileName) {
        tap(screen.findViewById(R.id.im_playlist));
        // Discards the next started-activity record; the for-result request read next must be the
        // ACTION_PICK, as the assertion checks.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShadowActivity.IntentForResult pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Looks up the picture's _ID by display name under the picker's data URI, and then answers
        // with that URI plus the ID, as a gallery would.
        Cursor c = screen.getContentResolver().query(pick.intent.getData(), new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DISPLAY_NAME + " = ?", new String[]{fileName}, null);
        // Assumes a row matches; if none does, getLong throws.
        c.moveToFirst();
        long id = c.getLong(0);
        c.close();
        shadowOf(screen).callOnActivityResult(pick.requestCode, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(pick.intent.getData(), id)));
        AppHost.pump();
    }

    @Test
    public void playlistsOpenRenameAndDelete() {
        seed("Road", "2020/01/01/10/00/00", "Chill", "2021/01/01/10/00/00");
        AppHost.start();
        RecyclerView list = openPlaylists();
        // The default order is by title, so Chill comes before Road even though it was seeded
        // second.
        assertEquals(Arrays.asList("Chill", "Road"), AppHost.texts(list));

        rename(more(list, 1), "Night Drive");
        assertEquals(Arrays.asList("Chill", "Night Drive"), AppHost.texts(list));
        // The rename is checked in storage through the playlist's date, which stays the same when
        // the name changes.
        assertEquals("Night Drive", stored("2020/01/01/10/00/00").getNamePlaylist());

        tap(more(list, 0).findViewById(R.id.relative_remove));
        assertEquals(Arrays.asList("Night Drive"), AppHost.texts(list));
        assertNull(stored("2021/01/01/10/00/00"));

        tapRow(list, 0);
        AppHost.pump(1000);
        List<String> detail = AppHost.texts(fragmentView(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS));
        assertTrue(detail.toString(), detail.contains("Night Drive"));

        // Back leaves the detail and the back link leaves the playlists; a further Back on the
        // library screen shows an AlertDialog.
        AppHost.top().onBackPressed();
        AppHost.pump(1000);
        tap(fragmentView(MainActivityControl.TAG_FRAGMENT_PLAYLIST).findViewById(R.id.linear_back_library));
        AppHost.pump(1000);
        AppHost.top().onBackPressed();
        AppHost.pump();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void createPlaylistWithNamePictureAndOrderedSongs() {
        AppHost.start();
        RecyclerView list = openPlaylists();
        tap(fragmentView(MainActivityControl.TAG_FRAGMENT_PLAYLIST).findViewById(R.id.add_play_list));
        NewPlaylistActivityControl screen = (NewPlaylistActivityControl) AppHost.top();
        ((EditText) screen.findViewById(R.id.edt_name)).setText("Weekend");
        pickImage(screen, "playlist_cover.png");
        // The four songs are added in order as [a, b, c, d]; the drag makes [b, c, a, d], and
        // removing row 1 leaves [b, a, d], the three names asserted at the end.
        addSongs(screen, 0, 1, 2, 3);
        RecyclerView added = (RecyclerView) screen.findViewById(R.id.lv_song_added);
        dragDown(added, 0, 2);
        tap(added.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_remove_song));
        AppHost.pump(1000);
        tap(screen.findViewById(R.id.txt_done));

        assertTrue(AppHost.top() instanceof MainActivityControl);
        assertEquals(Arrays.asList("Weekend"), AppHost.texts(list));
        PlaylistSongControl p = stored().get(0);
        assertEquals("Weekend", p.getNamePlaylist());
        // The picked picture is stored as its file path inside AppHost.music, not as the content
        // URI.
        assertEquals(AppHost.music.getAbsolutePath() + "/playlist_cover.png", p.getPathImage());
        assertEquals(Arrays.asList("Bright Fields", "Autumn Train", "Morning Light"), songNames(p));
    }

    @Test
    public void editPlaylistFromItsDetail() {
        seed("Road", "2020/01/01/10/00/00");
        AppHost.start();
        tapRow(openPlaylists(), 0);
        AppHost.pump(1000);
        tap(fragmentView(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS).findViewById(R.id.txt_edit));
        NewPlaylistActivityControl screen = (NewPlaylistActivityControl) AppHost.top();
        EditText name = (EditText) screen.findViewById(R.id.edt_name);
        assertEquals("Road", name.getText().toString());
        name.setText("Road Trip");
        // Song row 4 is the only song added, so the detail shows "1 songs" and storage holds just
        // that one.
        addSongs(screen, 4);
        tap(screen.findViewById(R.id.txt_done));
        AppHost.pump(1000);

        List<String> detail = AppHost.texts(fragmentView(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS));
        assertTrue(detail.toString(), detail.containsAll(Arrays.asList("Road Trip", "1 songs", "Silver Rain")));
        // Editing keeps one stored playlist under the same date instead of adding a new one.
        assertEquals(1, stored().size());
        assertEquals("Road Trip", stored("2020/01/01/10/00/00").getNamePlaylist());
        assertEquals(Arrays.asList("Silver Rain"), songNames(stored("2020/01/01/10/00/00")));
    }

    @Test
    public void addSongFromSongSheetToExistingPlaylist() {
        seed("Mix", "2020/01/01/10/00/00");
        AppHost.start();
        RecyclerView add = addFromSongSheet(1);
        assertNull(MusicPlayerControl.getInstance().getSong());
        assertEquals(Arrays.asList("Mix"), AppHost.texts(add));
        tapRow(add, 0);

        // The confirmation dialog names the target playlist; after 2.5 s both that dialog and the
        // add fragment are gone.
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1 song add to Mix"));
        assertEquals(Arrays.asList("Autumn Train"), songNames(stored("2020/01/01/10/00/00")));
        AppHost.pump(2500);
        assertNull(((FragmentActivity) AppHost.top()).getSupportFragmentManager().findFragmentByTag(MainActivityControl.TAG_FRAGMENT_ADD_PLAYLIST));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void addPlayingSongFromPlayerToNewPlaylist() {
        seed("Drive", "2020/01/01/10/00/00");
        AppHost.start();
        FragmentActivity main = (FragmentActivity) AppHost.top();
        tapRow((RecyclerView) main.findViewById(R.id.recycler_view_library), 3);
        AppHost.pump(1000);
        // Tapping song row 2 starts playback, which the player screen opened below needs.
        tapRow((RecyclerView) fragmentView(MainActivityControl.TAG_FRAGMENT_SONG).findViewById(R.id.list_song), 2);
        AppHost.pump(600);
        main.onBackPressed();
        AppHost.pump(1000);
        RecyclerView list = openPlaylists();
        tap(main.findViewById(R.id.relative_layout));
        AppHost.pump(2000);
        PlayActivityAppBar player = (PlayActivityAppBar) AppHost.top();
        String playing = MusicPlayerControl.getInstance().getSong().getNameSong();
        tap(player.findViewById(R.id.img_more_play));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_add_playlist));
        AppHost.pump(1000);
        // Choosing add-to-playlist from the player finishes the player and returns to the main
        // activity in add mode.
        assertTrue(player.isFinishing());
        assertEquals(main, AppHost.top());

        tap(fragmentView(MainActivityControl.TAG_FRAGMENT_ADD_PLAYLIST).findViewById(R.id.add_play_list));
        NewPlaylistActivityControl screen = (NewPlaylistActivityControl) AppHost.top();
        ((EditText) screen.findViewById(R.id.edt_name)).setText("Fresh");
        tap(screen.findViewById(R.id.txt_done));

        assertEquals(main, AppHost.top());
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("1 song add to Fresh"));
        // The new playlist is stored after the seeded one, at index 1, and holds only the song
        // that was playing.
        assertEquals("Fresh", stored().get(1).getNamePlaylist());
        assertEquals(Arrays.asList(playing), songNames(stored().get(1)));

        tapRow(list, 0);
        AppHost.pump(1000);
        assertTrue(AppHost.texts(fragmentView(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS)).contains("Drive"));
        // The seeded playlist stays empty, so the playing song went only to the new one.
        assertEquals(0, stored("2020/01/01/10/00/00").getArrayList().size());
        main.onBackPressed();
        AppHost.pump(1000);
        rename(more(list, 0), "Drive Home");
        assertEquals("Drive Home", AppHost.texts(list).get(0));
        main.onBackPressed();
        AppHost.pump(1000);
        // Back from the playlists list removes its fragment from the manager.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MainActivityControl.TAG_FRAGMENT_PLAYLIST));
    }

    @Test
    public void playlistsWithTheSameNameAreKeptApartByDateAdded() {
        seed("Mix", "2019/01/01/10/00/00", "Mix", "2020/01/01/10/00/00", "Mix", "2021/01/01/10/00/00");
        AppHost.start();
        RecyclerView list = openPlaylists();
        rename(more(list, 1), "Mix B");
        // Asserts show that the equal titles came out in seed order, which is also oldest first
        // here: row 1 was the 2020 playlist, now Mix B.
        assertEquals(Arrays.asList("Mix", "Mix", "Mix B"), AppHost.texts(list));
        // After the rename, row 1 is the 2021 Mix, so this removes that one and leaves 2019 as row
        // 0 for the song added next.
        tap(more(list, 1).findViewById(R.id.relative_remove));
        assertEquals(Arrays.asList("Mix", "Mix B"), AppHost.texts(list));
        AppHost.top().onBackPressed();
        AppHost.pump(1000);
        tapRow(addFromSongSheet(1), 0);

        assertEquals(2, stored().size());
        assertNull(stored("2021/01/01/10/00/00"));
        assertEquals("Mix B", stored("2020/01/01/10/00/00").getNamePlaylist());
        assertEquals("Mix", stored("2019/01/01/10/00/00").getNamePlaylist());
        assertEquals(Arrays.asList("Autumn Train"), songNames(stored("2019/01/01/10/00/00")));
        assertEquals(0, stored("2020/01/01/10/00/00").getArrayList().size());
    }

    @Test
    public void moreMenuInAddModeRefreshesTheListWithoutPlaylistsEverOpened() {
        seed("Road", "2020/01/01/10/00/00", "Chill", "2021/01/01/10/00/00");
        AppHost.start();
        RecyclerView add = addFromSongSheet(1);
        // Rename and remove also work from the add-mode list, without the playlists screen ever
        // having been opened.
        rename(more(add, 0), "Calm");
        assertEquals(Arrays.asList("Calm", "Road"), AppHost.texts(add));
        tap(more(add, 1).findViewById(R.id.relative_remove));
        assertEquals(Arrays.asList("Calm"), AppHost.texts(add));
        assertEquals(1, stored().size());
        assertEquals("Calm", stored("2021/01/01/10/00/00").getNamePlaylist());
    }

    @Test
    public void sortByTitleIgnoresCaseAndByDateIsNewestFirstAndStored() {
        seed("beta", "2021/01/01/10/00/00", "Alpha", "2019/01/01/10/00/00", "Gamma", "2020/01/01/10/00/00");
        AppHost.start();
        RecyclerView list = openPlaylists();
        // Title order ignores case, so beta falls between Alpha and Gamma.
        assertEquals(Arrays.asList("Alpha", "beta", "Gamma"), AppHost.texts(list));
        View sort = fragmentView(MainActivityControl.TAG_FRAGMENT_PLAYLIST).findViewById(R.id.txt_sort_playlist);
        tap(sort);
        // This sort option orders the list by date, newest first, and stores 1 under
        // KEY_SORT_PLAYLIST.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_artist));
        assertEquals(Arrays.asList("beta", "Gamma", "Alpha"), AppHost.texts(list));
        assertEquals(1, prefs().getInt("KEY_SORT_PLAYLIST", -1));

        AppHost.top().onBackPressed();
        AppHost.pump(1000);
        list = openPlaylists();
        // Reopening the playlists keeps the date order, so the stored choice is read back.
        assertEquals(Arrays.asList("beta", "Gamma", "Alpha"), AppHost.texts(list));
        tap(fragmentView(MainActivityControl.TAG_FRAGMENT_PLAYLIST).findViewById(R.id.txt_sort_playlist));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.relative_title));
        assertEquals(Arrays.asList("Alpha", "beta", "Gamma"), AppHost.texts(list));
        // Choosing title order stores 0 under the same key.
        assertEquals(0, prefs().getInt("KEY_SORT_PLAYLIST", -1));
    }
}
