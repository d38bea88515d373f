/*
 * Opens a pdf on a worker thread and then hands the result to the screen. prepareRead checks the
 * file, replaces the engine and starts a Parser thread. When parsing ends, the Parser moves to the
 * main thread and either answers a pending abort or gives each registered listener the status,
 * plus the page count and time taken on success. startRead is called after parsing and any
 * password check, and builds the page controller over that same engine. Each new prepareRead makes
 * earlier parse results stale; the parser detects this by comparing engines.
 */
package com.dangdang.reader.dread.format.pdf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dangdang.reader.dread.core.base.ComposingAborter;
import com.dangdang.reader.dread.format.Book;
import com.dangdang.reader.dread.jni.PDFWrap;
import com.dangdang.reader.dread.service.BookMarkDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The pdf reader's engine: opens the book given to the screen on a worker thread (parsing), tells
 * the parser listeners how it went, then gives the screen its document and its page controller.
 */
public final class PdfApp implements ComposingAborter {
	private static final PdfApp app = new PdfApp();

	/**
	 * Bound to the main looper so parse results reach listeners on the UI thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<PdfDocument.ParseListener> parserListeners = new ArrayList<PdfDocument.ParseListener>();
	private PdfReaderViewInterface readerView;
	private PdfReadInfo readInfo;
	private PDFWrap engine;
	private PdfDocument bookManager;
	private PdfController controller;
	private Book pdfBook;
	private BookMarkDao markService;
	private Thread parser;
	/**
	 * Set when an abort is requested during a parse; the Parser takes it and clears it when it
	 * finishes.
	 */
	private AbortListener abortListener;

	private PdfApp() {
	}

	public static PdfApp getPdfApp() {
		return app;
	}

	public synchronized void initView(Activity activity, PdfReaderViewInterface readerView, int screenWidth,
			int screenHeight, PdfDocument.ParseListener listener) {
		this.readerView = readerView;
		// Any listeners registered before are replaced by this one.
		parserListeners.clear();
		parserListeners.add(listener);
	}

	public synchronized void unregisterParserListener(PdfDocument.ParseListener listener) {
		parserListeners.remove(listener);
	}

	/** Starts parsing the book's file; a book with no file fails at once. */
	public void prepareRead(PdfReadInfo readInfo) throws PdfException {
		// A path that is empty or is not a regular file, such as a directory, fails before any
		// engine is created.
		if (TextUtils.isEmpty(readInfo.getBookFile()) || !new File(readInfo.getBookFile()).isFile()) {
			throw new PdfException(-1, "no book file: " + readInfo.getBookFile());
		}
		PDFWrap wrap = new PDFWrap();
		synchronized (this) {
			this.readInfo = readInfo;
			// The old engine is closed before the swap; a parse still running on it later finds
			// engine != wrap and drops its result.
			if (engine != null) {
				engine.close();
			}
			engine = wrap;
			bookManager = new BookManager(wrap);
			pdfBook = new Book();
			controller = null;
			abortListener = null;
			parser = new Thread(new Parser(wrap, readInfo.getBookFile()), "pdf-parser");
		}
		// The thread is created under the lock but started after the lock is released.
		parser.start();
	}

	/** The document to read, once parsed and any password taken; its pages' controller is ready. */
	public synchronized PdfDocument startRead(PdfReadInfo readInfo) throws PdfException {
		// bookManager exists from prepareRead onwards, so this throws only if prepareRead was
		// never called or the document still needs a password.
		if (bookManager == null || bookManager.needsPassword()) {
			throw new PdfException(-1, "the book is not open");
		}
		controller = new PdfController(engine, readerView, readInfo.getProductId());
		controller.setMarkService(markService);
		return bookManager;
	}

	public synchronized PdfDocument getBookManager() {
		return bookManager;
	}

	public synchronized PdfController getController() {
		return controller;
	}

	public synchronized PdfReadInfo getReadInfo() {
		return readInfo;
	}

	/** The book's directory: the engine gives no outline, so it stays empty. */
	public synchronized Book getPdfBook() {
		return pdfBook;
	}

	public synchronized void setMarkService(BookMarkDao markService) {
		this.markService = markService;
		if (controller != null) {
			controller.setMarkService(markService);
		}
	}

	public synchronized BookMarkDao getMarkService() {
		return markService;
	}

	/** The listener hears once parsing has stopped: now, or when the running one ends. */
	@Override
	public void requestAbort(AbortListener listener) {
		synchronized (this) {
			// While a parse runs, the listener is stored and answered by the Parser instead of
			// here.
			if (parser != null && parser.isAlive()) {
				abortListener = listener;
				return;
			}
		}
		// Runs on the caller's thread without the lock held.
		listener.alreadyAbort();
	}

	public synchronized void destroy() {
		if (engine != null) {
			engine.close();
		}
		engine = null;
		bookManager = null;
		controller = null;
		readerView = null;
		parserListeners.clear();
	}

	private static final class BookManager implements PdfDocument {
		private final PDFWrap engine;

		BookManager(PDFWrap engine) {
			this.engine = engine;
		}

		@Override
		public int getPageCount() {
			return engine.getPageCount();
		}

		@Override
		public boolean needsPassword() {
			return engine.needsPassword();
		}

		@Override
		public boolean authenticatePassword(String password) {
			return engine.authenticatePassword(password);
		}
	}

	private final class Parser implements Runnable {
		private final PDFWrap wrap;
		private final String file;

		Parser(PDFWrap wrap, String file) {
			this.wrap = wrap;
			this.file = file;
		}

		@Override
		public void run() {
			long start = System.currentTimeMillis();
			final PDFWrap.Result result = wrap.open(file);
			final long duration = System.currentTimeMillis() - start;
			final AbortListener aborted;
			synchronized (PdfApp.this) {
				aborted = abortListener;
				abortListener = null;
				// Cleared only if no later prepareRead has already replaced the thread.
				if (parser == Thread.currentThread()) {
					parser = null;
				}
			}
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (aborted != null) {
						aborted.alreadyAbort();
						return;
					}
					List<PdfDocument.ParseListener> listeners;
					synchronized (PdfApp.this) {
						// The engine was swapped by a later prepareRead or cleared by destroy, so
						// this result is stale and is ignored.
						if (engine != wrap) {
							return;
						}
						// The list is copied so listeners can unregister during their callbacks
						// without the lock being held.
						listeners = new ArrayList<PdfDocument.ParseListener>(parserListeners);
					}
					for (PdfDocument.ParseListener listener : listeners) {
						listener.onParser(result.statusCode, result.statusMsg);
						// onOpenFileFinish follows onParser only when the status counts as a
						// success.
						if (PdfDocument.ParseStatus.isSuccess(result.statusCode)) {
							listener.onOpenFileFinish(wrap.getPageCount(), duration);
						}
					}
				}
			});
		}
	}
}
