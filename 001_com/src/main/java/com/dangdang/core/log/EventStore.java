package com.dangdang.core.log;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Storage behind Countly: the events not yet drained (kept in SharedPreferences, so they survive a
 * restart) and the drained batches waiting for upload (rows of the CONNECTIONS table, which
 * EventUploader inserts into).
 */
public class EventStore extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String DATABASE_NAME = "countly.db";
    private static final int DATABASE_VERSION = 1;
    private static final String PREFERENCES = "countly_events";
    private static final String KEY_EVENTS = "events";
    /** Longest one upload can take with Countly's timeouts: 10 s connect, 20 s write, 20 s read. */
    private static final long UPLOAD_TIMEOUT_MS = 50000L;

    private final SharedPreferences preferences;
    /** When the row being uploaded was handed out; 0 while none is. */
    private long uploadStartedAt;

    public EventStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS CONNECTIONS (ID INTEGER PRIMARY KEY AUTOINCREMENT, CONNECTION TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** The events saved by the last saveEvents, oldest first. */
    public synchronized ArrayList<EventRecord> loadEvents() {
        ArrayList<EventRecord> events = new ArrayList<>();
        String saved = preferences.getString(KEY_EVENTS, null);
        if (saved == null) {
            return events;
        }
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                EventRecord record = new EventRecord();
                record.event = array.getString(i);
                events.add(record);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return events;
    }

    public synchronized void saveEvents(ArrayList<EventRecord> events) {
        JSONArray array = new JSONArray();
        for (EventRecord record : events) {
            array.put(record.event);
        }
        preferences.edit().putString(KEY_EVENTS, array.toString()).apply();
    }

    public synchronized void clearEvents() {
        preferences.edit().remove(KEY_EVENTS).apply();
    }

    /**
     * The oldest stored batch as {CONNECTION, ID}, or null when none is stored. The batch counts as
     * being uploaded until removeLog deletes it or the upload timeout has passed.
     */
    public synchronized String[] getPendingLogs() {
        uploadStartedAt = 0;
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery("SELECT CONNECTION, ID FROM CONNECTIONS ORDER BY ID LIMIT 1", null);
            if (!cursor.moveToFirst()) {
                return null;
            }
            uploadStartedAt = System.currentTimeMillis();
            return new String[]{cursor.getString(0), cursor.getString(1)};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /** Deletes the uploaded batch with this ID. */
    public synchronized void removeLog(String id) {
        uploadStartedAt = 0;
        try {
            getWritableDatabase().delete("CONNECTIONS", "ID = ?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Whether a batch handed out by getPendingLogs may still be on its way to the server. */
    public synchronized boolean isUploading() {
        return uploadStartedAt != 0 && System.currentTimeMillis() - uploadStartedAt < UPLOAD_TIMEOUT_MS;
    }
}
