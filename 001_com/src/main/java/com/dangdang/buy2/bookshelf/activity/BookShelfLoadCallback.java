/*
 * Applies one page of bookshelf results to the base activity. On success it records whether this
 * is the last page, passes the first page's response to onDataLoaded, and advances pageIndex. It
 * then either replaces the adapter data during a refresh or appends to it. On failure it calls
 * onRequestFailed, and isLoading is reset in both cases.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.buy2.bookshelf.request.BookShelfPageRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 书架列表分页加载回调
 */
public final class BookShelfLoadCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect patchRedirect;

    final BookShelfBaseActivity activity;

    final BookShelfPageRequest response;

    BookShelfLoadCallback(BookShelfBaseActivity BookShelfBaseActivity, BookShelfPageRequest request) {
        activity = BookShelfBaseActivity;
        response = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 8359, new Class[0], Void.TYPE).isSupported) {
            if (response.checkResponse()) {
                activity.isLastPage = response.isLastPage;
                // onDataLoaded sees only the first page, because this check runs before the
                // increment. Example: the response at pageIndex 1 calls it and moves pageIndex to
                // 2, and later pages skip it.
                if (activity.pageIndex == 1) {
                    activity.onDataLoaded(response);
                }
                activity.pageIndex++;
                // isRefresh is consumed once. The first successful response after it is set
                // replaces the whole list, and the flag is cleared so later pages append.
                if (activity.isRefresh) {
                    activity.isRefresh = false;
                    activity.adapter.setData(response.bookShelfItems);
                } else {
                    activity.adapter.addAll(response.bookShelfItems);
                }
            } else {
                activity.onRequestFailed();
            }
            activity.isLoading = false;
        }
    }
}
