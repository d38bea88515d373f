/*
 * Each service builds its own helper over the file "ddread.db" at schema version 2. A fresh
 * database gets the pdfmarks table and the two book tables, while an upgrade only adds the book
 * tables that are missing. The closing helpers check their argument first, so finally blocks can
 * call them whatever state the try reached.
 */
package com.dangdang.reader.dread.service;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base of the reader's table services: the reader's own database (the pictures' and PDFs' page
 * marks, a book's bookmarks and notes) and the closing helpers.
 */
public abstract class DbServiceBase {
	protected final SQLiteOpenHelper dbHelper;

	protected DbServiceBase(Context context) {
		// Using the application context keeps the helper from holding on to an Activity.
		dbHelper = new ReadDbHelper(context.getApplicationContext());
	}

	/**
	 * A null or already closed database is skipped.
	 */
	protected final void closeSqliteDb(SQLiteDatabase db) {
		if (db != null && db.isOpen()) {
			db.close();
		}
	}

	/** Closes the database the service holds open. */
	public void closeDB() {
		dbHelper.close();
	}

	protected final void closeCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	static final class ReadDbHelper extends SQLiteOpenHelper {
		ReadDbHelper(Context context) {
			// Version 2; an existing database with a lower version goes through onUpgrade.
			super(context, "ddread.db", null, 2);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS pdfmarks (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid TEXT,"
					+ " isbought INTEGER, bookpath TEXT, chapterindex INTEGER, elementindex INTEGER, marktext TEXT,"
					+ " marktime INTEGER, chaptername TEXT, expcolumn1 TEXT, expcolumn2 TEXT, expcolumn3 TEXT,"
					+ " pageindex INTEGER, rearrangement INTEGER)");
			createBookTables(db);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// Every upgrade, from any old version, keeps existing rows: IF NOT EXISTS only creates
			// missing tables, and pdfmarks is left as it was.
			createBookTables(db);
		}

		private static void createBookTables(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE IF NOT EXISTS bookmark (_id INTEGER PRIMARY KEY AUTOINCREMENT, productid TEXT,"
					+ " isbought INTEGER, chaptername TEXT, chapterindex INTEGER, elementindex INTEGER, marktext TEXT,"
					+ " marktime INTEGER)");
			db.execSQL("CREATE TABLE IF NOT EXISTS booknote (_id INTEGER PRIMARY KEY AUTOINCREMENT, productid TEXT,"
					+ " isbought INTEGER, chaptername TEXT, chapterindex INTEGER, startelementindex INTEGER,"
					+ " endelementindex INTEGER, sourcetext TEXT, notetext TEXT, notetime INTEGER)");
		}
	}
}
