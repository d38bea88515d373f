/*
 * Loads a paged comment list for one channel id into a HomePageView and keeps the paging state
 * between requests. refresh builds a BookCommentListRequest2 for either the stored page or page 1
 * and runs it asynchronously. onResponse then updates hasMore, loading and pageIndex and drives
 * the view's loading, refreshing and list callbacks. Callers read isLoading and isHasMore to
 * decide whether another refresh(true) is worthwhile.
 */
package com.dangdang.buy2.home.helper;

import com.dangdang.buy2.home.display.HomePageView;
import com.dangdang.buy2.home.floor2.BookCommentListRequest2;
import com.dangdang.buy2.home.pit.JsonModel;
import com.dangdang.buy2.home.pit.PageInfo2;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class HomeListLoader {
    public static ChangeQuickRedirect patchRedirect;
    private final String channel;
    private final HomePageView dataSource;
    private boolean hasMore;
    private boolean loading;
    /**
     * Next page to request; it starts at 1 and advances by one after each response that carries
     * items.
     */
    private int pageIndex = 1;

    public HomeListLoader(HomePageView dataSource, String channel) {
        this.dataSource = dataSource;
        this.channel = channel;
    }

    // true continues from the current page, false starts over at page 1
    public final void refresh(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{refresh ? (byte) 1 : 0}, this, patchRedirect, false, 14102, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.loading = true;
        if (this.dataSource != null) {
            BookCommentListRequest2 request = new BookCommentListRequest2(this.dataSource.getContext());
            request.setPage(refresh ? this.pageIndex : 1);
            request.setCommentId(this.channel);
            request.asyncJsonRequest(() -> onResponse(request, refresh));
        }
    }

    private void onResponse(BookCommentListRequest2 event, boolean refresh) {
        // Only proceeds when the view's hasMore() is false; otherwise the response is dropped and
        // loading, hasMore and pageIndex keep their current values.
        if (!PatchProxy.proxy(new Object[]{event, refresh ? (byte) 1 : 0}, this, patchRedirect, false, 14103, new Class[]{BookCommentListRequest2.class, Boolean.TYPE}, Void.TYPE).isSupported && !this.dataSource.hasMore()) {
            this.hasMore = false;
            this.loading = false;
            this.dataSource.setLoading(false);
            this.dataSource.setRefreshing(false);
            if (event.checkResponse()) {
                PageInfo2 paging = event.getPageInfo();
                ArrayList<JsonModel> items = event.getComments();
                if (!ListUtils.isEmpty(items)) {
                    // A first-page load resets pageIndex and calls onLoadFailed before the new
                    // items are shown. For example, refresh(false) with isLastPage 0 leaves
                    // pageIndex at 2, so the next refresh(true) asks for page 2.
                    if (!refresh) {
                        this.pageIndex = 1;
                        this.dataSource.onLoadFailed();
                    }
                    this.dataSource.showEntries(items);
                    this.dataSource.showMessage(event.getPointInfo());
                    this.hasMore = paging.isLastPage == 0;
                    if (!this.hasMore) {
                        this.dataSource.onRefreshComplete();
                    }
                    this.pageIndex++;
                    return;
                }
                // The response passed its check but the list is empty: the view's loading state is
                // switched back on and pageIndex is not advanced.
                this.dataSource.setLoading(true);
                return;
            }
            this.dataSource.setRefreshing(true);
        }
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final boolean isLoading() {
        return this.loading;
    }
}
