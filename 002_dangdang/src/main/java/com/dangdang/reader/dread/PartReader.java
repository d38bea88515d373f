/*
 * Maps a book's file type to the class name of its reading screen and starts that screen with the
 * book's details as intent extras. A caller fills a ReadRequest through its setters and hands it
 * to startRead. Only the PDF type 3 and the comics type 5 have a screen; any other type is logged
 * and reported by a false return. The extra keys are the ones the reading screens read back; for
 * example, ReadActivity takes "productid", "book_epub", "book_name" and "booktype".
 */
package com.dangdang.reader.dread;

import android.content.Context;
import android.content.Intent;

import com.dangdang.zframework.log.LogM;

/**
 * Opens the reading screen that fits a book's file type.
 */
public class PartReader {
	/** File types, as ReaderPluginBook.getFileType gives them. */
	public static final int FILE_TYPE_PDF = 3;
	public static final int FILE_TYPE_COMICS = 5;

	/** What the screen needs to open a book. */
	public static class ReadRequest {
		private String bookId;
		private String bookFile;
		private String bookDir;
		private String bookName;
		private int bookType;
		private int fileType;
		private String bookAuthor;
		private String bookCover;
		private String bookDesc;
		/**
		 * Goes to the screen as the byte-array extra "book_cert_key".
		 */
		private byte[] bookCertKey;
		private boolean isBought;
		/**
		 * An int, not a boolean; it goes to the screen unchanged under "is_forbid_show_buy".
		 */
		private int isForbidShowBuy;

		public String getBookId() {
			return bookId;
		}

		public void setBookId(String bookId) {
			this.bookId = bookId;
		}

		public String getBookFile() {
			return bookFile;
		}

		public void setBookFile(String bookFile) {
			this.bookFile = bookFile;
		}

		public String getBookDir() {
			return bookDir;
		}

		public void setBookDir(String bookDir) {
			this.bookDir = bookDir;
		}

		public String getBookName() {
			return bookName;
		}

		public void setBookName(String bookName) {
			this.bookName = bookName;
		}

		public int getBookType() {
			return bookType;
		}

		public void setBookType(int bookType) {
			this.bookType = bookType;
		}

		public int getFileType() {
			return fileType;
		}

		public void setFileType(int fileType) {
			this.fileType = fileType;
		}

		public String getBookAuthor() {
			return bookAuthor;
		}

		public void setBookAuthor(String bookAuthor) {
			this.bookAuthor = bookAuthor;
		}

		public String getBookCover() {
			return bookCover;
		}

		public void setBookCover(String bookCover) {
			this.bookCover = bookCover;
		}

		public String getBookDesc() {
			return bookDesc;
		}

		public void setBookDesc(String bookDesc) {
			this.bookDesc = bookDesc;
		}

		public byte[] getBookCertKey() {
			return bookCertKey;
		}

		public void setBookCertKey(byte[] bookCertKey) {
			this.bookCertKey = bookCertKey;
		}

		public boolean isBought() {
			return isBought;
		}

		public void setIsBought(boolean isBought) {
			this.isBought = isBought;
		}

		public int getIsForbidShowBuy() {
			return isForbidShowBuy;
		}

		public void setIsForbidShowBuy(int isForbidShowBuy) {
			this.isForbidShowBuy = isForbidShowBuy;
		}
	}

	/**
	 * Returns false when the file type has no reading screen here.
	 */
	public boolean startRead(Context context, ReadRequest request) {
		// The screen is named by a class name string, so setClassName resolves it within the
		// context's own package when the intent starts.
		String screen;
		if (request.getFileType() == FILE_TYPE_PDF) {
			screen = "com.dangdang.reader.dread.PdfReadActivity";
		} else if (request.getFileType() == FILE_TYPE_COMICS) {
			screen = "com.dangdang.reader.dread.ComicsReadActivity";
		} else {
			// For example, a request with file type 4 ends here: nothing is started and the caller
			// sees false.
			LogM.e("PartReader", "no reading screen for file type " + request.getFileType());
			return false;
		}
		Intent intent = new Intent();
		intent.setClassName(context, screen);
		// The book's file path travels under "book_epub" whatever its type, PDF or comics.
		intent.putExtra("productid", request.getBookId());
		intent.putExtra("book_epub", request.getBookFile());
		intent.putExtra("book_name", request.getBookName());
		intent.putExtra("booktype", request.getBookType());
		intent.putExtra("book_dir", request.getBookDir());
		intent.putExtra("book_cert_key", request.getBookCertKey());
		intent.putExtra("is_bought", request.isBought());
		intent.putExtra("is_forbid_show_buy", request.getIsForbidShowBuy());
		// Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
		// is not an Activity, such as an application or service context. An Activity starts the
		// screen in its own task.
		if (!(context instanceof android.app.Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// True only means the start was asked for; if no activity of that class is declared,
		// startActivity throws ActivityNotFoundException instead of returning.
		context.startActivity(intent);
		return true;
	}
}
