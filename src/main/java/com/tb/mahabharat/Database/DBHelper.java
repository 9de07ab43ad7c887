/*
 * Opens one SQLiteDatabase through open() and keeps it in db, which every read, write and
 * transaction method uses, so open() must come first and the inherited close() ends it. Videos are
 * written one row at a time with replace on conflict and read back sorted by episode. Characters
 * are read joined to their headers and grouped into CharacterListData by runs of the same header
 * name. endTransaction always marks the transaction successful before ending it, so writes made
 * between the two calls are kept.
 */
package com.tb.mahabharat.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tb.mahabharat.Model.CharacterData;
import com.tb.mahabharat.Model.CharacterListData;
import com.tb.mahabharat.Model.VideoData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The local database: the fetched videos, keyed by videoId, and the characters that ship with the
 * app in assets/characters.sql (one statement a line), run when the database is created.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "mahabharat.db";
    private final Context context;
    /**
     * Null until open() runs; every method but isOpen dereferences it.
     */
    private SQLiteDatabase db;

    public DBHelper(Context context) {
        // Version 1: onCreate runs only when the database file does not exist yet, so a changed
        // characters.sql reaches only a freshly created database.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open("characters.sql"), "UTF-8"))) {
            String line;
            // Each non-blank line is run as one whole statement, so a statement split over two
            // lines would fail to execute.
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    database.execSQL(line);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw IOException, so the read failure is wrapped in an unchecked
            // exception, and opening the database then fails.
            throw new IllegalStateException("characters.sql not readable", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public void open() {
        // The first call creates the file and runs onCreate; later calls reuse it.
        db = getWritableDatabase();
    }

    public boolean isOpen() {
        return db != null && db.isOpen();
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    // Ends the transaction begun by beginTransaction, keeping what was written in it.
    public void endTransaction() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void insertVideoData(VideoData video) {
        ContentValues values = new ContentValues();
        values.put("videoId", video.getVideoId());
        values.put("title", video.getTitle());
        values.put("thumbUrl", video.getThumbUrl());
        values.put("duration", video.getDuration());
        values.put("episodeNo", video.getEpisodeNo());
        // With a row already holding the same key, the old row is replaced rather than a second
        // one added, so storing the same fetched list twice leaves one row per video.
        db.insertWithOnConflict("video", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<VideoData> getVideoList() {
        ArrayList<VideoData> list = new ArrayList<VideoData>();
        // Sorted here, so insertion order does not matter: videos inserted as episodes 3, 1, 2
        // come back as 1, 2, 3.
        try (Cursor c = db.rawQuery("SELECT videoId, title, thumbUrl, duration, episodeNo FROM video ORDER BY episodeNo", null)) {
            while (c.moveToNext()) {
                VideoData video = new VideoData();
                video.setVideoId(c.getString(0));
                video.setTitle(c.getString(1));
                video.setThumbUrl(c.getString(2));
                video.setDuration(c.getInt(3));
                video.setEpisodeNo(c.getInt(4));
                list.add(video);
            }
        }
        return list;
    }

    // The headers in order, each with its characters.
    public ArrayList<CharacterListData> getCharacterList() {
        ArrayList<CharacterListData> list = new ArrayList<CharacterListData>();
        CharacterListData group = null;
        // The inner join leaves out characters whose headerId matches no header, and headers with
        // no characters never appear.
        try (Cursor c = db.rawQuery("SELECT h.name, c.id, c.name, c.story FROM character c"
                + " JOIN header h ON h.id = c.headerId ORDER BY h.id, c.id", null)) {
            while (c.moveToNext()) {
                // A new group starts only when the header name differs from the previous row's, so
                // grouping relies on ORDER BY h.id keeping each header's rows together; rows A, B,
                // B become groups A (one character) and B (two).
                if (group == null || !group.getHeader().equals(c.getString(0))) {
                    group = new CharacterListData(c.getString(0));
                    list.add(group);
                }
                group.getCharacterList().add(new CharacterData(c.getInt(1), c.getString(2), c.getString(3)));
            }
        }
        return list;
    }

    // The character with this id, or null when there is none.
    public CharacterData getCharacter(int id) {
        try (Cursor c = db.rawQuery("SELECT id, name, story FROM character WHERE id = ?",
                new String[]{String.valueOf(id)})) {
            // moveToFirst is false on an empty result, which gives the null.
            return c.moveToFirst() ? new CharacterData(c.getInt(0), c.getString(1), c.getString(2)) : null;
        }
    }
}
