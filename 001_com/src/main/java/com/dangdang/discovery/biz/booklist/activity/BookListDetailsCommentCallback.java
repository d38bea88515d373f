/*
 * Consumes BookListDetailsActivity's comment request and keeps activity.comments in step with the
 * adapter rows they are added to. Page 1 removes earlier comment rows before adding, and later
 * pages append. When page 1 fails, returns null or returns no comments, a single placeholder
 * BookListComment with totalNum "0" and isFirst set is added instead. A failed later page rolls
 * pageNumber back and hides the footer.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListDetailsCommentCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListDetailsActivity activity;

    BookListDetailsCommentCallback(BookListDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.dismissLoadingDialog();

        if (activity.commentRequest.checkResponse()) {

            // Removing only activity.comments from the adapter drops the previous comment rows and
            // leaves any other rows. Clearing the list afterwards keeps the two matched.
            if (activity.pageNumber == 1 && activity.adapter.getData() != null && !activity.adapter.getData().isEmpty()) {
                activity.adapter.removeAll(activity.comments);
                activity.comments.clear();
            }
            if (activity.commentRequest.getComments() != null) {
                if (activity.pageNumber == 1 && activity.commentRequest.getComments().isEmpty()) {
                    BookListComment lastComment = new BookListComment();
                    lastComment.totalNum = "0";
                    lastComment.isFirst = true;
                    activity.comments.add(lastComment);
                    activity.adapter.add(lastComment);
                } else {
                    activity.comments.addAll(activity.commentRequest.getComments());
                    activity.adapter.addAll(activity.commentRequest.getComments());
                }
                // pendingFlag requests one scroll to the comments. It is reset first, so later
                // pages don't scroll again. post defers the scroll until this callback has
                // returned.
                if (activity.pendingFlag) {
                    activity.pendingFlag = false;
                    activity.booksRecyclerView.post(new BookListDetailsScrollRunnable(this));
                }
            } else if (activity.pageNumber == 1) {
                BookListComment lastComment = new BookListComment();
                lastComment.totalNum = "0";
                lastComment.isFirst = true;
                activity.comments.add(lastComment);
                activity.adapter.add(lastComment);
            }
        } else {
            // Rolling pageNumber back, for example from 3 to 2, makes the next load ask for the
            // failed page again.
            if (activity.pageNumber > 1) {
                activity.pageNumber--;
                activity.footerView.setVisibility(View.GONE);
            } else if (activity.pageNumber == 1) {
                BookListComment lastComment = new BookListComment();
                lastComment.totalNum = "0";
                lastComment.isFirst = true;
                activity.comments.add(lastComment);
                activity.adapter.add(lastComment);
            }
        }
    }
}
