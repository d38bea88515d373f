/*
 * Applies a finished hot promotion feed request to the activity, either replacing the list with a
 * first page or appending a further page. It first ends the pull-to-refresh and loading-more
 * states. It then updates the adapter, the page index and the hasMore flag that the paging logic
 * reads.
 */
package com.dangdang.discovery.biz;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.praise.FeedResult;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HotPromotionLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final HotPromotionActivity activity;
    final FeedResult response;
    final boolean append;

    HotPromotionLoadCallback(HotPromotionActivity activity, FeedResult response, boolean append) {
        this.activity = activity;
        this.response = response;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.dismissErrorLayout();
        activity.refreshFrame.refreshComplete();
        // hasMore starts as false, so every early return below stops further paging until a page
        // with data arrives.
        activity.loadingMore = false;
        activity.hasMore = false;
        if (response.checkResponse()) {
            List<FeedInfo> datas = response.getFeedList();
            // An empty first page shows the error layout. An empty appended page keeps the current
            // items and only ends paging.
            if (datas == null || datas.isEmpty()) {
                if (!append) {
                    activity.visibleErrorLayout();
                }
                return;
            }
            if (!append) {
                activity.adapter.replaceAll(datas);
                HotPromotionActivity.resetPageIndex(activity);
            } else {
                activity.adapter.addAll(datas);
            }
            // hasMore is computed before the increment. With pageIndex 2 and 3 pages it is true
            // and pageIndex becomes 3; on the next page, 3 < 3 is false.
            activity.hasMore = activity.pageIndex < response.getPageCount();
            activity.pageIndex++;
        } else {
            if (!append) {
                activity.visibleErrorLayout();
            }
        }
    }
}
