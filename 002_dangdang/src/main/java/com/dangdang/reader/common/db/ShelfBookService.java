/*
 * Shelf book storage over DatabaseHelper's shelf and group tables. A read takes a book's columns
 * from its row, unpacks the rest from the row's json with fillFromJson and adds the group row by
 * id. A save packs those fields with toJson, then updates the row with the book's media id or
 * inserts one. saveBookKey chains both, so storing a key rewrites the whole book.
 */
package com.dangdang.reader.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.dangdang.reader.common.data.GroupType;
import com.dangdang.reader.common.data.ShelfBook;

import org.json.JSONObject;

/**
 * Reads and writes the shelf's books. What has no column of its own is kept in the book's json.
 */
public final class ShelfBookService extends ShelfBookDao {
	private static ShelfBookService instance;

	public static synchronized ShelfBookService getInstance(Context context) {
		if (instance == null) {
			instance = new ShelfBookService(context.getApplicationContext());
		}
		return instance;
	}

	private ShelfBookService(Context context) {
		super(context);
	}

	/** Returns null when no book has this id. */
	public ShelfBook getShelfBookById(String bookId) {
		SQLiteDatabase db = null;
		Cursor cursor = null;
		ShelfBook book = null;
		try {
			db = helper.getReadableDatabase();
			cursor = db.query(DatabaseHelper.TABLE_SHELF_BOOK, null, "book_id = ?", new String[] { bookId }, null,
					null, null);
			if (cursor != null && cursor.moveToFirst()) {
				book = new ShelfBook();
				// The json it returns may be null, in which case only the column values are set.
				JSONObject json = fillBookFromCursor(cursor, book);
				if (json != null) {
					fillFromJson(json, book);
				}
				// The id comes from the book's group as filled from the row; copying it to groupId
				// lets a later saveOneBook write it back to group_id.
				int groupId = book.getGroupType().getId();
				book.setGroupId(groupId);
				Cursor groupCursor = db.query(DatabaseHelper.TABLE_GROUP, new String[] { "_id", "name", "create_time" },
						"_id = ?", new String[] { String.valueOf(groupId) }, null, null, null);
				if (groupCursor != null && groupCursor.moveToFirst()) {
					GroupType groupType = toGroupType(groupCursor);
					book.setGroupType(groupType);
					// When no group row matches, the book keeps its group as read and categorys is
					// left unchanged.
					book.setCategorys(groupType.getName());
				}
				closeCursor(groupCursor);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			closeDatabase(db);
		}
		return book;
	}

	/** Inserts the book, or replaces the row of the same book id. */
	public boolean saveOneBook(ShelfBook book) {
		SQLiteDatabase db = null;
		try {
			// bookJson is refreshed first, so the values built from the book carry the current
			// json.
			book.setBookJson(toJson(book).toString());
			db = helper.getWritableDatabase();
			ContentValues values = toContentValues(book);
			values.put("group_id", book.getGroupId());
			// The update runs first. Zero rows means the media id has no row yet; the insert then
			// decides the result, and -1 means the insert failed.
			int rows = db.update(DatabaseHelper.TABLE_SHELF_BOOK, values, "book_id = ?",
					new String[] { book.getMediaId() });
			if (rows <= 0) {
				return db.insert(DatabaseHelper.TABLE_SHELF_BOOK, null, values) != -1;
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			closeDatabase(db);
		}
	}

	/**
	 * Keeps the book's key and reading rights; a book not on the shelf yet gets its row when
	 * addIfMissing is set, else false is returned.
	 */
	public boolean saveBookKey(String bookId, String key, ShelfBook.TryOrFull tryOrFull, boolean addIfMissing) {
		ShelfBook book = getShelfBookById(bookId);
		if (book == null) {
			if (!addIfMissing) {
				return false;
			}
			book = new ShelfBook();
			book.setMediaId(bookId);
			book.setSaleId(bookId);
			book.setLastTime(System.currentTimeMillis());
		}
		// Kept as the key's UTF-8 bytes; toJson stores them as one-line Base64 text.
		book.setBookKey(key.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		book.setTryOrFull(tryOrFull);
		return saveOneBook(book);
	}

	private static JSONObject toJson(ShelfBook book) throws Exception {
		// Building on the stored json keeps keys this method does not write, such as totalTime.
		// With Android's org.json, putting a null value removes its key.
		JSONObject json = book.getBookJson() == null ? new JSONObject() : new JSONObject(book.getBookJson());
		json.put("bookSize", book.getBookSize());
		json.put("saleid", book.getSaleId());
		json.put("desc", book.getDescs());
		json.put("bookName", book.getTitle());
		json.put("bookDir", book.getBookDir());
		json.put("coverPic", book.getCoverPic());
		json.put("bookFinish", book.getBookFinish());
		json.put("tryOrFull", book.getTryOrFull().name());
		json.put("bookType", book.getBookType().name());
		json.put("lastTime", book.getLastTime());
		json.put("categorys", book.getCategorys());
		json.put("readProgress", book.getReadProgress());
		if (book.getBookKey() != null) {
			json.put("bookKey", Base64.encodeToString(book.getBookKey(), Base64.NO_WRAP));
		}
		return json;
	}

	private static void fillFromJson(JSONObject json, ShelfBook book) {
		book.setBookDir(json.optString("bookDir", null));
		book.setCoverPic(json.optString("coverPic", null));
		book.setBookFinish(json.optInt("bookFinish", 0));
		// valueOf throws on a name outside the enum. Inside getShelfBookById that exception is
		// caught and printed, and the book comes back with what was filled so far.
		book.setTryOrFull(ShelfBook.TryOrFull.valueOf(json.optString("tryOrFull", ShelfBook.TryOrFull.TRY.name())));
		book.setBookType(ShelfBook.BookType.valueOf(
				json.optString("bookType", ShelfBook.BookType.BOOK_TYPE_NOT_NOVEL.name())));
		book.setLastTime(json.optLong("lastTime", 0));
		book.setReadProgress(json.optString("readProgress", null));
		book.setTotalTime(json.optString("totalTime", null));
		String key = json.optString("bookKey", null);
		// With no bookKey in the json the book keeps the key it had; otherwise the Base64 text is
		// decoded back into the bytes saveBookKey stored.
		if (key != null) {
			book.setBookKey(Base64.decode(key, Base64.NO_WRAP));
		}
	}
}
