/*
 * Applies the comment-list response held by BookListCommentListActivity. On failure it swaps the
 * list for the no-comment view, but only when pageType is 1. On success it shows the list, records
 * whether pages remain, and then replaces or appends the comments. pageType 1 replaces the adapter
 * contents and any other value appends, so the caller must pass 1 for a first load.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookListCommentLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final int pageType;
    final BookListCommentListActivity activity;

    BookListCommentLoadCallback(BookListCommentListActivity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30338, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A failed later page returns here and leaves the comments already shown in place.
        if (!activity.request.checkResponse()) {
            if (pageType == 1) {
                activity.commentList.setVisibility(View.GONE);
                activity.noCommentView.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            activity.commentList.setVisibility(View.VISIBLE);
            activity.noCommentView.setVisibility(View.GONE);
            // The page field is parsed and compared with page_count. For example, page 2 of 5
            // gives a total of Integer.MAX_VALUE, while page 5 of 5 gives 0.
            if (Integer.valueOf(activity.request.getPageInfo().page) < activity.request.getPageInfo().page_count) {
                activity.commentList.setTotalCount(Integer.MAX_VALUE);
            } else {
                activity.commentList.setTotalCount(0);
            }
            if (pageType == 1) {
                activity.commentAdapter.replaceAll(activity.request.getComments());
            } else {
                activity.commentAdapter.addAll(activity.request.getComments());
            }
        }
    }
}
