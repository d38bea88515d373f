/*
 * Applies the result of one page request to a tab of the auto-delete dialog. A detached tab is
 * left alone. A successful response stores the btn3 button info, then either shows the empty state
 * for a first page with no items or fills the adapter. The adapter's data is replaced on a first
 * load; later pages are appended after the load-more row is removed. A failed first load also
 * shows the empty state, while a failed load-more leaves the list as it was. The tab's data
 * callback, if set, is notified on every attached response.
 */
package com.dangdang.buy2.collect;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabLoadCallback implements ApiRequest2.RequestCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final AutoDeleteCollectDialogFragment.AutoDeleteTabFragment tabFragment;

    final CollectPageRequest request;

    final boolean isLoadMore;

    TabLoadCallback(AutoDeleteCollectDialogFragment.AutoDeleteTabFragment tabFragment, CollectPageRequest request, boolean isLoadMore) {
        this.tabFragment = tabFragment;
        this.request = request;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (AutoDeleteCollectDialogFragment.AutoDeleteTabFragment.isTabDetached(tabFragment)) {
            return;
        }
        AutoDeleteCollectDialogFragment.AutoDeleteTabFragment.beginLoading(tabFragment);
        if (request.checkResponse()) {
            tabFragment.buttonInfo = request.getBtn3Info();
            // Only a first-page load with no products counts as empty; an empty load-more falls
            // through and keeps the existing rows.
            if (!isLoadMore && (request.getProducts() == null || request.getProducts().size() == 0)) {
                tabFragment.hasData = false;
                AutoDeleteCollectDialogFragment.AutoDeleteTabFragment.showEmptyState(tabFragment);
            } else {
                tabFragment.hasData = true;
                tabFragment.hasMore = request.hasMore();
                // The load-more row is removed before appending so the new items follow the old
                // ones directly.
                if (isLoadMore) {
                    tabFragment.adapter.removeLoadMore();
                    tabFragment.adapter.addAll(request.getProducts());
                } else {
                    tabFragment.adapter.setData(request.getProducts());
                }
                // Example: with pageCount 3, the extra item built with -9998 is added only when
                // currentPage is 3, so it follows the last page's items.
                if (tabFragment.currentPage == request.getPageCount()) {
                    CollectItemModel end = new CollectItemModel(-9998);
                    tabFragment.adapter.add(end);
                }
            }
        } else {
            if (!isLoadMore) {
                tabFragment.hasData = false;
                AutoDeleteCollectDialogFragment.AutoDeleteTabFragment.showEmptyState(tabFragment);
            }
        }
        if (tabFragment.dataCallback != null) {
            // getProducts() can be null here after a failure or an empty list, and
            // AutoDeleteTabListener then hides the delete-all button for the current tab.
            tabFragment.dataCallback.onDataLoaded(request.getProducts(), tabFragment.buttonInfo, tabFragment.tabIndex);
        }
    }
}
