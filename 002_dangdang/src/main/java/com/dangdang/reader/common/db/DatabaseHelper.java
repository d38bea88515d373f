/*
 * One shared SQLite helper for the reader. On first open it creates the user table (schema from
 * UserTableSchema), the shelf book table and the group table.
 */
package com.dangdang.reader.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The reader's database: the user table, the shelf books and their groups.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	public static final String DB_NAME = "ddreader.db";
	public static final int DB_VERSION = 1;
	public static final String TABLE_SHELF_BOOK = "shelf_book";
	public static final String TABLE_GROUP = "shelf_group";

	private static DatabaseHelper instance;

	public static synchronized DatabaseHelper getInstance(Context context) {
		if (instance == null) {
			// The application context is kept so that the static instance does not hold on to an
			// activity.
			instance = new DatabaseHelper(context.getApplicationContext());
		}
		return instance;
	}

	private DatabaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(UserTableSchema.createUserTable());
		// A book is matched by book_id; group_id starts at 0 when no group is given.
		db.execSQL("create table IF NOT EXISTS " + TABLE_SHELF_BOOK
				+ " (_id integer primary key autoincrement, book_id varchar not null, book_name varchar,"
				+ " book_json varchar, user_id varchar, user_name varchar, author varchar,"
				+ " group_id integer default 0, expcolumn1 varchar, expcolumn2 varchar, expcolumn3 varchar);");
		db.execSQL("create table IF NOT EXISTS " + TABLE_GROUP
				+ " (_id integer primary key autoincrement, name varchar, create_time long default 0);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Every create uses IF NOT EXISTS, so an upgrade adds missing tables and leaves existing
		// ones and their rows as they are.
		onCreate(db);
	}

	/** Databases come from this one helper, so closing one waits for the helper's own close. */
	public void closeSqlite(SQLiteDatabase db) {
	}
}
