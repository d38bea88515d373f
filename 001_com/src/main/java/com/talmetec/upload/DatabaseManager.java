/*
 * Keeps one process-wide DatabaseHelper and the SQLiteDatabase last opened from it. getInstance
 * stores the first non-null context and, on first use, builds the helper from the context passed
 * in. openDatabase fetches a writable database and remembers it, and closeDatabase closes it and
 * clears the field, so callers pair each open with a close.
 */
package com.talmetec.upload;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talmetec.util.NetworkUtils;

/**
 * 数据库管理类
 */

public final class DatabaseManager {

    private SQLiteDatabase database;
    private DatabaseHelper databaseHelper;
    private Context context;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (NetworkUtils.isNull((Object) DatabaseManagerHolder.INSTANCE.context)) {
            if (!NetworkUtils.isNull((Object) context)) {
                DatabaseManagerHolder.INSTANCE.context = context;
            }
        }
        if (NetworkUtils.isNull(DatabaseManagerHolder.INSTANCE.databaseHelper)) {
            DatabaseManagerHolder.INSTANCE.databaseHelper = new DatabaseHelper(context);
        }
        return DatabaseManagerHolder.INSTANCE;
    }

    private DatabaseManager() {

    }

    // 供 DatabaseManagerHolder 创建单例
    DatabaseManager(byte marker) {
        this();
    }

    public final synchronized SQLiteDatabase openDatabase() {
        database = databaseHelper.getWritableDatabase();
        return database;
    }

    public final synchronized void closeDatabase() {
        try {
            if (!NetworkUtils.isNull(database)) {
                database.close();
            }
        } finally {
            // The field is cleared even when close throws, so no closed handle stays referenced.
            database = null;
        }
    }
}
