/*
 * Deferred scroll, posted by BookListDetailsCommentCallback, that moves the list toward the
 * comment rows.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListDetailsScrollRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListDetailsCommentCallback parent;

    BookListDetailsScrollRunnable(BookListDetailsCommentCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With one comment, or only the page-1 placeholder, no scroll happens. Otherwise, for
        // example, 20 adapter rows and 5 comments give 20 - 5 + 1 = 16.
        if (parent.activity.comments.size() > 1) {
            parent.activity.booksRecyclerView.smoothScrollToPosition(parent.activity.adapter.getCount() - parent.activity.comments.size() + 1);
        }
    }
}
