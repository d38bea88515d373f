/*
 * Reports whether the table e_fz exists by counting matching entries in sqlite_master; any
 * failure, including a null database, is swallowed and reported as false.
 */
package com.talmetec.upload;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talmetec.util.NetworkUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public final class TableChecker {

    public static boolean tableExists(SQLiteDatabase mDatabase) {
        boolean exists = false;
        Cursor cursor = null;
        final String TABLE_NAME = " e_fz ";
        try {
            // TABLE_NAME carries surrounding spaces, so it is trimmed; otherwise it would not
            // match the stored name e_fz.
            final String queryTable = "select count(*) as c from sqlite_master where type ='table' and name ='" + TABLE_NAME.trim() + "' ";
            if(!(mDatabase instanceof SQLiteDatabase)){
                cursor = mDatabase.rawQuery(queryTable,null);
            }else {
                cursor = NBSSQLiteInstrumentation.rawQuery((SQLiteDatabase)mDatabase,queryTable,null);
            }
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                // count(*) yields one row, column c: 1 when the table is present, 0 when it is
                // not, which leaves exists false.
                if (count > 0) {
                    exists = true;
                }
            }
        } catch (Throwable ignore) {
        } finally {
            // The cursor is closed even when the query throws.
            if (!NetworkUtils.isNull(cursor)) {
                cursor.close();
            }
        }
        return exists;
    }
}
