/*
 * Handles one page of the browsing history feed. It first resets hasMore and loading. On a valid
 * response it appends the page to feedList, works out whether more pages remain, shows or removes
 * the load-more footer, and advances pageIndex. An empty page removes the footer and, if it is the
 * first page, shows the empty view. A failed response removes the footer and shows the error
 * layout. Nothing runs after the activity is destroyed or has lost its context.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.CommunityHistoryRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HistoryFeedPageCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityHistoryActivity activity;
    final CommunityHistoryRequest response;

    HistoryFeedPageCallback(CommunityHistoryActivity activity, CommunityHistoryRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3952, new Class[0], Void.TYPE).isSupported) return;

        if (this.activity.mContext != null && !this.activity.destroyed) {
            this.activity.dismissErrorLayout();
            // Reset up front so every outcome, including errors, ends with no load in progress and
            // no further page expected.
            this.activity.hasMore = false;
            this.activity.loading = false;
            if (this.response.checkResponse()) {
                List<FeedInfo> list = this.response.getFeedList();
                // On an empty page pageIndex stays unchanged and hasMore stays false, so paging
                // stops.
                if (list == null || list.isEmpty()) {
                    if (this.activity.adapter.hasFooterView()) {
                        this.activity.adapter.removeFooterView();
                    }
                    if (this.activity.pageIndex == 1) {
                        this.activity.showEmptyView();
                        return;
                    }
                    return;
                }
                this.activity.feedList.addAll(list);
                this.activity.adapter.notifyDataSetChanged();
                CommunityHistoryActivity communityHistoryActivity = this.activity;
                // more pages remain while the current page is below the total
                boolean hasMore = this.activity.pageIndex < this.response.getTotalPage();
                // Example: with a total of 3, pageIndex 2 gives true and keeps the footer;
                // pageIndex 3 gives false and removes it.
                communityHistoryActivity.hasMore = hasMore;
                if (this.activity.hasMore) {
                    // Checked first so the footer is not added twice.
                    if (!this.activity.adapter.hasFooterView()) {
                        this.activity.adapter.addFooterView(this.activity.footerView);
                    }
                } else {
                    this.activity.adapter.removeFooterView();
                }
                CommunityHistoryActivity communityHistoryActivity2 = this.activity;
                // Incremented only after a non-empty page, so pageIndex names the next page to
                // request.
                communityHistoryActivity2.pageIndex++;
                return;
            }
            if (this.activity.adapter.hasFooterView()) {
                this.activity.adapter.removeFooterView();
            }
            this.activity.visibleErrorLayout();
        }
    }
}
