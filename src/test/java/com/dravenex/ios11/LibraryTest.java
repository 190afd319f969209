/*
 * Robolectric tests that drive the Library through its real screens. Each test calls AppHost.start
 * on a fixed library of five songs in two albums by four artists, then taps views and waits with
 * AppHost.pump. It then reads the rows, the bound ServiceMediaControl's queue, the
 * MusicPlayerControl song and the now-playing bar. Several tests also check what is kept in
 * preferences: the sort choice, the shuffle mode and the play history.
 */
package com.dravenex.ios11;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravenex.ios11.activity_control.MainActivityControl;
import com.dravenex.ios11.fragment_control.DetailAlbumArtistsFragmentControl;
import com.dravenex.ios11.host.AppHost;
import com.dravenex.ios11.manager_control.MusicPlayerControl;
import com.dravenex.ios11.manager_control.SharePreRecentlyManagerControl;
import com.dravenex.ios11.manager_control.SharePreSongManagerControl;
import com.dravenex.ios11.manager_control.SongManagerControl;
import com.dravenex.ios11.model_control.AlbumControl;
import com.dravenex.ios11.model_control.RecentlyControl;
import com.dravenex.ios11.model_control.SongControl;
import com.dravenex.ios11.service_control.ServiceMediaControl;
import com.dravenex.ios11.theme_control.controler.FileControllerControl;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * The five songs as the Songs screen lists them by title, which is also the queue order after
     * Play.
     */
    private static final List<String> BY_TITLE = Arrays.asList("Autumn Train", "Bright Fields", "Evening Song", "Morning Light", "Silver Rain");
    /**
     * The same songs ordered by their artists' names, as the list shows them once the artist sort
     * is chosen.
     */
    private static final List<String> BY_ARTIST = Arrays.asList("Silver Rain", "Bright Fields", "Autumn Train", "Evening Song", "Morning Light");

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static File themeFile() {
        // Where the app keeps its copy of the default theme; the first test expects it absent
        // before start.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + app().getPackageName() + "/.theme/theme_default/theme_default.txt");
    }

    private static String read(File file) throws IOException {
        // Read through the app's own reader, so both sides of a comparison get the same newline
        // handling.
        return FileControllerControl.convertStreamToString(new FileInputStream(file));
    }

    private static void tap(View view) {
        view.performClick();
        // Each click is followed by a pump, so the caller checks state only after it.
        AppHost.pump();
    }

    private static void tapRow(RecyclerView list, int row) {
        // The row must already be laid out: findViewHolderForAdapterPosition gives null for a row
        // with no bound holder.
        tap(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /** Opens a Library row (0 Playlists, 1 Artists, 2 Albums, 3 Songs) and waits for its list to load. */
    private static View openLibrary(int row, String tag) {
        Activity main = AppHost.top();
        tapRow((RecyclerView) main.findViewById(R.id.recycler_view_library), row);
        // The extra AppHost.pump(1000) gives the opened screen time to fill its list before
        // screenOf reads it.
        AppHost.pump(1000);
        return screenOf(tag);
    }

    private static View screenOf(String tag) {
        // Looked up by the tag the main activity uses; when no such fragment is shown, this throws
        // and the test fails here.
        Fragment fragment = ((AppCompatActivity) AppHost.top()).getSupportFragmentManager().findFragmentByTag(tag);
        return fragment.getView();
    }

    private static void back(View screen) {
        // The back arrow shared by the Library sub-screens; the pump after it lets the previous
        // screen return before the next openLibrary.
        tap(screen.findViewById(R.id.linear_back_library));
        AppHost.pump(1000);
    }

    /** The texts with this id in the list's rows, in row order. */
    private static List<String> rows(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows without this text view are skipped rather than added as blanks, such as the
            // Songs list's Play/Shuffle row 0.
            TextView text = list.findViewHolderForAdapterPosition(i).itemView.findViewById(textId);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    private static void chooseSort(View screen, int sortId, int rowId) {
        // Opens the sort dialog and then taps a row in the newest dialog; the sort button's id
        // differs by screen (txtSort for songs, txt_sort for albums).
        tap(screen.findViewById(sortId));
        tap(ShadowDialog.getLatestDialog().findViewById(rowId));
        AppHost.pump(500);
    }

    private static List<String> names(List<SongControl> songs) {
        List<String> names = new ArrayList<>();
        for (SongControl song : songs) names.add(song.getNameSong());
        return names;
    }

    private static ArrayList<SongControl> queue() {
        return AppHost.service(ServiceMediaControl.class).getArrSong();
    }

    private static String playing() {
        return MusicPlayerControl.getInstance().getSong().getNameSong();
    }

    private static String bar() {
        return ((TextView) AppHost.top().findViewById(R.id.txt_name_play)).getText().toString();
    }

    private static void touchLetter(View sideBar, int letter) {
        // The bar is split into 27 equal slots, and the touch hits the middle of one: letter 18 on
        // a 540-pixel bar gives y = 18.5 * 540 / 27 = 370.
        float y = (letter + 0.5f) * sideBar.getHeight() / 27;
        long now = SystemClock.uptimeMillis();
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        sideBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        AppHost.pump(1000);
    }

    private static SharePreSongManagerControl prefs() {
        // The favourite preferences instance, where the tests read the song and album sort (0
        // title, 1 artist) and the shuffle mode.
        return SharePreSongManagerControl.getInstanceFavorite(app());
    }

    /** An earlier play, stored as the app stores one. */
    private static void played(SongControl song, int second) {
        // The seconds give each entry its own rising time stamp in the string form the app stores,
        // so a later call counts as the newer play.
        SharePreRecentlyManagerControl.getInstance().saveRecently(new RecentlyControl(String.format("2024/01/01/10/00/%02d", second), song));
    }

    private static SongControl song(String name) {
        // Searches the app's song list by name; a missing name fails the test with that name.
        for (SongControl song : SongManagerControl.arrSong(app())) if (song.getNameSong().equals(name)) return song;
        throw new AssertionError(name);
    }

    /** Opens the Library tab again: a new Library screen reads the stored history. */
    private static RecyclerView reopenLibrary() {
        tap(AppHost.top().findViewById(R.id.rb_library));
        AppHost.pump(500);
        return AppHost.top().findViewById(R.id.recycler_view_recently);
    }

    /**
     * On first start, the theme asset is copied to storage and the default theme makes the title
     * black. The Library screen shows its rows and tabs.
     */
    @Test
    public void startCopiesThemeFileBindsServiceAndShowsLibrary() throws Exception {
        assertFalse(themeFile().exists());
        Activity main = AppHost.start();
        assertEquals(FileControllerControl.convertStreamToString(app().getAssets().open("theme_default/theme_default.txt")), read(themeFile()));
        assertEquals(Color.BLACK, ((TextView) main.findViewById(R.id.txt_title_library)).getCurrentTextColor());
        // serviceMedia is private, so it is read by reflection; assertSame checks it is the very
        // service AppHost sees bound, not merely one of that class.
        Field bound = MainActivityControl.class.getDeclaredField("serviceMedia");
        bound.setAccessible(true);
        assertNotNull(AppHost.service(ServiceMediaControl.class));
        assertSame(AppHost.service(ServiceMediaControl.class), bound.get(main));
        assertEquals(Arrays.asList("Library", "Playlists", "Artists", "Albums", "Songs", "Recently Played", "Library", "Equalizer", "Search", "Settings"), AppHost.screen());
    }

    /**
     * Play on the header row queues all five songs in list order and starts at index 0.
     */
    @Test
    public void allSongsShowStoreOrderUnderLetterHeadersAndPlayStartsAtFirstSong() {
        AppHost.start();
        RecyclerView list = openLibrary(3, MainActivityControl.TAG_FRAGMENT_SONG).findViewById(R.id.list_song);
        assertEquals(BY_TITLE, rows(list, R.id.txt_name));
        StickyRecyclerHeadersAdapter<?> headers = (StickyRecyclerHeadersAdapter<?>) list.getAdapter();
        // Row 0, the Play/Shuffle row, has header id -1. Rows 1 to 5 use their first letter's char
        // code as id, so the cast ids spell A, B, E, M, S.
        assertEquals(-1, headers.getHeaderId(0));
        assertEquals("ABEMS", "" + (char) headers.getHeaderId(1) + (char) headers.getHeaderId(2) + (char) headers.getHeaderId(3)
                + (char) headers.getHeaderId(4) + (char) headers.getHeaderId(5));
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_play));
        assertEquals(BY_TITLE, names(queue()));
        assertEquals(0, ServiceMediaControl.index);
        assertEquals("Autumn Train", playing());
        assertEquals("Autumn Train", bar());
    }

    /**
     * Choosing Artist stores 1. Row 1, Silver Rain, then gets header A although its title starts
     * with S, so headers follow the sort key.
     */
    @Test
    public void sortSongsByArtistIsStoredAndReordersTheList() {
        AppHost.start();
        View songs = openLibrary(3, MainActivityControl.TAG_FRAGMENT_SONG);
        chooseSort(songs, R.id.txtSort, R.id.relative_artist);
        assertEquals(1, prefs().getTitleOrArtistOfSong(app()));
        RecyclerView list = songs.findViewById(R.id.list_song);
        assertEquals(BY_ARTIST, rows(list, R.id.txt_name));
        assertEquals('A', (char) ((StickyRecyclerHeadersAdapter<?>) list.getAdapter()).getHeaderId(1));
    }

    /**
     * The artist sort survives leaving and reopening the Songs screen, so it comes from the stored
     * value. Choosing Title stores 0 and restores title order.
     */
    @Test
    public void songSortHoldsOnReopeningAndTitleSortRestoresTitleOrder() {
        AppHost.start();
        View songs = openLibrary(3, MainActivityControl.TAG_FRAGMENT_SONG);
        chooseSort(songs, R.id.txtSort, R.id.relative_artist);
        back(songs);
        songs = openLibrary(3, MainActivityControl.TAG_FRAGMENT_SONG);
        assertEquals(BY_ARTIST, rows((RecyclerView) songs.findViewById(R.id.list_song), R.id.txt_name));
        chooseSort(songs, R.id.txtSort, R.id.relative_title);
        assertEquals(0, prefs().getTitleOrArtistOfSong(app()));
        assertEquals(BY_TITLE, rows((RecyclerView) songs.findViewById(R.id.list_song), R.id.txt_name));
    }

    @Test
    public void sideBarLandsOnTheRowOfTheLettersFirstSong() {
        AppHost.start();
        View songs = openLibrary(3, MainActivityControl.TAG_FRAGMENT_SONG);
        RecyclerView list = songs.findViewById(R.id.list_song);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        View sideBar = songs.findViewById(R.id.side_bar);
        // Letters 0 A, 2 C (no song), 18 S; rows from the top: 0 Play/Shuffle, 1..5 the songs A B E M S.
        touchLetter(sideBar, 18);
        // S scrolls until row 5, the last song, is fully visible; C has no song and leaves the
        // scroll offset as it was; A makes row 1 the first fully visible row.
        assertEquals(5, rows.findLastCompletelyVisibleItemPosition());
        int offset = list.computeVerticalScrollOffset();
        touchLetter(sideBar, 2);
        assertEquals(offset, list.computeVerticalScrollOffset());
        touchLetter(sideBar, 0);
        assertEquals(1, rows.findFirstCompletelyVisibleItemPosition());
    }

    /**
     * The start index is not fixed, so the test checks only that it lies in 0..4 and points at the
     * playing song, that the queue stays in title order and that shuffle mode is saved.
     */
    @Test
    public void shuffleAllSongsPlaysThePickedSongAtItsQueueIndex() {
        AppHost.start();
        RecyclerView list = openLibrary(3, MainActivityControl.TAG_FRAGMENT_SONG).findViewById(R.id.list_song);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_shuffle));
        assertEquals(BY_TITLE, names(queue()));
        assertTrue(ServiceMediaControl.index >= 0 && ServiceMediaControl.index < 5);
        assertEquals(queue().get(ServiceMediaControl.index).getNameSong(), playing());
        assertEquals(playing(), bar());
        assertEquals(ServiceMediaControl.SHUFFLE, prefs().getShuffle(app()));
    }

    /**
     * The artists are listed alphabetically; row 3, Zoe Harper, opens a detail with her counts,
     * Play and Shuffle, then her numbered songs.
     */
    @Test
    public void artistsListAndAnArtistsDetailWithItsSongs() {
        AppHost.start();
        View artists = openLibrary(1, MainActivityControl.TAG_FRAGMENT_ALBUM_ARTISTS);
        RecyclerView list = artists.findViewById(R.id.recycler_album_artist);
        assertEquals(Arrays.asList("Abel Stone", "Cole Rivers", "Nina Vale", "Zoe Harper"), rows(list, R.id.txt_name_artist));
        tapRow(list, 3);
        AppHost.pump(1000);
        assertEquals(Arrays.asList("Artists", "Zoe Harper", "2 albums", "2 songs", "Play", "Shuffle", "1", "Evening Song", "2", "Morning Light"),
                AppHost.texts(screenOf(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS)));
    }

    @Test
    public void albumsGridAnAlbumsDetailAndPlayTheFirstAlbum() throws IOException {
        AppHost.start();
        View albums = openLibrary(2, MainActivityControl.TAG_FRAGMENT_ALBUM_ARTISTS);
        RecyclerView grid = albums.findViewById(R.id.recycler_album_artist);
        assertEquals(Arrays.asList("Blue Hours", "Open Roads"), rows(grid, R.id.txt_name));
        tapRow(grid, 1);
        AppHost.pump(1000);
        assertEquals(Arrays.asList("Albums", "Open Roads", "Abel Stone", "3 songs", "Play", "Shuffle", "1", "Bright Fields", "2", "Evening Song", "3", "Silver Rain"),
                AppHost.texts(screenOf(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS)));
        // Evening Song embeds a copy of playlist_cover.png: the album tapped in the grid and its songs get that picture's path.
        DetailAlbumArtistsFragmentControl detail = (DetailAlbumArtistsFragmentControl) ((AppCompatActivity) AppHost.top())
                .getSupportFragmentManager().findFragmentByTag(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS);
        String art = detail.getArguments().<AlbumControl>getParcelable("KEY_DETAIL_ALBUM").getImageAlbum();
        assertNotNull(art);
        // Compared by content: the album's art path names the app's own file, not the fixture
        // picture in AppHost.music.
        assertArrayEquals(Files.readAllBytes(new File(AppHost.music, "playlist_cover.png").toPath()), Files.readAllBytes(new File(art).toPath()));
        for (SongControl song : detail.arrayList) assertEquals(art, song.getImageSong());
        back(screenOf(MainActivityControl.TAG_FRAGMENT_DETAIL_ALBUM_ARTISTS));
        // Back on the grid, Play queues the first album in title order, Blue Hours, from index 0;
        // its songs carry no image path.
        tap(albums.findViewById(R.id.linear_play));
        assertEquals(Arrays.asList("Autumn Train", "Morning Light"), names(queue()));
        for (SongControl song : queue()) assertNull(song.getImageSong());
        assertEquals(0, ServiceMediaControl.index);
        assertEquals("Autumn Train", bar());
    }

    /**
     * Either album may come out, but it is queued whole in album order, with the index on the song
     * now playing.
     */
    @Test
    public void albumShuffleQueuesOneWholeAlbumAtThePickedSong() {
        AppHost.start();
        View albums = openLibrary(2, MainActivityControl.TAG_FRAGMENT_ALBUM_ARTISTS);
        tap(albums.findViewById(R.id.linear_shuffle));
        List<String> queue = names(queue());
        assertTrue(queue.toString(), queue.equals(Arrays.asList("Autumn Train", "Morning Light"))
                || queue.equals(Arrays.asList("Bright Fields", "Evening Song", "Silver Rain")));
        assertEquals(queue.get(ServiceMediaControl.index), playing());
        assertEquals(playing(), bar());
        assertEquals(ServiceMediaControl.SHUFFLE, prefs().getShuffle(app()));
    }

    /**
     * The artist sort stores 1 and puts Open Roads, by Abel Stone, before Blue Hours.
     */
    @Test
    public void sortAlbumsByArtistIsStoredAndReordersTheGrid() {
        AppHost.start();
        View albums = openLibrary(2, MainActivityControl.TAG_FRAGMENT_ALBUM_ARTISTS);
        chooseSort(albums, R.id.txt_sort, R.id.relative_artist);
        assertEquals(1, prefs().getTitleOrArtistOfAlbum(app()));
        assertEquals(Arrays.asList("Open Roads", "Blue Hours"), rows((RecyclerView) albums.findViewById(R.id.recycler_album_artist), R.id.txt_name));
    }

    /**
     * Reopened, the grid is still in artist order, so Play takes Open Roads; choosing Title then
     * stores 0 and puts Blue Hours first again.
     */
    @Test
    public void albumSortHoldsOnReopeningAndPlayTakesItsFirstAlbum() {
        AppHost.start();
        View albums = openLibrary(2, MainActivityControl.TAG_FRAGMENT_ALBUM_ARTISTS);
        chooseSort(albums, R.id.txt_sort, R.id.relative_artist);
        back(albums);
        albums = openLibrary(2, MainActivityControl.TAG_FRAGMENT_ALBUM_ARTISTS);
        assertEquals(Arrays.asList("Open Roads", "Blue Hours"), rows((RecyclerView) albums.findViewById(R.id.recycler_album_artist), R.id.txt_name));
        tap(albums.findViewById(R.id.linear_play));
        assertEquals(Arrays.asList("Bright Fields", "Evening Song", "Silver Rain"), names(queue()));
        chooseSort(albums, R.id.txt_sort, R.id.relative_title);
        assertEquals(0, prefs().getTitleOrArtistOfAlbum(app()));
        assertEquals(Arrays.asList("Blue Hours", "Open Roads"), rows((RecyclerView) albums.findViewById(R.id.recycler_album_artist), R.id.txt_name));
    }

    /**
     * Three plays stored oldest to newest show newest first. Tapping row 1 queues the shown list
     * at index 1, Silver Rain, and after a pump that play, now the newest, moves to the top.
     */
    @Test
    public void recentlyPlayedShowsNewestFirstAndATapPlaysIt() {
        AppHost.start();
        played(song("Morning Light"), 1);
        played(song("Silver Rain"), 2);
        played(song("Autumn Train"), 3);
        RecyclerView recent = reopenLibrary();
        assertEquals(Arrays.asList("Autumn Train", "Silver Rain", "Morning Light"), rows(recent, R.id.txt_name));
        tapRow(recent, 1);
        assertEquals(Arrays.asList("Autumn Train", "Silver Rain", "Morning Light"), names(queue()));
        assertEquals(1, ServiceMediaControl.index);
        assertEquals("Silver Rain", playing());
        assertEquals("Silver Rain", bar());
        AppHost.pump(100);
        assertEquals(Arrays.asList("Silver Rain", "Autumn Train", "Morning Light"), rows(recent, R.id.txt_name));
    }

    /**
     * Twelve stored plays keep eleven, dropping Song 1, and the screen shows the ten newest, Song
     * 12 down to Song 3. Replaying Song 5, with the same id and path, removes its old entry
     * instead of adding a second one. Song 5 then leads, and Song 3 is still tenth.
     */
    @Test
    public void recentlyPlayedKeepsElevenShowsTheTenNewestAndMovesAReplayFirst() {
        AppHost.start();
        for (int i = 1; i <= 12; i++) played(new SongControl(i, "Song " + i, "Artist", "Album", null, "/songs/" + i + ".mp3", 1), i);
        assertEquals(11, SharePreRecentlyManagerControl.getInstance().getArrayRecently().size());
        RecyclerView recent = reopenLibrary();
        assertEquals(Arrays.asList("Song 12", "Song 11", "Song 10", "Song 9", "Song 8", "Song 7", "Song 6", "Song 5", "Song 4", "Song 3"),
                rows(recent, R.id.txt_name));
        played(new SongControl(5, "Song 5", "Artist", "Album", null, "/songs/5.mp3", 1), 13);
        recent = reopenLibrary();
        assertEquals(Arrays.asList("Song 5", "Song 12", "Song 11", "Song 10", "Song 9", "Song 8", "Song 7", "Song 6", "Song 4", "Song 3"),
                rows(recent, R.id.txt_name));
    }

    /**
     * A theme file present before the first start is left as written, matching createFile's early
     * return, and the black theme it holds turns the Library title white.
     */
    @Test
    public void firstStartKeepsAnExistingThemeFileAndUsesIt() throws Exception {
        String black = FileControllerControl.convertStreamToString(app().getAssets().open("theme_black/theme_black.txt"));
        themeFile().getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(themeFile());
        out.write(black.getBytes("UTF-8"));
        out.close();
        Activity main = AppHost.start();
        assertEquals(black, read(themeFile()));
        assertEquals(Color.WHITE, ((TextView) main.findViewById(R.id.txt_title_library)).getCurrentTextColor());
        assertEquals("Library", AppHost.screen().get(0));
    }
}
