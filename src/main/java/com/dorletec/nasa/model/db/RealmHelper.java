/*
 * Keeps the app's local data in one SQLite database of four tables: search keys, collected videos,
 * watch history and the word book. Every insert is an upsert on the table's primary key, so saving
 * an existing id or key replaces its row. Every list method reads its table sorted by a time
 * column, newest first, and maps each row back to a bean. Callers reach the store through
 * getInstance(), which ties the helper to the current App object; onCreate builds the schema once,
 * at version 1.
 */
package com.dorletec.nasa.model.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorletec.nasa.app.App;
import com.dorletec.nasa.model.bean.Collection;
import com.dorletec.nasa.model.bean.Record;
import com.dorletec.nasa.model.bean.SearchKey;
import com.dorletec.nasa.model.bean.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's local store (search history, collected videos, history, word book) on SQLite, one
 * table a bean; lists come newest first.
 */
public class RealmHelper extends SQLiteOpenHelper {

    /**
     * With version 1 passed to the super constructor, onCreate runs only when this database file
     * does not exist yet.
     */
    private static final String DB_NAME = "nasa.db";
    private static RealmHelper instance;
    private final Context mApp;

    /**
     * mApp keeps the context it was built with so getInstance can tell when the App object has
     * changed.
     */
    private RealmHelper(Context context) {
        super(context, DB_NAME, null, 1);
        mApp = context;
    }

    /**
     * One helper per App instance (a new App, as each Robolectric test makes, gets a new one).
     */
    public static synchronized RealmHelper getInstance() {
        // A helper built for an earlier App object is replaced rather than reused, so it never
        // keeps that earlier App's context.
        if (instance == null || instance.mApp != App.getInstance()) {
            instance = new RealmHelper(App.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // search_key is its own primary key, so inserting the same text again replaces the row and
        // only the latest insert_time is kept.
        db.execSQL("CREATE TABLE search_key (search_key TEXT PRIMARY KEY, insert_time INTEGER)");
        db.execSQL("CREATE TABLE collection (id TEXT PRIMARY KEY, pic TEXT, title TEXT, air_time TEXT,"
                + " more_url TEXT, score TEXT, time INTEGER)");
        // record has no air_time or score column, unlike collection, so history rows come back
        // without them.
        db.execSQL("CREATE TABLE record (id TEXT PRIMARY KEY, pic TEXT, title TEXT, more_url TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE word (id TEXT PRIMARY KEY, word TEXT, means TEXT, json TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private boolean exists(String table, String id) {
        // Selects a constant and checks for a first row, so presence is answered without reading
        // columns. A null id is bound as the empty string because Android's bind arguments reject
        // null.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM " + table + " WHERE id = ?",
                new String[]{id == null ? "" : id});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private Cursor newestFirst(String table, String timeColumn) {
        // Table and column names are spliced into the SQL text because they can't be bound as
        // parameters; every call site passes fixed names from this class. The caller owns the
        // cursor and must close it.
        return getReadableDatabase().rawQuery("SELECT * FROM " + table + " ORDER BY " + timeColumn + " DESC", null);
    }

    private static String text(Cursor cursor, String column) {
        // Looks the column up by name, so a misspelled column throws IllegalArgumentException
        // instead of reading index -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    private static long number(Cursor cursor, String column) {
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    // Search history: one row a key, the latest search of it counts.

    public void insertSearchHistory(SearchKey searchKey) {
        ContentValues values = new ContentValues();
        values.put("search_key", searchKey.getSearchKey());
        values.put("insert_time", searchKey.getInsertTime());
        // Searching "mars" twice leaves one row carrying the second insert_time, which moves it to
        // the top of getSearchHistoryListAll.
        getWritableDatabase().insertWithOnConflict("search_key", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<SearchKey> getSearchHistoryListAll() {
        List<SearchKey> list = new ArrayList<>();
        Cursor cursor = newestFirst("search_key", "insert_time");
        try {
            while (cursor.moveToNext()) {
                list.add(new SearchKey(text(cursor, "search_key"), number(cursor, "insert_time")));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteSearchHistoryAll() {
        getWritableDatabase().delete("search_key", null, null);
    }

    // Collected videos.

    public boolean queryCollectionId(String id) {
        return exists("collection", id);
    }

    public void insertCollection(Collection collection) {
        ContentValues values = new ContentValues();
        values.put("id", collection.getId());
        values.put("pic", collection.getPic());
        values.put("title", collection.getTitle());
        values.put("air_time", collection.getAirTime());
        values.put("more_url", collection.getMoreUrl());
        values.put("score", collection.getScore());
        values.put("time", collection.getTime());
        // Re-collecting a stored id overwrites its details and its time, which moves it to the top
        // of getCollectionList.
        getWritableDatabase().insertWithOnConflict("collection", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteCollection(String id) {
        // Deleting an id that is not stored changes nothing; null is bound as the empty string, as
        // in exists.
        getWritableDatabase().delete("collection", "id = ?", new String[]{id == null ? "" : id});
    }

    public List<Collection> getCollectionList() {
        List<Collection> list = new ArrayList<>();
        Cursor cursor = newestFirst("collection", "time");
        try {
            while (cursor.moveToNext()) {
                Collection collection = new Collection();
                collection.setId(text(cursor, "id"));
                collection.setPic(text(cursor, "pic"));
                collection.setTitle(text(cursor, "title"));
                collection.setAirTime(text(cursor, "air_time"));
                collection.setMoreUrl(text(cursor, "more_url"));
                collection.setScore(text(cursor, "score"));
                collection.setTime(number(cursor, "time"));
                list.add(collection);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteAllCollection() {
        getWritableDatabase().delete("collection", null, null);
    }

    // History.

    public boolean queryRecordId(String id) {
        return exists("record", id);
    }

    /**
     * Stores the record, then keeps only the maxSize newest.
     */
    public void insertRecord(Record record, int maxSize) {
        ContentValues values = new ContentValues();
        values.put("id", record.getId());
        values.put("pic", record.getPic());
        values.put("title", record.getTitle());
        values.put("more_url", record.getMoreUrl());
        values.put("time", record.getTime());
        SQLiteDatabase db = getWritableDatabase();
        // The insert comes before the trim, so the new record counts toward maxSize and survives
        // if its time is among the newest.
        db.insertWithOnConflict("record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Keeps the maxSize rows with the largest time and deletes the rest. With maxSize 3 and
        // times 10, 20, 30 and 40, only the row with time 10 goes. SQLite reads a negative LIMIT
        // as no limit, so nothing is deleted then, while 0 empties the table.
        db.execSQL("DELETE FROM record WHERE id NOT IN (SELECT id FROM record ORDER BY time DESC LIMIT ?)",
                new Object[]{maxSize});
    }

    public List<Record> getRecordList() {
        List<Record> list = new ArrayList<>();
        Cursor cursor = newestFirst("record", "time");
        try {
            while (cursor.moveToNext()) {
                Record record = new Record();
                record.setId(text(cursor, "id"));
                record.setPic(text(cursor, "pic"));
                record.setTitle(text(cursor, "title"));
                record.setMoreUrl(text(cursor, "more_url"));
                record.setTime(number(cursor, "time"));
                list.add(record);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteAllRecord() {
        getWritableDatabase().delete("record", null, null);
    }

    // Word book.

    public boolean queryWordCollectionId(String id) {
        return exists("word", id);
    }

    public void insertWordCollection(Word word) {
        ContentValues values = new ContentValues();
        values.put("id", word.getId());
        values.put("word", word.getWord());
        values.put("means", word.getMeans());
        values.put("json", word.getJson());
        values.put("time", word.getTime());
        // An upsert like the other tables: saving a word id again replaces its means, json and
        // time.
        getWritableDatabase().insertWithOnConflict("word", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteWordCollection(String id) {
        getWritableDatabase().delete("word", "id = ?", new String[]{id == null ? "" : id});
    }

    public List<Word> getWordCollectionList() {
        List<Word> list = new ArrayList<>();
        Cursor cursor = newestFirst("word", "time");
        try {
            while (cursor.moveToNext()) {
                Word word = new Word();
                word.setId(text(cursor, "id"));
                word.setWord(text(cursor, "word"));
                word.setMeans(text(cursor, "means"));
                word.setJson(text(cursor, "json"));
                word.setTime(number(cursor, "time"));
                list.add(word);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteAllWordCollection() {
        getWritableDatabase().delete("word", null, null);
    }
}
