// Host part: stands in for the device's media store (authority "media"), computed from the tagged audio and image files of one folder.
package com.dravenex.ios11.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.images.Artwork;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MediaStoreProvider extends ContentProvider {

    private static final String[] TABLES = {"audio", "albums", "artists", "images"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String[] paths = {"external/audio/media", "external/audio/albums", "external/audio/artists", "external/images/media"};
        for (int i = 0; i < paths.length; i++) {
            MATCHER.addURI("media", paths[i], i);
            MATCHER.addURI("media", paths[i] + "/#", i + 10);
        }
    }

    private static File folder;
    private SQLiteDatabase db;

    /** Points the store at a folder and registers it under "media"; each audio file's duration goes to ShadowMediaPlayer. */
    public static MediaStoreProvider install(File dir) {
        folder = dir;
        return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @Override
    public boolean onCreate() {
        Logger.getLogger("org.jaudiotagger").setLevel(Level.OFF);
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT, artist TEXT,"
                + " artist_id INTEGER, album TEXT, album_id INTEGER, duration INTEGER, is_music INTEGER)");
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT)");
        db.execSQL("CREATE TABLE album_art (album_id INTEGER PRIMARY KEY, _data TEXT)");
        db.execSQL("CREATE VIEW albums AS SELECT album_id AS _id, album, MIN(artist) AS artist, album_art._data AS album_art,"
                + " COUNT(*) AS numsongs FROM audio LEFT JOIN album_art USING (album_id) WHERE is_music != 0 GROUP BY album_id");
        db.execSQL("CREATE VIEW artists AS SELECT artist_id AS _id, artist, COUNT(DISTINCT album_id) AS number_of_albums,"
                + " COUNT(*) AS number_of_tracks FROM audio WHERE is_music != 0 GROUP BY artist_id");
        scan();
        return true;
    }

    /**
     * Reads only the folder's own entries: a subfolder fails the tag reader and is skipped, while
     * the platform's scanner walks subfolders too.
     */
    private void scan() {
        File[] files = folder.listFiles();
        Arrays.sort(files);
        Map<String, Integer> albums = new LinkedHashMap<>();
        Map<String, Integer> artists = new LinkedHashMap<>();
        for (File file : files) {
            String name = file.getName();
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_display_name", name);
            if (name.endsWith(".png") || name.endsWith(".jpg")) {
                db.insert("images", null, values);
                continue;
            }
            try {
                AudioFile audio = AudioFileIO.read(file);
                Tag tag = audio.getTag();
                String artist = tag.getFirst(FieldKey.ARTIST);
                String album = tag.getFirst(FieldKey.ALBUM);
                long duration = Math.round(audio.getAudioHeader().getPreciseTrackLength() * 1000);
                if (!albums.containsKey(album)) albums.put(album, albums.size() + 1);
                if (!artists.containsKey(artist)) artists.put(artist, artists.size() + 1);
                values.put("title", tag.getFirst(FieldKey.TITLE));
                values.put("artist", artist);
                values.put("artist_id", artists.get(artist));
                values.put("album", album);
                values.put("album_id", albums.get(album));
                values.put("duration", duration);
                values.put("is_music", 1);
                db.insert("audio", null, values);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                        new ShadowMediaPlayer.MediaInfo((int) duration, 0));
                Artwork artwork = tag.getFirstArtwork();
                if (artwork != null) {
                    // the embedded picture, written to a file: its path is the album's album_art (the first one the album has)
                    File art = File.createTempFile("albumart", null);
                    art.deleteOnExit();
                    Files.write(art.toPath(), artwork.getBinaryData());
                    ContentValues row = new ContentValues();
                    row.put("album_id", albums.get(album));
                    row.put("_data", art.getAbsolutePath());
                    db.insertWithOnConflict("album_art", null, row, SQLiteDatabase.CONFLICT_IGNORE);
                }
            } catch (Exception e) {
                // not an audio file the tag reader knows: the device's scanner skips it as well
            }
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        if (match < 0) return null;
        if (match >= 10) {
            selection = "_id = ?" + (selection == null ? "" : " AND (" + selection + ")");
            selectionArgs = withId(uri, selectionArgs);
        }
        Cursor cursor = db.query(TABLES[match % 10], projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        // Only the audio table and its single rows can be deleted here: images, albums, artists
        // and unmatched URIs give 0, while the platform's media store also deletes image rows.
        if (match % 10 != 0) return 0;
        if (match >= 10) {
            selection = "_id = ?" + (selection == null ? "" : " AND (" + selection + ")");
            selectionArgs = withId(uri, selectionArgs);
        }
        int count = db.delete(TABLES[match % 10], selection, selectionArgs);
        if (count > 0) getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static String[] withId(Uri uri, String[] selectionArgs) {
        ArrayList<String> args = new ArrayList<>();
        args.add(uri.getLastPathSegment());
        if (selectionArgs != null) args.addAll(Arrays.asList(selectionArgs));
        return args.toArray(new String[0]);
    }

    /**
     * Gives null for every URI, while the platform's media store answers with the MIME type of the
     * table or item asked for.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Adds nothing and gives null, while the platform's media store inserts the row and returns
     * the new item's URI.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Changes nothing and gives 0, while the platform's media store updates the matching rows and
     * returns how many changed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
