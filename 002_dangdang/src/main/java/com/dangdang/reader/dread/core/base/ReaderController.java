package com.dangdang.reader.dread.core.base;

import com.dangdang.reader.dread.format.BookStructure;
import com.dangdang.reader.dread.format.FormatInfo;

/**
 * The reader's controller callbacks: composing a book's pages.
 */
public interface ReaderController {

	/** The page, or chapter, before or after the current one. */
	enum DPageIndex {
		Previous, Next
	}

	/** Where a loaded chapter's pages go: in place of those shown, or after them. */
	enum DChapterIndex {
		Current, Next
	}

	/** How far composing has come. */
	class ComposingProgress {
		public int done;
		public int total;
	}

	/** Follows a book's composing, from its start to its finish (rc 0 when it worked). */
	interface ComposingCallback {
		void onStatus(int code, String message);

		void onStart(BookStructure structure);

		void onStructFinish(BookStructure structure);

		void onBeingComposing(ComposingProgress progress);

		void onFinish(int rc, BookStructure bookStructure, FormatInfo info);

		void onVersion(int bkv, int pkv);
	}
}
