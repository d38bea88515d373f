/*
 * Builds the SQL strings and the row mapping for the commoncategory table, which keeps a use count
 * and a timestamp for each category entry, identified by its title. existsSql finds a row by
 * title, updateSql raises that title's count and refreshes its time, and insertSql starts a new
 * row at count 1. querySql and fromCursor read the most-counted entries back as
 * CategorySecondLevelInfo objects. Every statement is logged through DebugLog.error before it is
 * returned.
 */
package com.dangdang.database;

import android.database.Cursor;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.CategorySecondLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CommonCategoryDao extends BaseDao {
    public static ChangeQuickRedirect quickRedirect;

    public CommonCategoryDao(CommonCategoryDbHelper helper) {
        super(helper);
    }

    @Override
    public final String querySql() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33152, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("select cid,title,link,icon_path");
        builder.append(",sb_link_others,style_type,count from commoncategory");
        // Returns at most 30 rows, highest count first. Equal counts are ordered by the newest
        // time, the millisecond stamp written by insertSql and updateSql.
        builder.append(" order by count desc,time desc limit 30");
        DebugLog.error("querySQL = " + builder.toString());
        return builder.toString();
    }

    @Override
    public final Object fromCursor(Cursor cursor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cursor}, this, quickRedirect, false, 33153, new Class[]{Cursor.class}, CategorySecondLevelInfo.class);
        if (result.isSupported) {
            return (CategorySecondLevelInfo) result.result;
        }
        CategorySecondLevelInfo item = new CategorySecondLevelInfo();
        // Every column read here must be in the select list of querySql and existsSql,
        // otherwise getColumnIndex returns -1.
        item.cid = cursor.getString(cursor.getColumnIndex("cid"));
        item.title = cursor.getString(cursor.getColumnIndex("title"));
        item.link = cursor.getString(cursor.getColumnIndex("link"));
        item.icon_path = cursor.getString(cursor.getColumnIndex("icon_path"));
        item.sb_link_others = cursor.getString(cursor.getColumnIndex("sb_link_others"));
        item.style_type = cursor.getInt(cursor.getColumnIndex("style_type"));
        item.count = cursor.getInt(cursor.getColumnIndex("count"));
        return item;
    }

    @Override
    public final String insertSql(Object o) {
        CategorySecondLevelInfo item = (CategorySecondLevelInfo) o;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, 33151, new Class[]{CategorySecondLevelInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("insert into commoncategory(time,count,cid");
        builder.append(",title,link,icon_path,sb_link_others");
        builder.append(",style_type) values ('");
        // time holds milliseconds since the epoch and is quoted like every other value.
        builder.append(System.currentTimeMillis());
        // A new row starts with count 1, and updateSql raises it later.
        builder.append("',1,'");
        // A null or empty field is stored as the string -1. Other values go through escapeSql so
        // that quotes inside them stay part of the literal.
        builder.append(TextUtils.isEmpty(item.cid) ? "-1" : escapeSql(item.cid));
        builder.append("','");
        builder.append(TextUtils.isEmpty(item.title) ? "-1" : escapeSql(item.title));
        builder.append("','");
        builder.append(TextUtils.isEmpty(item.link) ? "-1" : escapeSql(item.link));
        builder.append("','");
        builder.append(TextUtils.isEmpty(item.icon_path) ? "-1" : escapeSql(item.icon_path));
        builder.append("','");
        builder.append(TextUtils.isEmpty(item.sb_link_others) ? "-1" : escapeSql(item.sb_link_others));
        builder.append("','");
        // style_type is an int, written between quotes like the text columns.
        builder.append(item.style_type);
        builder.append("')");
        DebugLog.error("insertSQL = " + builder.toString());
        return builder.toString();
    }

    @Override
    public final String updateSql(Object o, Object item) {
        CategorySecondLevelInfo newItem = (CategorySecondLevelInfo) o;
        CategorySecondLevelInfo oldItem = (CategorySecondLevelInfo) item;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{newItem, oldItem}, this, quickRedirect, false, 33154, new Class[]{CategorySecondLevelInfo.class, CategorySecondLevelInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("update commoncategory set count='");
        // The new count is one more than the count held by the first argument; it is not read from
        // the table. An object with count 4 stores '5', so the caller must pass an object whose
        // count matches the stored row.
        builder.append(newItem.count + 1);
        builder.append("',time='");
        builder.append(System.currentTimeMillis());
        // Rows are matched by title alone, so every row with that title is updated and cid is not
        // checked.
        builder.append("' where title='");
        builder.append(escapeSql(newItem.title));
        builder.append("'");
        DebugLog.error("updateSQL = " + builder.toString());
        return builder.toString();
    }

    @Override
    public final String existsSql(Object o) {
        CategorySecondLevelInfo item = (CategorySecondLevelInfo) o;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, quickRedirect, false, 33150, new Class[]{CategorySecondLevelInfo.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("select cid,title,link,icon_path");
        builder.append(",sb_link_others,style_type,count from commoncategory");
        // Uses the same title-only match as updateSql's where clause.
        builder.append(" where title='");
        builder.append(escapeSql(item.title));
        builder.append("'");
        DebugLog.error("isExistSQL = " + builder.toString());
        return builder.toString();
    }

    // 转义单引号，使值可安全放入 SQL 字符串字面量中
    private static String escapeSql(String value) {
        // Example: O'Brien becomes O''Brien, and null is returned as null.
        return value == null ? null : value.replace("'", "''");
    }
}
