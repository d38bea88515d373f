/*
 * Applies a finished collect-list request to an auto-delete tab. It clears the loading flag,
 * stores the button info, then adds to or replaces the adapter's items, or shows the empty view.
 * Finally it reports the result to the tab listener when one is set. The caller's refresh flag
 * chooses between addAll and setData.
 */
package com.dangdang.buy2.collect;

import com.dangdang.business.vh.common.DDCommonAdapter;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabRequestCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CollectListRequest request;
    final AutoDeleteCollectDialogFragment.AutoDeleteTabFragment tab;
    final boolean refresh;

    TabRequestCallback(AutoDeleteCollectDialogFragment.AutoDeleteTabFragment tab, CollectListRequest request, boolean refresh) {
        this.tab = tab;
        this.request = request;
        this.refresh = refresh;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9305, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (tab.isPageInvalid()) {
            return;
        }
        tab.loading = false;
        if (request.checkResponse()) {
            tab.data = request.getButtonInfo();
            // With refresh true this branch runs even for a null or empty list. Otherwise an empty
            // page falls through to the empty view.
            if (refresh || ((request.getItems() != null && request.getItems().size() != 0))) {
                tab.hasData = true;
                tab.hasMore = request.hasMorePages();
                if (refresh) {
                    tab.adapter.removeLoadMore();
                    tab.adapter.addAll(request.getItems());
                } else {
                    tab.adapter.setData(request.getItems());
                }
                // A CollectProduct built with -9998 is appended when the tab's pageIndex equals
                // the reported page count. For example, pageIndex 3 with pageCount 3 adds it, and
                // pageIndex 2 does not.
                if (tab.pageIndex == request.getPageCount()) {
                    tab.adapter.add(new CollectProduct(-9998));
                }
            } else {
                tab.hasData = false;
                tab.showEmptyView();
            }
        } else {
            // A failed request with refresh true keeps the items already shown.
            if (!refresh) {
                tab.hasData = false;
                tab.showEmptyView();
            }
        }
        // This runs after both success and failure, so the listener may receive null items.
        if(tab.tabListener != null){
            tab.tabListener.onDataLoaded(request.getItems(), tab.data, tab.tabType);
        }

    }
}
