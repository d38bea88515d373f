/*
 * Applies a finished search request to the presenter's view. A valid, non-empty result list
 * replaces the shown items and logs the request's page trace as the floor. Any invalid response
 * shows the empty state.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.floor2.SearchResultRequest;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 搜索结果请求 回调
 */
public final class SearchResultCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeTabPresenter owner;

    final SearchResultRequest request;

    SearchResultCallback(HomeTabPresenter owner, SearchResultRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14179, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Skips the update once refresh() has cleared the presenter's view.
        if (this.owner.view == null) {
            return;
        }

        this.owner.view.showLoading();

        if (this.request.checkResponse()) {
            List<ViewTypeItem> items = this.request.getResults();

            // A valid but empty list leaves the view as it was, with no empty state and no floor
            // tracking.
            if (!ListUtils.isEmpty(items)) {
                this.owner.view.showItems(items);
                this.owner.trackFloor(request.getPageTrace());
            }
            return;
        }

        // Unlike the paged callbacks, this one has no load-more case, so every failure shows the
        // empty state.
        this.owner.view.showEmpty();
    }
}
