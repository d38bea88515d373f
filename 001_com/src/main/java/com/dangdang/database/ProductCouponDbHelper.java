/*
 * Opens the database that holds the product-list coupon table and makes sure the table exists.
 * onCreate issues create table if not exists, onOpen runs it again on every open, and onUpgrade
 * drops the table and rebuilds it empty.
 */
package com.dangdang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 商品列表优惠券数据库SqliteOpenHelper
 */
@NBSInstrumented
public final class ProductCouponDbHelper extends BaseDbHelper {
    public static ChangeQuickRedirect quickRedirect;

    public ProductCouponDbHelper(Context mContext) {

        super(mContext);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, quickRedirect, false, 33155, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onOpen(db);
        // Because the statement uses if not exists, repeating it on each open is harmless, and it
        // recreates the table if an existing database lacks it.
        onCreate(db);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, quickRedirect, false, 33156, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("create table if not exists product_list_coupon(cid TEXT,count INTEGER,invaluedate");
        builder.append(" TEXT)");
        DebugLog.error(builder.toString());
        // The statement runs through the instrumentation class rather than through db.execSQL
        // directly.
        NBSSQLiteInstrumentation.execSQL(db, builder.toString());
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, Integer.valueOf(oldVersion), Integer.valueOf(newVersion)}, this, quickRedirect, false, 33157, new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any stored coupon rows are lost on a version change; no data is carried over.
        NBSSQLiteInstrumentation.execSQL(db, "drop table if exists product_list_coupon");
        onCreate(db);
    }

}
