/*
 * Applies a finished comment-page request to BookListDetailsActivity, keeping the activity's
 * comments list and its adapter in step. Page 1 replaces any earlier comments and later pages
 * append. An empty, null or failed first page shows one placeholder comment with totalNum "0" and
 * isFirst set. A failed later page rolls currentPage back and hides the footer. When
 * hasPendingFlag is set, the flag is cleared and a BookListCommentScrollRunnable is posted to the
 * RecyclerView, so the scroll runs after the new rows are handled.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListCommentsCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;
	final BookListDetailsActivity activity;
	BookListCommentsCallback(BookListDetailsActivity bookListDetailsActivity) {
		activity = bookListDetailsActivity;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26086, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The loading indicator is hidden first, on every outcome.
		BookListDetailsActivity.hideCommentLoading(activity);
		if (activity.commentRequest.checkResponse()) {
			// On page 1 the old comments are removed from the adapter using the same list, and
			// only then is that list cleared. Otherwise a reload would duplicate rows.
			if (activity.currentPage == 1 && activity.adapter.getItems() != null && !activity.adapter.getItems().isEmpty()) {
                activity.adapter.removeItems(activity.comments);
				activity.comments.clear();
            }
			if (activity.commentRequest.getComments() != null) {
				if (activity.currentPage == 1 && activity.commentRequest.getComments().isEmpty()) {
					// Placeholder entry shown when there are no comments
					BookListComment cmt = new BookListComment();
                    cmt.totalNum = "0";
                    cmt.isFirst = true;
					activity.comments.add(cmt);
                    activity.adapter.addItem(cmt);
                } else {
					activity.comments.addAll(activity.commentRequest.getComments());
                    activity.adapter.addItems(activity.commentRequest.getComments());
                }
				if (activity.hasPendingFlag) {
					activity.hasPendingFlag = false;
                    activity.recyclerView.post(new BookListCommentScrollRunnable(this));
                }
            } else if (activity.currentPage == 1) {
            	BookListComment cmt = new BookListComment();
                cmt.totalNum = "0";
                cmt.isFirst = true;
				activity.comments.add(cmt);
                activity.adapter.addItem(cmt);
            }
        } else if (activity.currentPage > 1) {
			// Steps the page back by one, e.g. from 3 to 2, because that page did not load. 8 is
			// View.GONE.
			activity.currentPage--;
            activity.footerView.setVisibility(8);
        } else if (activity.currentPage == 1) {
        	BookListComment cmt = new BookListComment();
            cmt.totalNum = "0";
            cmt.isFirst = true;
			activity.comments.add(cmt);
            activity.adapter.addItem(cmt);
        }
	}

}
