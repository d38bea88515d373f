package com.dangdang.reader.dread.format.pdf;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.dangdang.reader.dread.jni.PDFWrap;
import com.dangdang.reader.dread.service.BookMarkDao;

/**
 * Controls the pages of a pdf screen: their sizes, their pictures (drawn by the engine and handed
 * to the reading view on the main thread) and their bookmarks.
 */
public class PdfController {
	private final PDFWrap engine;
	private final PdfReaderViewInterface view;
	private final String productId;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private BookMarkDao markService;

	PdfController(PDFWrap engine, PdfReaderViewInterface view, String productId) {
		this.engine = engine;
		this.view = view;
		this.productId = productId;
	}

	void setMarkService(BookMarkDao markService) {
		this.markService = markService;
	}

	public int getPageCount() {
		return engine.getPageCount();
	}

	/** The page's size fitted into the room asked, its sides kept in proportion. */
	public PdfDocument.PageSize getPageSize(int pageIndex, PdfDocument.SizeRequest request) {
		float[] size = engine.getPageSize(pageIndex);
		float scale = Math.min(request.width / size[0], request.height / size[1]);
		return new PdfDocument.PageSize(Math.round(size[0] * scale), Math.round(size[1] * scale));
	}

	/** Draws the page at this size; the view gets it by setPageBitmap. */
	public void getPageBitmap(int pageIndex, PdfDocument.PageSize size) {
		mainHandler.post(new PageDelivery(pageIndex, engine.drawPage(pageIndex, size.width, size.height), false));
	}

	/** Draws the part of the page; the view gets it by setPagePatchBitmap. */
	public void getPageBitmap(boolean source, int pageIndex, PdfDocument.PageRect rect) {
		Bitmap page = engine.drawPage(pageIndex, rect.pageSize.width, rect.pageSize.height);
		int left = Math.max(0, Math.min(rect.left, page.getWidth() - 1));
		int top = Math.max(0, Math.min(rect.top, page.getHeight() - 1));
		Bitmap patch = Bitmap.createBitmap(page, left, top, Math.max(1, Math.min(rect.right, page.getWidth()) - left),
				Math.max(1, Math.min(rect.bottom, page.getHeight()) - top));
		mainHandler.post(new PageDelivery(pageIndex, patch, true));
	}

	/** Marks the page (or takes its mark off) in the bookmarks and the marked pages. */
	public void addOrDeleteMark(boolean isMark, int pageIndex) {
		if (markService != null) {
			if (isMark) {
				markService.saveBookMark(productId, pageIndex, (pageIndex + 1) + "/" + getPageCount());
			} else {
				markService.deleteBookMark(productId, pageIndex);
			}
		}
		MarkPageHandle.getHandle().setMark(pageIndex, isMark);
	}

	private final class PageDelivery implements Runnable {
		private final int pageIndex;
		private final Bitmap bitmap;
		private final boolean patch;

		PageDelivery(int pageIndex, Bitmap bitmap, boolean patch) {
			this.pageIndex = pageIndex;
			this.bitmap = bitmap;
			this.patch = patch;
		}

		@Override
		public void run() {
			if (patch) {
				view.setPagePatchBitmap(pageIndex, bitmap);
			} else {
				view.setPageBitmap(pageIndex, bitmap);
			}
		}
	}
}
