/*
 * Applies one page of feed results to the hot promotion screen. Whatever the outcome, it first
 * hides the error layout, ends the refresh animation and clears the loading and has-more flags. A
 * non-empty list replaces the adapter contents on a fresh load, or is appended on load-more, and
 * paging moves forward. An empty list or a failed response shows the error layout only on a fresh
 * load, so a failed load-more keeps the items already shown.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.biz.home.loader.FeedListLoader;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 刷新回调
 */
public final class HotPromotionRefreshCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final HotPromotionActivity activity;
    final FeedListLoader feedResponse;
    final boolean loadMore;

    HotPromotionRefreshCallback(HotPromotionActivity activity, FeedListLoader response, boolean more) {
        this.activity = activity;
        feedResponse = response;
        loadMore = more;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 25881, new Class[]{}, Void.TYPE).isSupported)
            return;

        activity.dismissErrorLayout();
        activity.refreshLayout.refreshComplete();
        activity.isLoading = false;
        // hasMore is cleared first, so an empty or failed result stops paging until a later
        // success sets it again.
        activity.hasMore = false;

        if (feedResponse.checkResponse()) {
            List<FeedInfo> list = feedResponse.getFeedList();

            if (list != null && !list.isEmpty()) {

                if (!loadMore) {
                    activity.adapter.replaceAll(list);
                    activity.refreshPageState();
                } else {
                    activity.adapter.addAll(list);
                }

                // The comparison is made before the increment. With pageIndex 2 and pageCount 3,
                // hasMore becomes true and pageIndex becomes 3. The next success gives false.
                activity.hasMore = activity.pageIndex < feedResponse.getPageCount();
                activity.pageIndex++;
            } else {
                if (!loadMore) {
                    activity.visibleErrorLayout();
                }
            }
        } else {
            if (!loadMore) {
                activity.visibleErrorLayout();
            }
        }
    }
}
