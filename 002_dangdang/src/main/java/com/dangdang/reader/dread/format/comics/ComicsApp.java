package com.dangdang.reader.dread.format.comics;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dangdang.reader.dread.core.base.ComposingAborter;
import com.dangdang.reader.dread.core.base.ReaderController.ComposingCallback;
import com.dangdang.reader.dread.format.BookStructure;
import com.dangdang.reader.dread.format.FormatInfo;
import com.dangdang.reader.dread.service.BookMarkDao;

import java.util.HashMap;
import java.util.Map;

/**
 * The comics reader's engine: opens the book given to the screen, reads its pages on a worker
 * thread (composing), and keeps where each book's reading stands while the app runs.
 */
public final class ComicsApp implements ComposingAborter {
	private static final ComicsApp app = new ComicsApp();

	/** Where each book opened in this run was left, by product id. */
	private final Map<String, BookReadInfo> readInfos = new HashMap<String, BookReadInfo>();

	private Activity activity;
	private ComicsReaderView readerView;
	private ComposingCallback callback;
	private ComicsController controller;
	private Thread composer;
	private volatile boolean composingDone;
	private volatile AbortListener abortListener;

	private ComicsApp() {
	}

	public static ComicsApp getComicsApp() {
		return app;
	}

	public void initApp(Activity activity, ComicsReaderView readerView, int screenWidth, int screenHeight,
			ComposingCallback callback) {
		this.activity = activity;
		this.readerView = readerView;
		this.callback = callback;
		readerView.setPageSize(screenWidth, screenHeight);
	}

	/** The book named by the screen's intent, with where its reading was left. */
	public synchronized BookReadInfo getReadInfo() {
		Intent intent = activity.getIntent();
		String productId = intent.getStringExtra("productid");
		BookReadInfo info = readInfos.get(productId);
		if (info == null) {
			info = new BookReadInfo();
			info.setProductId(productId);
			readInfos.put(productId, info);
		}
		info.setBookFile(intent.getStringExtra("book_epub"));
		info.setBookName(intent.getStringExtra("book_name"));
		info.setBookType(intent.getIntExtra("booktype", 0));
		info.setBought(intent.getBooleanExtra("is_bought", false));
		return info;
	}

	/** Starts reading the book's pages; the callback hears when they are ready. */
	public ComicsPageInfo startRead(BookReadInfo readInfo) {
		controller = new ComicsController(readInfo.getBookFile(), readInfo.getProductId());
		abortListener = null;
		composer = new Thread(new Composer(controller), "comics-composer");
		composer.start();
		return new ComicsPageInfo();
	}

	/** From here on the pages' pictures are kept once decoded, a few at a time. */
	public void startTask() {
		controller.startCache(4);
	}

	public void setMarkService(BookMarkDao markService) {
		controller.setMarkService(markService);
	}

	public ComicsController getController() {
		return controller;
	}

	public void setComposingDone(boolean done) {
		composingDone = done;
	}

	/** The listener hears once composing has stopped: now, or when the running one ends. */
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

	public void destroy() {
		if (controller != null) {
			controller.close();
		}
		activity = null;
		readerView = null;
		callback = null;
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
		private final ComicsController pages;

		Composer(ComicsController pages) {
			this.pages = pages;
		}

		@Override
		public void run() {
			ComposingCallback listener = callback;
			BookStructure structure = new BookStructure();
			listener.onStart(structure);
			int rc = 0;
			FormatInfo info = new FormatInfo();
			try {
				pages.open();
				info.pageCount = pages.getPageCount();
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
			listener.onFinish(rc, structure, info);
		}
	}
}
