/*
 * Delivers the result of a good-book list request to the presenter's view. It reads the parsed
 * items field of the request and shows them as a new list or appends them as a further page.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.floor2.GoodBookListRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 好书列表 请求回调
 */
public final class GoodBookListCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeTabPresenter owner;

    /**
     * Kept so the parsed items can be read from the same request object once it has answered.
     */
    final GoodBookListRequest request;

    final boolean isLoadMore;

    GoodBookListCallback(HomeTabPresenter owner, GoodBookListRequest request, boolean isLoadMore) {
        this.owner = owner;
        this.request = request;
        this.isLoadMore = isLoadMore;
    }

    @Override public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14182, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The view is read from the presenter at response time and is null once refresh() has run.
        if (this.owner.view == null) {
            return;
        }

        this.owner.view.showLoading();

        if (this.request.checkResponse()) {
            // Read straight from the request's public field rather than through a getter.
            List bookList = this.request.items;

            if (!this.isLoadMore) {
                this.owner.view.showItems(bookList);
            } else {
                this.owner.view.appendItems(bookList);
            }
            return;
        }

        // The empty state is used only when a first page fails.
        if (!this.isLoadMore) {
            this.owner.view.showEmpty();
        }
    }
}
