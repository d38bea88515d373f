package com.dangdang.reader.dread.format.pdf;

import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;

import com.dangdang.reader.dread.data.BookInfo;
import com.dangdang.reader.dread.jni.PDFWrap;
import com.dangdang.reader.dread.jni.ReflowLayoutKit;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine of a PDF read reflowed: opens the book on a worker thread, tells the parser listeners
 * how it went (on the main thread), checks its password and has the layout engine lay its text out
 * in pages of the reading view.
 */
public final class PdfReflowApp {
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<PdfDocument.ParseListener> parserListeners = new ArrayList<PdfDocument.ParseListener>();
	private PDFWrap engine;

	public synchronized void registerParserListener(PdfDocument.ParseListener listener) {
		parserListeners.add(listener);
	}

	/** Opens the book's file; the listeners hear the engine's status, then its page count. */
	public void preStartRead(BookInfo readInfo) {
		final PDFWrap wrap = new PDFWrap();
		final String file = String.valueOf(readInfo.getBookFile());
		synchronized (this) {
			engine = wrap;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();
				final PDFWrap.Result result = wrap.open(file);
				final long duration = System.currentTimeMillis() - start;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						List<PdfDocument.ParseListener> listeners;
						synchronized (PdfReflowApp.this) {
							if (engine != wrap) {
								return;
							}
							listeners = new ArrayList<PdfDocument.ParseListener>(parserListeners);
						}
						for (PdfDocument.ParseListener listener : listeners) {
							listener.onParser(result.statusCode, result.statusMsg);
							if (PdfDocument.ParseStatus.isSuccess(result.statusCode)) {
								listener.onOpenFileFinish(wrap.getPageCount(), duration);
							}
						}
					}
				});
			}
		}, "pdf-reflow-parser").start();
	}

	public synchronized boolean needPwd() {
		return engine.needsPassword();
	}

	public synchronized boolean authPwd(String pwd) {
		return engine.authenticatePassword(pwd);
	}

	/** The page holds no text, only a scanned picture, so it can't be reflowed. */
	public synchronized boolean isScanVnPdf(int pageIndex) {
		return engine.isScanVnPdf(pageIndex);
	}

	/** The book's text laid out in pages of width by height pixels, drawn with the paint. */
	public synchronized List<String> layoutPages(TextPaint paint, int width, int height) {
		return new ReflowLayoutKit(engine).layout(paint, width, height);
	}

	public synchronized void destroy() {
		if (engine != null) {
			engine.close();
		}
		engine = null;
		parserListeners.clear();
	}
}
