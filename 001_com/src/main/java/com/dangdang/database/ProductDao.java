/*
 * Stores coupon records with cid, count and invaluedate columns in the product_list_coupon table
 * by giving BaseDao hand-built SQL strings and a cursor mapping. Callers hold values in a model's
 * id, receiveCount and expireTime fields; query, insert and update copy them into cid, count and
 * invalidDate through toRow before handing the model to findByCid, save or saveOrUpdate. Every
 * string value written into SQL passes through escapeSql, and an empty cid or invalidDate is
 * written as -1. Each SQL builder logs its statement through DebugLog.error.
 */
package com.dangdang.database;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dangdang.buy2.productlist.model.CouponModel;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public final class ProductDao extends BaseDao<CouponModel, ProductCouponDbHelper> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A separate object from BaseDao's private lock: findByCid and deleteByCid hold this one,
     * while save, saveAll, saveOrUpdate and queryAll hold the base class's, so calls from the two
     * groups do not wait on each other.
     */
    private Object lock = new Object();
    /**
     * The same helper passed to super, kept here because BaseDao's field is private.
     */
    private ProductCouponDbHelper dbHelper;

    public ProductDao(ProductCouponDbHelper dbHelper) {
        super(dbHelper);
        this.dbHelper = dbHelper;
    }

    /**
     * Doubles single quotes so a value stays inside its SQL string literal.
     */
    private static String escapeSql(String value) {
        // Example: O'Neil becomes O''Neil; null stays null and, once concatenated, becomes the
        // text null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * @param model model
     * @return String
     * @Description: 判断coupon 是否已经存在在数据库的sql
     */
    private String buildExistsSql(CouponModel model) {
        // For cid A1 the result is select cid,count,invaluedate from product_list_coupon where
        // cid='A1', selecting the same three columns existsCursorToCoupon reads.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33158, new Class[]{CouponModel.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String sql = "";
        StringBuilder builder = new StringBuilder();
        builder.append("select cid,count,invaluedate from " + ProductContract.Coupon.TABLE_NAME);
        builder.append(" where " + ProductContract.Coupon.CID + "='" + escapeSql(model.cid) + "'");
        sql = builder.toString();
        // Logged at error level on every lookup, including each find that save and saveAll
        // perform.
        DebugLog.error("isExistSQL = " + sql);
        return sql;
    }

    @Override
    public final String existsSql(CouponModel model) {
        // Used by BaseDao.find; findByCid calls buildExistsSql directly, so both look rows up with
        // the same SQL.
        return buildExistsSql(model);
    }

    /**
     * @return String
     * @Description: 查询所有的coupon 的sql
     */
    @Override
    public final String querySql() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33160, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String sql = "";
            StringBuilder builder = new StringBuilder();
            builder.append("select cid,count,invaluedate from " + ProductContract.Coupon.TABLE_NAME);
            // Rows come back with the largest count first, and queryAll keeps that order.
            builder.append(" order by " + ProductContract.Coupon.COUNT + " desc ");
            sql = builder.toString();
            DebugLog.error("querySQL = " + sql);
            return sql;
        }
    }

    /**
     * @Description: 转换element
     */
    @Override
    public final CouponModel fromCursor(Cursor cursor) {
        // BaseDao calls this for each row of querySql and for the first row of existsSql; both
        // queries select the three columns read here.
        return existsCursorToCoupon(cursor);
    }

    /**
     * @Description: 查询的转换
     */
    private CouponModel existsCursorToCoupon(Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect, false, 33161, new Class[]{Cursor.class}, CouponModel.class);
        if (result.isSupported) {
            return (CouponModel) result.result;
        } else {
            CouponModel model = new CouponModel();
            // getColumnIndex returns -1 for a column the query did not select, so every query
            // whose rows reach this method must select cid, count and invaluedate.
            model.cid = cursor.getString(cursor.getColumnIndex(ProductContract.Coupon.CID));
            model.count = cursor.getInt(cursor.getColumnIndex(ProductContract.Coupon.COUNT));
            model.invalidDate = cursor.getString(cursor.getColumnIndex(ProductContract.Coupon.INVALIDDATE));
            // RecordTask reads the same row as id, receiveCount and expireTime.
            model.id = model.cid;
            model.receiveCount = model.count;
            model.expireTime = model.invalidDate;
            return model;
        }
    }

    /**
     * @Description: 插入的 sql
     */
    @Override
    public final String insertSql(CouponModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 33159, new Class[]{CouponModel.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String sql = "";
            StringBuilder builder = new StringBuilder();
            builder.append("insert into " + ProductContract.Coupon.TABLE_NAME + "(");
            builder.append(ProductContract.Coupon.CID);
            builder.append("," + ProductContract.Coupon.COUNT);
            builder.append("," + ProductContract.Coupon.INVALIDDATE);
            builder.append(") values ('");
            // An empty or null cid is stored as -1. For cid A1, count 3 and invalidDate X the
            // statement is insert into product_list_coupon(cid,count,invaluedate) values
            // ('A1','3','X'), with count quoted like the strings.
            builder.append(TextUtils.isEmpty(model.cid) ? "-1" : escapeSql(model.cid)).append("','");
            builder.append(model.count).append("','");
            builder.append(TextUtils.isEmpty(model.invalidDate) ? "-1" : escapeSql(model.invalidDate)).append("')");
            sql = builder.toString();
            DebugLog.error("insertSQL = " + sql);
            return sql;
        }
    }

    /**
     * @Description: 更新的sql
     */
    @Override
    public final String updateSql(CouponModel existmodel, CouponModel newmodel) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{existmodel, newmodel}, this, changeQuickRedirect, false, 33162, new Class[]{CouponModel.class, CouponModel.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            String sql = "";
            StringBuilder builder = new StringBuilder();
            builder.append("update " + ProductContract.Coupon.TABLE_NAME + " set ");
            // Only count and invaluedate are set, and the WHERE uses the stored model's cid, so
            // the cid column is never rewritten. For stored cid A1, new count 5 and an empty
            // invalidDate this builds update product_list_coupon set count='5',invaluedate='-1'
            // where cid='A1'.
            builder.append(ProductContract.Coupon.COUNT + "='").append(newmodel.count);
            builder.append("',");
            builder.append(ProductContract.Coupon.INVALIDDATE + "='").append(TextUtils.isEmpty(newmodel.invalidDate) ? "-1" : escapeSql(newmodel.invalidDate));
            builder.append("' where ");
            builder.append(ProductContract.Coupon.CID + "='" + escapeSql(existmodel.cid) + "'");
            sql = builder.toString();
            DebugLog.error("updateSQL = " + sql);
            return sql;
        }
    }


    /**
     * 根据Coupon cid 从数据库查询
     */
    public final CouponModel findByCid(CouponModel coupon) {
        CouponModel cb = null;
        Cursor cursor = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coupon}, this, changeQuickRedirect, false, 33163, new Class[]{CouponModel.class}, CouponModel.class);
        if (result.isSupported) {
            return (CouponModel) result.result;
        } else {
            synchronized (lock) {
                // A null coupon or an empty cid returns null without opening the database.
                if (coupon != null && !TextUtils.isEmpty(coupon.cid)) {
                    try {
                        SQLiteDatabase db = dbHelper.getWritableDatabase();
                        String sql = buildExistsSql(coupon);
                        cursor = db instanceof SQLiteDatabase ? NBSSQLiteInstrumentation.rawQuery(db, sql, null) : db.rawQuery(sql, null);
                        // Only the first matching row is mapped; further rows with the same cid
                        // are ignored.
                        if (cursor.moveToFirst()) {
                            cb = existsCursorToCoupon(cursor);
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                // Also null when no row matches or the query threw an SQLException.
                return cb;
            }
        }
    }

    /**
     * 删除数据
     */
    public final void deleteByCid(String cid) {
        if (!PatchProxy.proxy(new Object[]{cid}, this, changeQuickRedirect, false, 33164, new Class[]{String.class}, Void.TYPE).isSupported) {
            synchronized (lock) {
                // An empty or null cid deletes nothing and opens no database; otherwise every row
                // with that cid is removed.
                if (!TextUtils.isEmpty(cid)) {
                    SQLiteDatabase db = null;
                    try {
                        db = dbHelper.getWritableDatabase();
                        String sql = deleteSql(cid);
                        if (db instanceof SQLiteDatabase) {
                            NBSSQLiteInstrumentation.execSQL(db, sql);
                        } else {
                            db.execSQL(sql);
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

    /**
     * @param cid cid
     * @return String
     * @Description: 删除的 sql
     */
    private String deleteSql(String cid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cid}, this, changeQuickRedirect, false, 33165, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            StringBuilder builder = new StringBuilder();
            // For cid A1 this builds delete  from product_list_coupon where cid='A1'; SQLite
            // ignores the doubled space.
            builder.append("delete ").append(" from " + ProductContract.Coupon.TABLE_NAME + " where ");
            builder.append(ProductContract.Coupon.CID).append("='").append(escapeSql(cid)).append("'");
            String deleteSQL = builder.toString();
            DebugLog.error("deleteSQL = " + deleteSQL);
            return deleteSQL;
        }
    }


    /**
     * Copies RecordTask's id, receiveCount and expireTime into the stored columns' fields.
     */
    private static CouponModel toRow(CouponModel model) {
        // Mutates and returns the caller's own object, so after query, insert or update the passed
        // coupon also carries the copied cid, count and invalidDate.
        model.cid = model.id;
        model.count = model.receiveCount;
        model.invalidDate = model.expireTime;
        return model;
    }

    /**
     * The stored row for the coupon's id, or null.
     */
    public final CouponModel query(CouponModel coupon) {
        // Because toRow sets cid from id, a null coupon or one with an empty id yields null.
        return coupon == null ? null : findByCid(toRow(coupon));
    }

    public final void insert(CouponModel coupon) {
        if (coupon != null) {
            // save inserts when no row has this id and otherwise rewrites its count and
            // invaluedate.
            save(toRow(coupon));
        }
    }

    public final void update(CouponModel coupon) {
        if (coupon != null) {
            // Goes through saveOrUpdate, so an id with no stored row stays unstored; only insert
            // creates rows.
            saveOrUpdate(toRow(coupon));
        }
    }

    public final void deleteById(String id) {
        // The id is matched against the cid column, as toRow stores it there.
        deleteByCid(id);
    }

    /**
     * Table and column names shared by every SQL builder and by existsCursorToCoupon, so a rename
     * here changes the SQL and the cursor lookups together.
     */
    private static final class ProductContract {

        static final class Coupon {
            static final String TABLE_NAME = "product_list_coupon";
            static final String CID = "cid";
            static final String COUNT = "count";
            static final String INVALIDDATE = "invaluedate";
        }
    }
}
