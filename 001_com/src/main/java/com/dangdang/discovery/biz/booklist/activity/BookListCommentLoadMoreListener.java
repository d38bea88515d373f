/*
 * Load-more listener for the comment list: it reads the page of the last request and asks the
 * activity to load the next one.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.discovery.widget.XListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListCommentLoadMoreListener implements XListView.OnLoadMoreListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListCommentListActivity activity;

    BookListCommentLoadMoreListener(BookListCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The page comes from the stored request, so a request must have run first. For example,
        // after page 3, loadComments(4) is called.
        int currentPage = activity.request.getPage();
        activity.loadComments(currentPage + 1);
    }
}
