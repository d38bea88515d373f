/*
 * Creates and maintains the SQLite table product_list_coupon, with columns cid, count and
 * invaluedate. As in CommonCategoryDbHelper, creation runs on every open and is guarded by "if not
 * exists", and an upgrade drops the table and rebuilds it empty. Unlike that helper, onUpgrade
 * here does not call super.onUpgrade.
 */
package com.dangdang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public final class ProductListCouponDbHelper extends BaseDbHelper {
    public static ChangeQuickRedirect patchRedirect;

    public ProductListCouponDbHelper(Context context) {
        super(context);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, patchRedirect, false, 38453, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onOpen(db);
        // Calling onCreate here means the table is in place before any query, even for a database
        // opened at its current version.
        onCreate(db);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, patchRedirect, false, 38454, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // The statement is logged through AppLogger.error before it is executed.
        sb.append("create table if not exists product_list_coupon(cid TEXT,count INTEGER,invaluedate").append(" TEXT)");
        AppLogger.error(sb.toString());
        String sql = sb.toString();
        // For a non-null db the instrumented execSQL path is the one taken.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion), new Integer(newVersion)}, this, patchRedirect, false, 38455, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Dropping first and then recreating via onCreate replaces the old schema, whatever it
        // was; all stored coupon rows are lost.
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("drop table if exists product_list_coupon");
        } else {
            NBSSQLiteInstrumentation.execSQL(db, "drop table if exists product_list_coupon");
        }
        onCreate(db);
    }
}
