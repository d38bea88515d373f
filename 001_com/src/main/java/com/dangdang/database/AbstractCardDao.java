/*
 * Runs deletes against the card table for subclasses that supply the SQL text. deleteCards,
 * deleteCard and deleteByType each take a per-instance lock and get a writable database from the
 * helper. Each then executes the statement or statements built by buildDeleteSql or
 * buildDeleteByTypeSql and closes the database before releasing the lock. Every public method
 * first asks PatchProxy whether a replacement is supported and, if so, returns at once.
 * SQLException is caught and printed, so callers get no signal that a delete failed.
 */
package com.dangdang.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dangdang.model.EntityCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.List;

@NBSInstrumented
public abstract class AbstractCardDao extends BaseDao<EntityCard, CardDbHelper> {

    /**
     * Passed to every PatchProxy.proxy call below; when the proxy reports isSupported, the method
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept alongside the reference handed to BaseDao so the delete methods can open the database
     * directly.
     */
    private CardDbHelper dbHelper;
    /**
     * Guards only the three delete methods of this instance; other DAO instances, even on the same
     * helper, hold their own lock.
     */
    private Object lock = new Object();

    public AbstractCardDao(CardDbHelper dbHelper) {
        super(dbHelper);
        this.dbHelper = dbHelper;
    }

    /**
     * 获得构建删除语句
     */
    public abstract String buildDeleteSql(EntityCard dto);

    /**
     * 获得按类型删除语句
     */
    public abstract String buildDeleteByTypeSql();


    /**
     * 删除多条(给外部调用)
     */
    public final void deleteCards(List<EntityCard> dto) {
        if (PatchProxy.proxy(new Object[]{dto}, this, changeQuickRedirect, false, 33174, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The null/empty check sits inside the lock, so an empty call returns without opening or
        // closing the database.
        synchronized (lock) {
            if (dto == null || dto.size() == 0) {
                return;
            }
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = dbHelper.getWritableDatabase();
                // All deletes run in one transaction. If any execSQL throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally rolls back
                // the deletes already made in this call.
                sqLiteDatabase.beginTransaction();
                try {
                    for (EntityCard cart : dto) {
                        // Null entries are skipped without failing the rest of the batch.
                        if (cart != null) {
                            String sql = buildDeleteSql(cart);
                            // For any non-null database the instanceof test is true, so the
                            // statement goes through NBSSQLiteInstrumentation.execSQL.
                            if(!(sqLiteDatabase instanceof SQLiteDatabase)) {
                                sqLiteDatabase.execSQL(sql);
                            } else {
                                NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
                            }
                        }
                    }
                    sqLiteDatabase.setTransactionSuccessful();
                } finally {
                    sqLiteDatabase.endTransaction();
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                // The database is closed after every call, including failed ones; the next call
                // reopens it through getWritableDatabase.
                if (null != sqLiteDatabase) {
                    sqLiteDatabase.close();
                }
            }
        }
    }


    /**
     * 删除一条(给外部调用)
     */
    public final void deleteCard(EntityCard dto) {
        if (PatchProxy.proxy(new Object[]{dto}, this, changeQuickRedirect, false, 33175, new Class[]{EntityCard.class}, Void.TYPE).isSupported) {
            return;
        }
        synchronized (lock) {
            if (null == dto) {
                return;
            }
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = dbHelper.getWritableDatabase();
                // A single delete runs without a transaction; a SQLException is printed and
                // swallowed.
                String sql = buildDeleteSql(dto);
                if(!(sqLiteDatabase instanceof SQLiteDatabase)) {
                    sqLiteDatabase.execSQL(sql);
                } else {
                    NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (null != sqLiteDatabase) {
                    sqLiteDatabase.close();
                }
            }
        }
    }


    /**
     * 删除当前类型的全部记录
     */
    public final void deleteByType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (lock) {
            SQLiteDatabase sqLiteDatabase = null;
            try {
                sqLiteDatabase = dbHelper.getWritableDatabase();
                // Which rows go depends on the subclass; in CardDao the statement uses the type
                // set through setType.
                String sql = buildDeleteByTypeSql();
                if(!(sqLiteDatabase instanceof SQLiteDatabase)) {
                    sqLiteDatabase.execSQL(sql);
                } else {
                    NBSSQLiteInstrumentation.execSQL(sqLiteDatabase, sql);
                }
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                if (null != sqLiteDatabase) {
                    sqLiteDatabase.close();
                }
            }
        }
    }


}
