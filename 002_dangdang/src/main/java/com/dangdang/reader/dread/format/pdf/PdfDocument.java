package com.dangdang.reader.dread.format.pdf;

/**
 * An opened pdf (or comics) document.
 */
public interface PdfDocument {

	int getPageCount();

	boolean needsPassword();

	boolean authenticatePassword(String password);

	/** Told how parsing the file went, then that it is open. */
	interface ParseListener {
		void onParser(int status, String msg);

		void onOpenFileFinish(int pages, long duration);
	}

	/** The engine's parse status codes: 0 success, -1 the file can't be opened, 2001 it is no PDF. */
	final class ParseStatus {
		private ParseStatus() {
		}

		public static boolean isSuccess(int status) {
			return status == 0;
		}

		public static boolean isOpenDocError(int status) {
			return status == -1 || status == 2001;
		}
	}

	/** A page's size in pixels. */
	class PageSize {
		public final int width;
		public final int height;

		public PageSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	/** A part of a page, in pixels of the page drawn at the given size. */
	class PageRect {
		public final PageSize pageSize;
		public final int left, top, right, bottom;

		public PageRect(PageSize pageSize, int left, int top, int right, int bottom) {
			this.pageSize = pageSize;
			this.left = left;
			this.top = top;
			this.right = right;
			this.bottom = bottom;
		}

		@Override
		public String toString() {
			return "[" + left + "," + top + "," + right + "," + bottom + "]";
		}
	}

	/** The room a page is to fit in. */
	class SizeRequest {
		public final int width;
		public final int height;

		public SizeRequest(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}
}
