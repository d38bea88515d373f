/*
 * Creates and maintains the SQLite table commoncategory, whose columns CategorySecondLevelDao
 * reads and writes. The create statement uses "if not exists", so it runs harmlessly on every open
 * as well as at creation. An upgrade drops the table, losing its rows, before recreating it.
 * Statements go through NBSSQLiteInstrumentation.
 */
package com.dangdang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public final class CommonCategoryDbHelper extends BaseDbHelper {
    public static ChangeQuickRedirect patchRedirect;

    public CommonCategoryDbHelper(Context context) {
        super(context);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, patchRedirect, false, 38445, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onOpen(db);
        // Re-running onCreate on each open makes sure the table exists even if the database file
        // was created without it.
        onCreate(db);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, patchRedirect, false, 38446, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        String sql = "create table if not exists commoncategory(time INTEGER,count INTEGER,cid TEXT,title TEXT,link TEXT,icon_path TEXT,sb_link_others TEXT,style_type INTEGER)";
        // A non-null db is always a SQLiteDatabase, so execSQL runs through the instrumentation
        // wrapper.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, patchRedirect, false, 38447, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each upgrade discards the stored usage counts, since the table is dropped and rebuilt
        // empty.
        super.onUpgrade(db, oldVersion, newVersion);
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("drop table if exists commoncategory");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "drop table if exists commoncategory");
        }
        onCreate(db);
    }
}
