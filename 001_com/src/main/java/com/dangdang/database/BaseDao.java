/*
 * Generic SQLite data-access base: subclasses supply the SQL text and the cursor-to-object
 * mapping, and this class runs the statements. The public operations save, saveAll, saveOrUpdate
 * and queryAll each take the instance lock, open a writable database from the helper, do their
 * work and close the database in finally. save and saveAll go through upsert, which calls find
 * with the subclass's existsSql and then chooses updateSql or insertSql on the same open database.
 * Each operation first asks the Robust PatchProxy whether a patch handles it, and SQLExceptions
 * are printed, not rethrown.
 */
package com.dangdang.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the stored item type and D the helper that opens the database; the SQL strings returned by
 * the abstract builders run as raw SQL with no bind arguments, so they must be complete
 * statements.
 */
@NBSInstrumented
public abstract class BaseDao<T, D extends BaseDbHelper> {
    /**
     * Passed to PatchProxy at the start of each method; when the returned result reports
     * isSupported, the method skips its own body and returns the patched result if it has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by every public operation here, so on one instance only one of them opens, uses and
     * closes the database at a time.
     */
    private Object lock = new Object();
    private D dbHelper;

    /**
     * Maps the cursor's current row to an item; queryAll calls it once per row while stepping with
     * moveToNext, so it must not move the cursor itself.
     */
    public abstract T fromCursor(Cursor cursor);

    public abstract String insertSql(T t);

    /**
     * Receives the stored item first and the incoming item second, as saveOrUpdate and upsert pass
     * them.
     */
    public abstract String updateSql(T t, T t2);

    /**
     * Query whose first row, if any, find treats as the stored copy of the item.
     */
    public abstract String existsSql(T t);

    /**
     * Query whose rows queryAll maps through fromCursor, keeping the order the query returns.
     */
    public abstract String querySql();

    public BaseDao(D dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Updates the stored row for the given item; nothing is written when no row exists yet.
     */
    public final void saveOrUpdate(T infor) {
        if (!PatchProxy.proxy(new Object[]{infor}, this, changeQuickRedirect, false, 33173, new Class[]{Object.class}, Void.TYPE).isSupported) {
            synchronized (lock) {
                if (infor != null) {
                    SQLiteDatabase db = null;
                    try {
                        db = dbHelper.getWritableDatabase();
                        // find runs on this same open db, so the lookup and the update share one
                        // connection under the lock.
                        T existmodel = find(infor, db);
                        if (existmodel != null) {
                            String sql = updateSql(existmodel, infor);
                            // db is typed SQLiteDatabase, so this check holds for any non-null db
                            // and the instrumented execSQL is the branch taken.
                            if (db instanceof SQLiteDatabase) {
                                NBSSQLiteInstrumentation.execSQL(db, sql);
                            } else {
                                db.execSQL(sql);
                            }

                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        // Closed on every path, including after a caught SQLException, so each
                        // call opens the database anew.
                        if (db != null)
                            db.close();
                    }
                }
            }
        }
    }

    public final void save(T infor) {
        if (!PatchProxy.proxy(new Object[]{infor}, this, changeQuickRedirect, false, 33169, new Class[]{Object.class}, Void.TYPE).isSupported) {
            synchronized (lock) {
                if (infor != null) {
                    SQLiteDatabase db = null;
                    try {
                        db = dbHelper.getWritableDatabase();
                        // An SQLException from the update or insert is printed and swallowed, so
                        // the caller cannot tell whether the row was written.
                        upsert(infor, db);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        if (db != null)
                            db.close();
                    }
                }
            }
        }
    }

    public final void saveAll(List<T> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 33171, new Class[]{List.class}, Void.TYPE).isSupported) {
            synchronized (lock) {
                // A null or empty list returns before any database is opened.
                if (list != null && list.size() != 0) {
                    SQLiteDatabase db = null;
                    try {
                        db = dbHelper.getWritableDatabase();
                        // One transaction covers all items: if an upsert throws, endTransaction
                        // runs without setTransactionSuccessful, so every write from this call is
                        // rolled back before the outer catch prints the exception.
                        db.beginTransaction();
                        try {
                            for (T t : list) {
                                // Null entries are skipped instead of ending the batch.
                                if (t != null) {
                                    upsert(t, db);
                                }
                            }
                            db.setTransactionSuccessful();
                        } finally {
                            db.endTransaction();
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        if (db != null)
                            db.close();
                    }
                }
            }
        }
    }

    public final List<T> queryAll() {
        List<T> result = null;
        // A patched implementation's list is returned as is, without taking the lock.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33172, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            synchronized (lock) {
                // Created before the query, so a failed query still returns an empty list.
                result = new ArrayList<>();
                Cursor cursor = null;
                SQLiteDatabase db = null;
                try {
                    db =  dbHelper.getWritableDatabase();
                    String sql = querySql();
                    cursor = db instanceof SQLiteDatabase ? NBSSQLiteInstrumentation.rawQuery(db, sql, null) : db.rawQuery(sql, null);
                    // moveToNext from the initial before-first position visits every row; an empty
                    // result leaves the list empty.
                    while(cursor.moveToNext()){
                        result.add(fromCursor(cursor));
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null)
                        cursor.close();
                    if (db != null)
                        db.close();
                }
                return result;
            }
        }
    }

    /**
     * Updates the row when it already exists, inserts it otherwise.
     */
    private void upsert(T infor, SQLiteDatabase db) {
        // Runs on the caller's open db and inside the caller's lock and, for saveAll, its
        // transaction; it neither opens nor closes the database.
        if (!PatchProxy.proxy(new Object[]{infor, db}, this, changeQuickRedirect, false, 33170, new Class[]{Object.class, SQLiteDatabase.class}, Void.TYPE).isSupported) {
            String sql;
            T existmodel = find(infor, db);
            if (existmodel != null) {
                sql = updateSql(existmodel, infor);
                if (db instanceof SQLiteDatabase) {
                    NBSSQLiteInstrumentation.execSQL(db, sql);
                } else {
                    db.execSQL(sql);
                }

                // Returning here keeps the insert below from also running for a row that already
                // exists.
                return;
            }
            sql = insertSql(infor);
            if (db instanceof SQLiteDatabase) {
                NBSSQLiteInstrumentation.execSQL(db, sql);
            } else {
                db.execSQL(sql);
            }

        }
    }

    /**
     * Gives the first row of existsSql mapped through fromCursor, or null when the item or db is
     * null, the query has no rows, or it throws SQLException.
     */
    private T find(T infor, SQLiteDatabase db) {
        T cb = null;
        Cursor cursor = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{infor, db}, this, changeQuickRedirect, false, 33168, new Class[]{Object.class, SQLiteDatabase.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        } else if (infor == null || db == null) {
            return null;
        } else {
            try {
                String existSql = existsSql(infor);
                cursor = db instanceof SQLiteDatabase ? NBSSQLiteInstrumentation.rawQuery(db, existSql, null) : db.rawQuery(existSql, null);
                // moveToFirst is false for an empty result, leaving cb null, which makes upsert
                // insert.
                if (cursor.moveToFirst()) {
                    cb = fromCursor(cursor);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                // Only the cursor is closed; the database belongs to the caller, which keeps using
                // it.
                if (cursor != null) {
                    cursor.close();
                }
            }
            return cb;
        }
    }
}
