/*
 * Provides the shared pieces that shelf-book data access classes build on: a DatabaseHelper taken
 * from getInstance, and static helpers that turn a ShelfBaseBook into ContentValues, fill one from
 * a query row, and attach its group from a second query. A subclass runs its SQL through helper,
 * maps each row with these helpers, and releases resources with closeCursor and closeDatabase,
 * neither of which throws.
 */
package com.dangdang.reader.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.dangdang.reader.common.data.GroupType;
import com.dangdang.reader.common.data.ShelfBaseBook;

import org.json.JSONObject;

public abstract class ShelfBookDao {

    public ShelfBookDao(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    protected DatabaseHelper helper;

    /**
     * Only six columns are written. _id, group_id and the expcolumn fields are not set, so an
     * insert leaves them to the table defaults and an update leaves them unchanged.
     */
    protected static ContentValues toContentValues(ShelfBaseBook shelfBook) {
        ContentValues values = new ContentValues();
        values.put("book_id", shelfBook.getMediaId());
        values.put("book_name", shelfBook.getTitle());
        values.put("book_json", shelfBook.getBookJson());
        values.put("user_id", shelfBook.getUserId());
        values.put("user_name", shelfBook.getUserName());
        values.put("author", shelfBook.getAuthorPenname());
        return values;
    }

    /**
     * Returns the parsed book_json so the caller can read more fields, or null when it does not
     * parse. Every column named here must be in the query result, because a missing one gives
     * index -1.
     */
    protected static JSONObject fillBookFromCursor(Cursor cursor, ShelfBaseBook shelfBook) {
        shelfBook.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        String id = cursor.getString(cursor.getColumnIndex("book_id"));
        shelfBook.setMediaId(id);
        shelfBook.setAuthorPenname(cursor.getString(cursor.getColumnIndex("author")));
        String bookJson = cursor.getString(cursor.getColumnIndex("book_json"));
        shelfBook.setBookJson(bookJson);
        String title = cursor.getString(cursor.getColumnIndex("book_name"));
        JSONObject bookInfo;
        try {
            // A malformed book_json ends up in the catch, which keeps the column title and leaves
            // size, sale id and description unset.
            bookInfo = new JSONObject(bookJson);
            shelfBook.setBookSize(bookInfo.optLong("bookSize", 0));
            shelfBook.setSaleId(bookInfo.optString("saleid", ""));
            shelfBook.setDescs(bookInfo.optString("desc", ""));

            // The JSON's bookName is used only when the book_name column is null or empty; for
            // example, an empty book_name with {"bookName":"X"} gives the title X.
            if (title == null || title.length() == 0) {
                title = bookInfo.optString("bookName", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            bookInfo = null;
        }
        shelfBook.setTitle(title);
        shelfBook.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
        shelfBook.setUserName(cursor.getString(cursor.getColumnIndex("user_name")));
        shelfBook.setExpColumn1(cursor.getString(cursor.getColumnIndex("expcolumn1")));
        shelfBook.setExpColumn2(cursor.getString(cursor.getColumnIndex("expcolumn2")));
        shelfBook.setExpColumn3(cursor.getString(cursor.getColumnIndex("expcolumn3")));

        // Only the group id is set here. loadCategoryIntoBook sets a full GroupType and replaces
        // this one.
        GroupType groupType = new GroupType();
        groupType.setId(cursor.getInt(cursor.getColumnIndex("group_id")));
        shelfBook.setGroupType(groupType);

        return bookInfo;
    }

    /**
     * Takes the first row of the caller's query as the book's group. With no row, an empty
     * GroupType is used, so the book always ends up with a non-null group.
     */
    protected static void loadCategoryIntoBook(SQLiteDatabase db, String sql, ShelfBaseBook shelfBook) throws SQLException {
        GroupType groupType = null;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.moveToFirst()) {
            groupType = toGroupType(cursor);
        }
        // The cursor is closed before the fallback, whether or not a row was found.
        closeCursor(cursor);

        if (groupType == null) {
            groupType = new GroupType();
        }
        shelfBook.setCategorys(groupType.getName());
        shelfBook.setGroupType(groupType);
    }

    /**
     * Reads the current row, which must have _id, name and create_time columns.
     */
    protected static GroupType toGroupType(Cursor cursor) {
        GroupType groupType = new GroupType();
        groupType.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        groupType.setName(cursor.getString(cursor.getColumnIndex("name")));
        groupType.setCreateTime(cursor.getLong(cursor.getColumnIndex("create_time")));
        return groupType;
    }

    /**
     * 关闭指定的cursor
     */
    protected static void closeCursor(Cursor cursor) {
        // Exceptions are printed rather than thrown, so this can sit in a finally block without
        // hiding an earlier exception.
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭指定的数据库
     */
    protected final void closeDatabase(SQLiteDatabase db) {
        // Closing goes through helper.closeSqlite rather than db.close, and nothing happens when
        // helper is null.
        try {
            if (helper != null) {
                helper.closeSqlite(db);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
