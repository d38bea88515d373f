/*
 * Finishes a paged bookshelf load for the owning activity. It writes the paging state back into
 * the activity's fields and passes the returned items to the activity's adapter. The activity's
 * isLoading flag is cleared at the end of every callback that is not handled by a patch, whether
 * or not the response succeeded.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.base.request.RequestCallback;
import com.dangdang.buy2.bookshelf.request.BookShelfPageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书架请求基类回调
 *
 */
public final class BookShelfBaseLoadCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BookShelfBaseActivity activity;
    final BookShelfPageRequest request;

    BookShelfBaseLoadCallback(BookShelfBaseActivity activity, BookShelfPageRequest baseRequest) {
        this.activity = activity;
        this.request = baseRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7004, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse()) {
            this.activity.isLastPage = this.request.isLastPage;
            // Only the first page triggers onDataLoaded. For example, with currentPage 1 it fires,
            // currentPage then becomes 2, and later pages skip it.
            if (this.activity.currentPage == 1) {
                this.activity.onDataLoaded(this.request);
            }
            this.activity.currentPage++;
            // A refresh replaces the adapter contents and resets the flag, so the next page
            // appends instead.
            if (this.activity.isRefresh) {
                this.activity.isRefresh = false;
                this.activity.adapter.setItems(this.request.bookShelfItems);
            } else {
                this.activity.adapter.addItems(this.request.bookShelfItems);
            }
        } else {
            this.activity.onLoadFinished();
        }
        this.activity.isLoading = false;
    }
}
