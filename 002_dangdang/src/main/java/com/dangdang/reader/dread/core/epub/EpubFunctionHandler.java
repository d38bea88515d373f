package com.dangdang.reader.dread.core.epub;

import android.content.Context;
import android.widget.Toast;

import com.dangdang.reader.dread.core.base.GoToParams;
import com.dangdang.reader.dread.core.base.IEpubReaderController;
import com.dangdang.reader.dread.data.BookInfo;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.comics.BookReadInfo;
import com.dangdang.reader.dread.holder.ReaderServiceHolder;
import com.dangdang.zframework.log.LogM;

/**
 * The EPUB reader's app as the screens over the reading screen reach it: the book being read, its
 * read info, its note and bookmark services, and the functions those screens ask for by code.
 * The reading screen sets it (setApp) when it opens a book, and sets null when it closes.
 */
public class EpubFunctionHandler {
	private static EpubFunctionHandler app;

	/** Set while the book's pages are composed; ComposeStateListener follows the composing. */
	boolean composeFinished;

	private final Context context;
	private final BookReadInfo readInfo;
	private final Book book;
	private final ReaderServiceHolder serviceManager;

	public EpubFunctionHandler(Context context, BookReadInfo readInfo, Book book) {
		this.context = context.getApplicationContext();
		this.readInfo = readInfo;
		this.book = book;
		this.serviceManager = new ReaderServiceHolder(this.context);
	}

	public static EpubFunctionHandler getApp() {
		return app;
	}

	public static void setApp(EpubFunctionHandler handler) {
		app = handler;
	}

	public ReaderServiceHolder getServiceManager() {
		return serviceManager;
	}

	public BookReadInfo getReadInfo() {
		return readInfo;
	}

	public Book getBook() {
		return book;
	}

	/**
	 * "function.code.gotopage.chapter" (GoToParams): the reading goes on at the chapter, at its
	 * element (an anchor: at the chapter's start), which the read info keeps for the reading screen.
	 * "function.code.showtoast" (a string id): shows the text.
	 */
	public void doFunction(String functionCode, Object param) {
		if ("function.code.gotopage.chapter".equals(functionCode)) {
			GoToParams params = (GoToParams) param;
			int chapterIndex = book.getChapterList().indexOf(params.getChapter());
			int elementIndex = params.getType() == IEpubReaderController.GoToType.ElementIndex ? params.getElementIndex() : 0;
			if (chapterIndex >= 0 && readInfo instanceof BookInfo) {
				((BookInfo) readInfo).initChapterIndexAndElementIndex(chapterIndex, elementIndex);
			}
		} else if ("function.code.showtoast".equals(functionCode)) {
			Toast.makeText(context, (Integer) param, Toast.LENGTH_SHORT).show();
		} else {
			LogM.e("EpubFunctionHandler", "unknown function " + functionCode);
		}
	}
}
