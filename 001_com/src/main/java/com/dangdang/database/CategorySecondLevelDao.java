/*
 * Builds the SQL strings and the row mapping for the commoncategory table, which stores category
 * entries with a use count and a last-used time. Strings are built by concatenation, with text
 * values passed through escapeSql, and each is logged via AppLogger.error before being returned.
 * querySql lists the top rows, existSql looks a category up by title, insertSql adds one with
 * count 1, and updateSql bumps a title's count and time. readCategory turns a cursor row into a
 * CategorySecondLevelInfo.
 */
package com.dangdang.database;

import android.database.Cursor;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.model.CategorySecondLevelInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CategorySecondLevelDao extends BaseDao {
    public static ChangeQuickRedirect patchRedirect;

    public CategorySecondLevelDao(CommonCategoryDbHelper dbHelper) {
        super(dbHelper);
    }

    /** Doubles single quotes so a value can sit inside a quoted SQL literal; null stays null. */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public final String querySql() {
        // A supported PatchProxy result replaces the method's return value; the same check opens
        // every method here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 38450, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Returns highest count first, with newer time breaking ties, capped at 30 rows: counts 5,
        // 5, 2 with times 900, 700, 800 come back as (5,900), (5,700), (2,800).
        String s = "select cid,title,link,icon_path,sb_link_others,style_type,count from commoncategory order by count desc,time desc limit 30";
        AppLogger.error("querySQL = " + s);
        return s;
    }

    @Override
    public final Object readCategory(Cursor cursor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, patchRedirect, false, 38451, new Class[]{Cursor.class}, CategorySecondLevelInfo.class);
        if (proxy.isSupported) {
            return (CategorySecondLevelInfo) proxy.result;
        }
        CategorySecondLevelInfo info = new CategorySecondLevelInfo();
        // Columns are looked up by name, so the cursor must carry all seven columns that querySql
        // and existSql select, in any order.
        info.cid = cursor.getString(cursor.getColumnIndex("cid"));
        info.title = cursor.getString(cursor.getColumnIndex("title"));
        info.link = cursor.getString(cursor.getColumnIndex("link"));
        info.icon_path = cursor.getString(cursor.getColumnIndex("icon_path"));
        info.sb_link_others = cursor.getString(cursor.getColumnIndex("sb_link_others"));
        info.style_type = cursor.getInt(cursor.getColumnIndex("style_type"));
        info.count = cursor.getInt(cursor.getColumnIndex("count"));
        return info;
    }

    @Override
    public final String existSql(Object category) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{(CategorySecondLevelInfo) category}, this, patchRedirect, false, 38448, new Class[]{CategorySecondLevelInfo.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // Selects the same seven columns as querySql, keyed on title alone. The title is escaped,
        // so "Kids' Books" becomes 'Kids'' Books' inside the literal.
        sb.append("select cid,title,link,icon_path").append(",sb_link_others,style_type,count from commoncategory").append(" where title='").append(escapeSql(((CategorySecondLevelInfo) category).title)).append("'");
        AppLogger.error("isExistSQL = " + sb.toString());
        return sb.toString();
    }

    @Override
    public final String insertSql(Object category) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{(CategorySecondLevelInfo) category}, this, patchRedirect, false, 38449, new Class[]{CategorySecondLevelInfo.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // New rows start with count 1 and the current epoch milliseconds as time. A null or empty
        // text field is stored as the literal -1, so a missing cid becomes '-1'. style_type is
        // written as a quoted number, which SQLite's INTEGER affinity stores as an integer.
        sb.append("insert into commoncategory(time,count,cid").append(",title,link,icon_path,sb_link_others").append(",style_type) values ('").append(System.currentTimeMillis()).append("',1,'").append(TextUtils.isEmpty(((CategorySecondLevelInfo) category).cid) ? "-1" : escapeSql(((CategorySecondLevelInfo) category).cid)).append("','").append(TextUtils.isEmpty(((CategorySecondLevelInfo) category).title) ? "-1" : escapeSql(((CategorySecondLevelInfo) category).title)).append("','").append(TextUtils.isEmpty(((CategorySecondLevelInfo) category).link) ? "-1" : escapeSql(((CategorySecondLevelInfo) category).link)).append("','").append(TextUtils.isEmpty(((CategorySecondLevelInfo) category).icon_path) ? "-1" : escapeSql(((CategorySecondLevelInfo) category).icon_path)).append("','").append(TextUtils.isEmpty(((CategorySecondLevelInfo) category).sb_link_others) ? "-1" : escapeSql(((CategorySecondLevelInfo) category).sb_link_others)).append("','").append(((CategorySecondLevelInfo) category).style_type).append("')");
        AppLogger.error("insertSQL = " + sb.toString());
        return sb.toString();
    }

    @Override
    public final String updateSql(Object category, Object category1) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{(CategorySecondLevelInfo) category, (CategorySecondLevelInfo) category1}, this, patchRedirect, false, 38452, new Class[]{CategorySecondLevelInfo.class, CategorySecondLevelInfo.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder();
        // The new count is one more than the count on the passed-in category, so that object must
        // carry the stored value: a row read with count 4 is written back as 5. Resetting time to
        // now lifts the row among equal counts in querySql. Every row sharing the title is
        // updated.
        sb.append("update commoncategory set count='").append(((CategorySecondLevelInfo) category).count + 1).append("',time='").append(System.currentTimeMillis()).append("' where title='").append(escapeSql(((CategorySecondLevelInfo) category).title)).append("'");
        AppLogger.error("updateSQL = " + sb.toString());
        return sb.toString();
    }
}
