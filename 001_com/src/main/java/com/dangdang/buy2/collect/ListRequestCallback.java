/*
 * Applies one list-page response to CollectListPresenter's state and to the view. A response is
 * dropped while the presenter is busy, or when the view's current tab id differs from requestKey,
 * the action the request was made for. After updating the paging counts, it takes one of three
 * paths: merge into cachedProducts, replace the list, or append a page.
 */
package com.dangdang.buy2.collect;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CollectListPresenter presenter;

    final String requestKey;

    final CollectListRequest request;


    final boolean append;


    ListRequestCallback(CollectListPresenter presenter, String requestKey
            , CollectListRequest request, boolean append) {
        this.presenter = presenter;
        this.requestKey = requestKey;
        this.request = request;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9334, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (presenter.isBusy()) {
            return;
        }
        String title = presenter.view.getTabId();
        if (!title.equals(requestKey)) {
            return;
        }
        presenter.loading = false;
        presenter.pageSize = request.getPageSize();
        presenter.total = request.getTotalCount();
        // A failed response, or one without items, empties the view and leaves hasMore and pageNo
        // unchanged.
        if (!request.checkResponse() || request.getItems() == null) {
            presenter.view.clearItems();
            return;
        }
        presenter.hasMore = request.hasMorePages();
        // A non-empty cache takes priority over append. New items go after the cached ones, the
        // cache is consumed, and removeItem is called with sortType.
        if (presenter.cachedProducts != null && !presenter.cachedProducts.isEmpty()) {
            presenter.cachedProducts.addAll(request.getItems());
            presenter.products = presenter.cachedProducts;
            presenter.cachedProducts = null;
            presenter.view.showItems(presenter.products);
            presenter.view.removeItem(presenter.sortType);
            presenter.pageNo++;
            return;
        }
        if (!append) {
            presenter.pageNo = 1;
            presenter.products = request.getItems();
            presenter.view.showItems(presenter.products);
            return;
        }
        // Example: with pageNo 2, the load-more asked for page 3, and this step makes pageNo 3.
        presenter.pageNo++;
        if (presenter.products == null) {
            presenter.products = request.getItems();
            presenter.view.showItems(presenter.products);
        } else {
            presenter.products.addAll(request.getItems());
            presenter.view.loadMore();
        }
    }
}
