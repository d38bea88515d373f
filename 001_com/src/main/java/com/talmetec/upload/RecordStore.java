/*
 * Keeps encoded log records in the SQLite table e_fz and hands them out in batches. Each instance
 * method is synchronized and returns early if getInstance has not stored a context. Otherwise it
 * opens the shared database through DatabaseManager, creates the table if needed and does one
 * operation. It then closes the database in finally and swallows any Throwable. Records arrive
 * with b=0 through insertRecord. drainRecords returns up to 100 of the oldest and sets their b to
 * -1, and deleteSent then removes every row marked -1, so drain must come before deleteSent.
 * countRecords and trimOldest report the table's size and shrink it.
 */
package com.talmetec.upload;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talmetec.util.CodecHelper;
import com.talmetec.util.NetworkUtils;
import com.talmetec.util.PrefsHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public final class RecordStore {

    /**
     * The first non-null context passed to getInstance is stored here and never replaced; every
     * method returns early while it is null.
     */
    private Context context;

    public static RecordStore getInstance(Context context) {
        if (NetworkUtils.isNull((Object) RecordStoreHolder.INSTANCE.context)) {
            if (!NetworkUtils.isNull((Object) context)) {
                RecordStoreHolder.INSTANCE.context = context;
            }
        }
        return RecordStoreHolder.INSTANCE;
    }

    /**
     * 取出最早的至多 100 条日志并标记为已取出（b=-1），同时按类型累加 TestRecord 中的计数
     *
     * @return 取出的日志，context 为空时返回 null
     */
    public final synchronized JSONArray drainRecords() {
        JSONArray jsonArray = new JSONArray();
        SQLiteDatabase database;
        Cursor cursor = null;
        try {
            // With no context the result is null, but when the database fails to open it is an
            // empty array, so callers must handle both.
            if (NetworkUtils.isNull((Object) context)) {
                return null;
            }
            database = DatabaseManager.getInstance(context).openDatabase();
            if (NetworkUtils.isNull(database)) {
                return new JSONArray();
            }
            // The table is created on demand in every method. Column a holds the encoded data, b
            // the state (0 new, -1 drained), c the type, and d the insert time in milliseconds.
            final String CREATE_TABLE = "create table if not exists  e_fz  (id Integer Primary Key Autoincrement ,a text ,b int not null ,c varchar(50) not null ,d varchar(50) not null ,r_a text ,r_b text ,r_c text   )";
            DatabaseHelper.getInstance(context).execSql(CREATE_TABLE);
            String[] mColumns = {"a", "id", "c"};
            // "0,100" means offset 0 and count 100; with "id asc" it picks the 100 rows with the
            // lowest ids. There is no filter on b, so rows already drained but not yet removed by
            // deleteSent are picked again.
            String mLimit = "0,100";
            if(!(database instanceof SQLiteDatabase)){
                cursor = database.query(true, " e_fz ", mColumns, null, null, null, null, "id asc", mLimit);
            }else {
                cursor = NBSSQLiteInstrumentation.query((SQLiteDatabase)database
                        , true
                        , " e_fz "
                        , mColumns
                        , null
                        , null
                        , null
                        , null
                        , "id asc"
                        , mLimit);
            }
            // Each row is set to b=-1 before its payload is decoded. A row that decodes to nothing
            // is still marked, so deleteSent removes it later without it ever being returned.
            while (cursor.moveToNext()) {
                final String data = cursor.getString(cursor.getColumnIndexOrThrow("a"));
                final int id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                final String type = cursor.getString(cursor.getColumnIndexOrThrow("c"));
                final ContentValues values = new ContentValues();
                values.put("b", -1);
                final String UPDATE_WHERE = "id=?";
                final String[] whereArgs = new String[]{String.valueOf(id)};
                if(!(database instanceof SQLiteDatabase)){
                    database.update(" e_fz ", values, UPDATE_WHERE, whereArgs);
                }else {
                    NBSSQLiteInstrumentation.update((SQLiteDatabase)database," e_fz ", values, UPDATE_WHERE, whereArgs);
                }
                final byte[] decoded = CodecHelper.decode(data);
                if (!NetworkUtils.isNull(decoded)) {
                    String jsonObject = new String(decoded);
                    // TestRecord holds a JSON object counting drained rows per type. For example,
                    // {"click":2} becomes {"click":3} after one more row of type click. It is read
                    // and written back once per row.
                    String recordStore = String.valueOf(PrefsHelper.getValue(context, "TestRecord", ""));
                    if (!NetworkUtils.isNull((Object) recordStore)) {
                        JSONObject json = NBSJSONObjectInstrumentation.init(recordStore);
                        if (!NetworkUtils.isNull((Object) json.optString(type))) {
                            json.put(type, json.optInt(type) + 1);
                        } else {
                            json.put(type, 1);
                        }
                        PrefsHelper.putValue(context, "TestRecord", String.valueOf(json));
                    } else {
                        JSONObject json = new JSONObject();
                        json.put(type, 1);
                        PrefsHelper.putValue(context, "TestRecord", String.valueOf(json));
                    }
                    // The type count is raised before this parse. If the text is not JSON, the
                    // exception ends the loop, and the row has already been counted and marked but
                    // is not returned.
                    jsonArray.put(NBSJSONObjectInstrumentation.init(jsonObject));
                }
            }
        } catch (Throwable ignore) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // This runs on every path, including the early returns inside try, so each
            // openDatabase is matched by a close.
            DatabaseManager.getInstance(context).closeDatabase();
        }
        // After a swallowed failure, the rows collected before it are still returned.
        return jsonArray;
    }

    /**
     * 将新日志插入表中
     *
     * @param data 新日志数据
     * @param type 日志类型
     */
    public final synchronized void insertRecord(String data, String type) {
        // When data is missing, the call ends before anything is encoded or opened.
        if (NetworkUtils.isNull((Object) data)) {
            return;
        }
        SQLiteDatabase database;
        // getBytes and the new String in drainRecords both use the platform default charset, so
        // the text round-trips through encode and decode. The record starts with b=0 and d set to
        // the current time in milliseconds.
        final String encode = CodecHelper.encode(data.getBytes());
        final ContentValues values = new ContentValues();
        values.put("a", encode);
        values.put("b", 0);
        values.put("c", type);
        values.put("d", System.currentTimeMillis());
        try {
            // The context is checked only after the values are built, so without a context the
            // record is simply lost.
            if (NetworkUtils.isNull((Object) context)) {
                return;
            }
            database = DatabaseManager.getInstance(context).openDatabase();
            if (NetworkUtils.isNull(database)) {
                return;
            }
            final String CREATE_TABLE = "create table if not exists  e_fz  (id Integer Primary Key Autoincrement ,a text ,b int not null ,c varchar(50) not null ,d varchar(50) not null ,r_a text ,r_b text ,r_c text   )";
            DatabaseHelper.getInstance(context).execSql(CREATE_TABLE);
            if(!(database instanceof SQLiteDatabase)){
                database.insert(" e_fz ", null, values);
            }else {
                NBSSQLiteInstrumentation.insert((SQLiteDatabase)database," e_fz ", null, values);
            }
        } catch (Throwable ignored) {
        } finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * 统计总条数
     *
     * @return 总条数
     */
    public final synchronized long countRecords() {
        SQLiteDatabase database;
        Cursor cursor = null;
        try {
            if (NetworkUtils.isNull((Object) context)) {
                return 0L;
            }
            database = DatabaseManager.getInstance(context).openDatabase();
            if (NetworkUtils.isNull(database)) {
                return 0L;
            }
            final String CREATE_TABLE = "create table if not exists  e_fz  (id Integer Primary Key Autoincrement ,a text ,b int not null ,c varchar(50) not null ,d varchar(50) not null ,r_a text ,r_b text ,r_c text   )";
            DatabaseHelper.getInstance(context).execSql(CREATE_TABLE);
            // This counts all rows whatever their b, so drained rows still waiting for deleteSent
            // are included.
            String mGroupBy = "select count(*) from  e_fz ";
            if(!(database instanceof SQLiteDatabase)){
                cursor = database.rawQuery(mGroupBy, null);
            }else {
                cursor = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase)database,mGroupBy, null);
            }
            if (!NetworkUtils.isNull(cursor)) {
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        } catch (Throwable ignored) {
        } finally {
            if (!NetworkUtils.isNull(cursor)) {
                cursor.close();
            }
            DatabaseManager.getInstance(context).closeDatabase();
        }
        // This is reached when the cursor is missing or a failure was swallowed, so 0 can mean
        // either an empty table or an error.
        return 0L;
    }

    /**
     * 删除已取出（b=-1）的日志
     */
    public final synchronized void deleteSent() {
        SQLiteDatabase database;
        try {
            if (context == null) {
                return;
            }
            database = DatabaseManager.getInstance(context).openDatabase();
            if (database == null) {
                return;
            }
            final String CREATE_TABLE = "create table if not exists  e_fz  (id Integer Primary Key Autoincrement ,a text ,b int not null ,c varchar(50) not null ,d varchar(50) not null ,r_a text ,r_b text ,r_c text   )";
            DatabaseHelper.getInstance(context).execSql(CREATE_TABLE);
            // Only rows marked -1 by drainRecords are removed; rows inserted since the drain keep
            // b=0 and stay.
            String mWhere = "b=?";
            String[] whereArgs = new String[]{"-1"};
            if(!(database instanceof SQLiteDatabase)){
                database.delete(" e_fz ", mWhere, whereArgs);
            }else {
                NBSSQLiteInstrumentation.delete((SQLiteDatabase)database," e_fz ", mWhere, whereArgs);
            }
        } catch (Throwable ignored) {
        } finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }

    /**
     * 删除表中最前面的 10 条数据
     */
    public final synchronized void trimOldest() {
        SQLiteDatabase database;
        try {
            if (context == null) {
                return;
            }
            database = DatabaseManager.getInstance(context).openDatabase();
            if (database == null) {
                return;
            }
            final String CREATE_TABLE = "create table if not exists  e_fz  (id Integer Primary Key Autoincrement ,a text ,b int not null ,c varchar(50) not null ,d varchar(50) not null ,r_a text ,r_b text ,r_c text   )";
            DatabaseHelper.getInstance(context).execSql(CREATE_TABLE);
            if(!(database instanceof SQLiteDatabase)){
                // Up to ten ids chosen by the subquery are removed whatever their b state; a table
                // with, say, 4 rows is emptied.
                database.execSQL("delete from  e_fz  where id in(select id from  e_fz limit 10)");
            }else {
                NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)database,"delete from  e_fz  where id in(select id from  e_fz limit 10)");
            }
        } catch (Throwable ignored) {
        } finally {
            DatabaseManager.getInstance(context).closeDatabase();
        }
    }
}
