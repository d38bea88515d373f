/*
 * SQLiteOpenHelper for version 1 of the dangdang.db file; its create and upgrade callbacks are
 * empty, and onOpen defers to the platform unless a Robust patch handles it.
 */
package com.dangdang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseDbHelper extends SQLiteOpenHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseDbHelper(Context context) {
        // A null factory selects the default cursor factory; onUpgrade runs only once a higher
        // version than 1 is passed here.
        super(context, "dangdang.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 33166, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            super.onOpen(db);
        }
    }
}
