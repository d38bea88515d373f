/*
 * Keeps the card table's schema in place. onCreate issues a create-if-not-exists statement, and
 * onOpen reruns it on every open so the table exists even in a database created earlier without
 * it. onUpgrade drops the table and recreates it. For non-null databases the statements go through
 * NBSSQLiteInstrumentation.
 */
package com.dangdang.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public final class CardDbHelper extends BaseDbHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CardDbHelper(Context context) {
        super(context);
    }

    @Override
    public final void onOpen(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 33177, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onOpen(db);
        // The if not exists clause makes repeating this on each open a no-op once the table
        // exists.
        onCreate(db);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect, false, 33178, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("create table if not exists card(pid TEXT,count INTEGER,price").append(" TEXT,title TEXT,")
                .append("type INTEGER DEFAULT(0),adddate TEXT)");
        String sql = builder.toString();
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, oldVersion, newVersion}, this, changeQuickRedirect, false, 33179, new Class[]{SQLiteDatabase.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // An upgrade discards every stored card, since the rows are dropped rather than migrated
        // before onCreate rebuilds the empty table.
        String sql = "drop table if exists card";
        if(!(db instanceof SQLiteDatabase)) {
            db.execSQL(sql);
        } else {
            NBSSQLiteInstrumentation.execSQL(db, sql);
        }
        onCreate(db);
    }

}
