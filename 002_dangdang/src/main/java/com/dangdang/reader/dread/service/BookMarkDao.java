/*
 * Stores and reads page bookmarks per book in the pdfmarks table, keyed by pid and pageindex.
 * Saving, deleting and renaming raise a shared change flag, and reading a full list or page set
 * lowers it, so callers can poll isChange to decide whether to reload. Every data method is
 * synchronized on the instance, takes a database from dbHelper and passes it to closeSqliteDb in
 * finally. Errors are printed and swallowed: save returns nothing, delete and update return false,
 * checkExist returns false, and the readers return whatever they had gathered.
 */
package com.dangdang.reader.dread.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dangdang.reader.dread.data.BookMarkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BookMarkDao extends DbServiceBase {
    /**
     * Save, delete and update set this flag. A complete list or set read clears it, so isChange reports
     * writes made since the last full read.
     */
    private AtomicBoolean changeFlag = new AtomicBoolean(false);

    public BookMarkDao(Context context) {
        super(context);
    }

    /**
     * Inserts a new row without looking for an existing one for the same pid and page, writes
     * expcolumn1 as "1" and marktime as the current epoch milliseconds, and raises the flag only
     * if the insert did not throw.
     */
    public final synchronized void saveBookMark(String pid, int pageIndex, String markText) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            String sql = "INSERT INTO pdfmarks (pid, pageindex, expcolumn1, marktime, marktext) values (?,?,?,?,?)";
            db.execSQL(sql, new Object[]{pid, String.valueOf(pageIndex), String.valueOf(1),
                    System.currentTimeMillis(), markText});
            markChanged();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            closeSqliteDb(db);
        }
    }

    /**
     * Removes every row for the pid and page, whatever its expcolumn1, and returns true whenever
     * the statement ran without an exception, even if no row matched.
     */
    public final synchronized boolean deleteBookMark(String pid, int pageIndex) {
        boolean flag = true;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            String sql = " DELETE FROM pdfmarks where pid = ? and pageindex = ?";
            db.execSQL(sql, new Object[]{pid, String.valueOf(pageIndex)});
            markChanged();
        }
        catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        finally {
            closeSqliteDb(db);
        }
        return flag;
    }

    /**
     * Sets chaptername on every row for the pid and page; as with delete, true only means the
     * statement did not throw.
     */
    public final synchronized boolean updateBookMark(String pid, int pageIndex, String pageTitle) {
        boolean flag = true;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        try {
            String sql = "update pdfmarks set chaptername =? where pid = ? and pageindex = ?";
            db.execSQL(sql, new Object[]{pageTitle, pid, String.valueOf(pageIndex)});
            markChanged();
        }
        catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        finally {
            closeSqliteDb(db);
        }
        return flag;
    }

    /**
     * True if at least one row for the pid and page has an expcolumn1 other than "3"; rows written
     * by saveBookMark carry "1", so they count.
     */
    public final synchronized boolean checkExist(String pid, int pageIndex) {
        boolean flag = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM pdfmarks WHERE pid = ? AND expcolumn1 != ? AND pageindex = ?";
            cursor = db.rawQuery(sql, new String[] { pid, String.valueOf(3), String.valueOf(pageIndex) });
            if (cursor != null) {
                flag = cursor.getCount() > 0;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            closeCursor(cursor);
            closeSqliteDb(db);
        }
        return flag;
    }

    /**
     * Returns rows in ascending page order and leaves out rows whose expcolumn1 is "3", the same
     * filter checkExist uses; each column is looked up by name for every row.
     */
    public final synchronized ArrayList<BookMarkInfo> getBookMarkList(String pid) {
        ArrayList<BookMarkInfo> items = new ArrayList<BookMarkInfo>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "SELECT * FROM pdfmarks WHERE pid = ?  AND expcolumn1!= ? ORDER BY pageindex ASC";
            cursor = db.rawQuery(sql, new String[] { pid, String.valueOf(3) });
            // If the query or a column lookup throws, the catch keeps the rows read so far and
            // leaves the change flag set.
            while (cursor.moveToNext()) {
                BookMarkInfo item = new BookMarkInfo();
                item.id = cursor.getInt(cursor.getColumnIndex("_id"));
                item.pid = cursor.getString(cursor.getColumnIndex("pid"));
                item.isBought = cursor.getInt(cursor.getColumnIndex("isbought"));
                item.bookPath = cursor.getString(cursor.getColumnIndex("bookpath"));
                item.chapterIndex = cursor.getInt(cursor.getColumnIndex("chapterindex"));
                item.elementIndex = cursor.getInt(cursor.getColumnIndex("elementindex"));
                item.markText = cursor.getString(cursor.getColumnIndex("marktext"));
                item.markTime = cursor.getLong(cursor.getColumnIndex("marktime"));
                item.chapterName = cursor.getString(cursor.getColumnIndex("chaptername"));
                item.expColumn1 = cursor.getString(cursor.getColumnIndex("expcolumn1"));
                item.expColumn2 = cursor.getString(cursor.getColumnIndex("expcolumn2"));
                item.expColumn3 = cursor.getString(cursor.getColumnIndex("expcolumn3"));
                item.pageIndex = cursor.getInt(cursor.getColumnIndex("pageindex"));
                item.rearrangement = cursor.getInt(cursor.getColumnIndex("rearrangement"));
                items.add(item);
            }
            // Cleared only after the whole cursor has been read, so a failed read keeps isChange
            // true.
            clearChanged();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            closeCursor(cursor);
            closeSqliteDb(db);
        }
        return items;
    }

    /**
     * Unlike the list query, this one has no expcolumn1 filter, so it also returns pages whose
     * rows carry "3"; several rows for one page become a single entry.
     */
    public final synchronized HashSet<Integer> getBookMarkSet(String pid) {
        HashSet<Integer> set = new HashSet<Integer>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "SELECT pageindex FROM pdfmarks WHERE pid = ?";
            cursor = db.rawQuery(sql, new String[] { pid });
            int column;
            while (cursor.moveToNext()) {
                column = cursor.getInt(cursor.getColumnIndex("pageindex"));
                set.add(column);
            }
            clearChanged();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            closeCursor(cursor);
            closeSqliteDb(db);
        }
        return set;
    }

    private void markChanged() {
        changeFlag.set(true);
    }


    private void clearChanged() {
        changeFlag.set(false);
    }

    /**
     * Not synchronized, so callers can poll it while another thread holds the DAO lock; the
     * AtomicBoolean makes the latest write visible.
     */
    public final boolean isChange() {
        return changeFlag.get();
    }
}
