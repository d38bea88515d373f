package com.dangdang.reader.dread.format.comics.part;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dangdang.reader.dread.core.base.ComposingAborter;
import com.dangdang.reader.dread.core.base.ReaderController.ComposingCallback;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.format.BookStructure;
import com.dangdang.reader.dread.format.FormatInfo;
import com.dangdang.reader.dread.service.BookMarkDao;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine of the comics reader for books read chapter by chapter: opens the book given to the
 * screen, reads its chapters on a worker thread, and keeps where each book's reading stands while
 * the app runs.
 */
public final class ComicsApp implements ComposingAborter {
	private static final ComicsApp app = new ComicsApp();

	/** Where each book opened in this run was left, by product id. */
	private final Map<String, ReadInfo> readInfos = new HashMap<String, ReadInfo>();

	private Activity activity;
	private PartComicsReaderView readerView;
	private ComposingCallback callback;
	private ComicsController controller;
	private Book book;
	private Thread composer;
	private volatile boolean composingDone;
	private volatile AbortListener abortListener;

	private ComicsApp() {
	}

	public static ComicsApp getComicsApp() {
		return app;
	}

	public void initApp(Activity activity, PartComicsReaderView readerView, int screenWidth, int screenHeight,
			ComposingCallback callback) {
		this.activity = activity;
		this.readerView = readerView;
		this.callback = callback;
		readerView.setPageSize(screenWidth, screenHeight);
	}

	/** The book named by the screen's intent, with where its reading was left. */
	public synchronized ReadInfo getReadInfo() {
		Intent intent = activity.getIntent();
		String productId = intent.getStringExtra("productid");
		ReadInfo info = readInfos.get(productId);
		if (info == null) {
			info = new ReadInfo();
			info.setProductId(productId);
			readInfos.put(productId, info);
		}
		info.setBookFile(intent.getStringExtra("book_epub"));
		info.setBookName(intent.getStringExtra("book_name"));
		info.setBookType(intent.getIntExtra("booktype", 0));
		info.setBought(intent.getBooleanExtra("is_bought", false));
		return info;
	}

	/** Starts reading the book's chapters; the callback hears when they are known. */
	public ReadSession startRead(ReadInfo readInfo) {
		controller = new ComicsController(readInfo.getBookFile(), readInfo.getProductId(), readerView);
		book = new Book();
		book.setChapterList(controller.getChapterList());
		book.setTheSameFile(readInfo.isProgressOf(readInfo.getBookFile()));
		readInfo.setChapterList(controller.getChapterList());
		abortListener = null;
		composingDone = false;
		composer = new Thread(new Composer(controller), "part-comics-composer");
		composer.start();
		return new ReadSession(controller);
	}

	/** From here on the pictures are kept once decoded, a few at a time. */
	public void startTask() {
		controller.startCache(4);
	}

	public void setPartComicsAdapter(PartComicsAdapter adapter) {
		controller.setAdapter(adapter);
	}

	public void setMarkService(BookMarkDao markService) {
		controller.setMarkService(markService);
	}

	public ComicsController getController() {
		return controller;
	}

	/** What holds the pictures loaded so far. */
	public ComicsController getBookManager() {
		return controller;
	}

	public Book getBook() {
		return book;
	}

	public void setComposingDone(boolean done) {
		composingDone = done;
	}

	/** The listener hears once reading the chapters has stopped: now, or when the running one ends. */
	@Override
	public void requestAbort(AbortListener listener) {
		synchronized (this) {
			if (!composingDone && composer != null && composer.isAlive()) {
				abortListener = listener;
				return;
			}
		}
		listener.alreadyAbort();
	}

	private static final class AbortedTask implements Runnable {
		private final AbortListener listener;

		AbortedTask(AbortListener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			listener.alreadyAbort();
		}
	}

	private final class Composer implements Runnable {
		private final ComicsController chapters;

		Composer(ComicsController chapters) {
			this.chapters = chapters;
		}

		@Override
		public void run() {
			ComposingCallback listener = callback;
			BookStructure structure = new BookStructure();
			listener.onStart(structure);
			int rc = 0;
			FormatInfo info = new FormatInfo();
			try {
				chapters.open();
				info.pageCount = chapters.getPageCount();
			} catch (Exception e) {
				e.printStackTrace();
				rc = -1;
			}
			AbortListener aborted;
			synchronized (ComicsApp.this) {
				aborted = abortListener;
				abortListener = null;
				composingDone = true;
			}
			if (aborted != null) {
				new Handler(Looper.getMainLooper()).post(new AbortedTask(aborted));
				return;
			}
			if (rc == 0) {
				listener.onStructFinish(structure);
			}
			listener.onFinish(rc, structure, info);
		}
	}
}
