/*
 * Applies one page of feed results to the collect activity, with loadMore choosing between
 * replacing and appending. A valid response fills or extends the adapter and updates hasMore, the
 * footer and pageIndex. An empty or failed response removes the footer and, on a first load, shows
 * the empty or error view.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.praise.FeedResult;
import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CommunityCollectResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityCollectActivity activity;
    final FeedResult response;
    final boolean loadMore;

    CommunityCollectResponseCallback(CommunityCollectActivity activity, FeedResult response, boolean loadMore) {
        this.activity = activity;
        this.response = response;
        this.loadMore = loadMore;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3924, new Class[0], Void.TYPE).isSupported) {
            // Results are dropped once the activity has no context or is destroyed, so no view is
            // touched after teardown. isLoading and hasMore are cleared before any branch, so
            // every path ends with no load in progress.
            if (activity.mContext != null && !activity.isDestroyed) {
                activity.dismissErrorLayout();
                activity.hasMore = false;
                activity.isLoading = false;
                if (response.checkResponse()) {
                    List<FeedInfo> list = response.getFeedList();
                    // An empty first page shows the empty view. An empty later page only drops the
                    // footer and keeps the items already shown.
                    if (list == null || list.isEmpty()) {
                        if (activity.adapter.hasFooterView()) {
                            activity.adapter.removeFooterView();
                        }
                        if (!loadMore) {
                            activity.showEmptyView();
                            return;
                        }
                        return;
                    }
                    activity.listView.setVisibility(View.VISIBLE);
                    if (!loadMore) {
                        CommunityCollectActivity.hideLoadingView(activity);
                        activity.adapter.replaceAll(list);
                    } else {
                        activity.adapter.addAll(list);
                    }
                    // hasMore compares pageIndex before its increment with the page count. For
                    // example, pageIndex 1 and pageCount 3 gives true, keeps the footer and moves
                    // pageIndex to 2. At pageIndex 3 it gives false and the footer is removed.
                    boolean z = activity.pageIndex < response.getPageCount();
                    activity.hasMore = z;
                    if (z) {
                        if (!activity.adapter.hasFooterView()) {
                            activity.adapter.addFooterView(activity.footerView);
                        }
                    } else {
                        activity.adapter.removeFooterView();
                    }
                    activity.pageIndex++;
                    return;
                }
                if (activity.adapter.hasFooterView()) {
                    activity.adapter.removeFooterView();
                }
                if (!loadMore) {
                    activity.listView.setVisibility(View.GONE);
                    activity.loadingView.setVisibility(View.GONE);
                    activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
                }
            }
        }
    }
}
