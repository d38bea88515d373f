/*
 * Scrolls BookListDetailsActivity's RecyclerView toward its comment rows, once the comment
 * callback posts it after a page of comments loads.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListCommentScrollRunnable implements Runnable {

	public static ChangeQuickRedirect changeQuickRedirect;
	final com.dangdang.discovery.biz.booklist.activity.BookListCommentsCallback callback;

	BookListCommentScrollRunnable(BookListCommentsCallback bookListCommentsCallback) {
		callback = bookListCommentsCallback;
	}

	@Override
	public void run() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26087, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (callback.activity.comments.size() > 1) {
			// Target = adapter count - comment count + 1. With the comments as the last rows, 20
			// items and 5 comments scroll to index 16, the second comment. Nothing happens with
			// one comment or fewer.
			callback.activity.recyclerView.smoothScrollToPosition(callback.activity.adapter.getCount() - callback.activity.comments.size() + 1);
		}
	}

}
