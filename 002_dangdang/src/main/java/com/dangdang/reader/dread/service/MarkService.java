/*
 * Reads one book's bookmarks: a query filtered by product id and bought flag, rows mapped field by
 * field to BookmarkData, and the cursor and database closed in finally. The method is
 * synchronized, so calls on one service run one at a time.
 */
package com.dangdang.reader.dread.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dangdang.reader.dread.data.BookmarkData;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's bookmarks (the bookmark table of the reader's database), by product and by whether the
 * book was bought (the trial's marks are kept apart).
 */
public class MarkService extends DbServiceBase {

	public MarkService(Context context) {
		super(context);
	}

	/** The book's bookmarks, newest first. */
	public synchronized List<BookmarkData> getBookMarkList(String productId, int isBought) {
		List<BookmarkData> marks = new ArrayList<BookmarkData>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM bookmark WHERE productid = ? AND isbought = ? ORDER BY marktime DESC",
					new String[] { productId, String.valueOf(isBought) });
			while (cursor.moveToNext()) {
				BookmarkData mark = new BookmarkData();
				// Columns are found by name, so the order SELECT * returns them in doesn't matter.
				mark.id = cursor.getInt(cursor.getColumnIndex("_id"));
				mark.productId = cursor.getString(cursor.getColumnIndex("productid"));
				mark.isBought = cursor.getInt(cursor.getColumnIndex("isbought"));
				mark.chapterName = cursor.getString(cursor.getColumnIndex("chaptername"));
				mark.chapterIndex = cursor.getInt(cursor.getColumnIndex("chapterindex"));
				mark.elementIndex = cursor.getInt(cursor.getColumnIndex("elementindex"));
				mark.markText = cursor.getString(cursor.getColumnIndex("marktext"));
				mark.markTime = cursor.getLong(cursor.getColumnIndex("marktime"));
				marks.add(mark);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			// The database is closed after each call; the next call's getReadableDatabase opens it
			// again.
			closeSqliteDb(db);
		}
		return marks;
	}
}
