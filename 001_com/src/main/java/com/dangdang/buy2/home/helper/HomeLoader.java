/*
 * Fetches paged search results for one reco id into a HomeMindCallback and serves as that view's
 * HomeLoadingCallback. setEnabled starts an asynchronous QuerySearchRequest for the stored page or
 * page 1. onResponse binds the banner row, pushes the cards, and updates hasMore, loading and
 * pageIndex. isEnabled and isVisible hand the hasMore and loading flags back to the interface's
 * caller.
 */
package com.dangdang.buy2.home.helper;

import com.dangdang.buy2.home.display.HomeLoadingCallback;
import com.dangdang.buy2.home.display.HomeMindCallback;
import com.dangdang.buy2.home.floor2.QuerySearchRequest;
import com.dangdang.buy2.home.pit.BannerInfo;
import com.dangdang.buy2.home.pit.HomeCard;
import com.dangdang.buy2.home.pit.HomePagination;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class HomeLoader implements HomeLoadingCallback {
    public static ChangeQuickRedirect patchRedirect;
    private final String channel;
    private final HomeMindCallback dataSource;
    private boolean hasMore;
    private boolean loading;
    private int pageIndex = 1;

    public HomeLoader(HomeMindCallback mindCallback, String channelId) {
        this.dataSource = mindCallback;
        this.channel = channelId;
    }

    // true continues from the current page, false starts over at page 1
    @Override // com.dangdang.buy2.home.display.HomeLoadingCallback
    public final void setEnabled(boolean refresh) {
        if (!PatchProxy.proxy(new Object[]{refresh ? (byte) 1 : 0}, this, patchRedirect, false, 14106, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // Marked busy before the request is built; only onResponse clears it.
            this.loading = true;
            if (this.dataSource != null) {
                QuerySearchRequest request = new QuerySearchRequest(this.dataSource.getContext());
                request.setPageOffset(refresh ? this.pageIndex : 1);
                request.setRecoId(this.channel);
                request.asyncJsonRequest(() -> onResponse(request, refresh));
            }
        }
    }

    private void onResponse(QuerySearchRequest event, boolean refresh) {
        // The response is handled only when the view's hasMore() is false; otherwise it is ignored
        // and all three state fields keep their values.
        if (!PatchProxy.proxy(new Object[]{event, refresh ? (byte) 1 : 0}, this, patchRedirect, false, 14107, new Class[]{QuerySearchRequest.class, Boolean.TYPE}, Void.TYPE).isSupported && !this.dataSource.hasMore()) {
            this.hasMore = false;
            this.loading = false;
            this.dataSource.setEmpty(false);
            this.dataSource.setRefreshing(false);
            if (event.checkResponse()) {
                BannerInfo bannerInfo = event.getBanner();
                HomePagination result = event.getResultInfo();
                // The banner is bound before the list check, so it is shown even when the result
                // list is empty.
                this.dataSource.bindMindRow(bannerInfo);
                ArrayList<HomeCard> dataList = event.getResults();
                if (!ListUtils.isEmpty(dataList)) {
                    if (!refresh) {
                        this.pageIndex = 1;
                        this.dataSource.onLoadFailed();
                    }
                    this.dataSource.setMindEntries(dataList);
                    // More pages exist while the server's current page is below total; for
                    // example, current 2 and total 3 keeps hasMore true.
                    this.hasMore = result.current < result.total;
                    // Completion compares the local pageIndex, before its increment, with total.
                    // With pageIndex 3 and total 3 it calls onRefreshComplete, then pageIndex
                    // becomes 4.
                    if (this.pageIndex >= result.total) {
                        this.dataSource.onRefreshComplete();
                    }
                    this.pageIndex++;
                    return;
                }
                this.dataSource.setEmpty(true);
                return;
            }
            this.dataSource.setRefreshing(true);
        }
    }

    @Override // com.dangdang.buy2.home.display.HomeLoadingCallback
    public final boolean isEnabled() {
        return this.hasMore;
    }

    @Override // com.dangdang.buy2.home.display.HomeLoadingCallback
    public final boolean isVisible() {
        return this.loading;
    }
}
