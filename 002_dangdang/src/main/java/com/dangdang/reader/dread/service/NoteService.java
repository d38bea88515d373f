/*
 * Reads one book's notes the same way the bookmark service reads marks: a query filtered by
 * product id and bought flag, each row mapped to NoteData, and the cursor and database closed in
 * finally. The method is synchronized, so queries on one service never overlap.
 */
package com.dangdang.reader.dread.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dangdang.reader.dread.data.NoteData;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's notes and underlines (the booknote table of the reader's database), by product and by
 * whether the book was bought.
 */
public class NoteService extends DbServiceBase {

	public NoteService(Context context) {
		super(context);
	}

	/** The book's notes, newest first. */
	public synchronized List<NoteData> getBookNoteListByBookId(String productId, int isBought) {
		List<NoteData> notes = new ArrayList<NoteData>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM booknote WHERE productid = ? AND isbought = ? ORDER BY notetime DESC",
					new String[] { productId, String.valueOf(isBought) });
			while (cursor.moveToNext()) {
				NoteData note = new NoteData();
				note.id = cursor.getInt(cursor.getColumnIndex("_id"));
				note.productId = cursor.getString(cursor.getColumnIndex("productid"));
				note.isBought = cursor.getInt(cursor.getColumnIndex("isbought"));
				note.chapterName = cursor.getString(cursor.getColumnIndex("chaptername"));
				note.chapterIndex = cursor.getInt(cursor.getColumnIndex("chapterindex"));
				// The start and end element indexes together mark the underlined span within the
				// chapter; sourcetext is the text that was underlined and notetext is what the
				// reader wrote.
				note.startElementIndex = cursor.getInt(cursor.getColumnIndex("startelementindex"));
				note.endElementIndex = cursor.getInt(cursor.getColumnIndex("endelementindex"));
				note.sourceText = cursor.getString(cursor.getColumnIndex("sourcetext"));
				note.noteText = cursor.getString(cursor.getColumnIndex("notetext"));
				note.noteTime = cursor.getLong(cursor.getColumnIndex("notetime"));
				notes.add(note);
			}
		} catch (Exception e) {
			// Errors are swallowed: the caller gets whatever notes were read before the failure,
			// or an empty list.
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
			// Closing here means each call reopens the database through the helper.
			closeSqliteDb(db);
		}
		return notes;
	}
}
