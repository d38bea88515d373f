/*
 * Applies a feed-list response to the discovery activity. It first resets the error view, loading
 * view and paging flags. On a valid response it updates the header and recomputes whether more
 * pages exist. A first load clears the list and hands the items to the adapter and showFeedList,
 * while load-more hands them to the adapter's c method. Empty or failed results show the error
 * layout only on a first load; a failed or empty load-more leaves the shown list untouched.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.home.loader.FeedListLoader;
import com.dangdang.business.model.FeedInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

public final class FeedListCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirectPatch; //热修复补丁入口
	final NewDiscoveryActivity activity;
    final FeedListLoader response;
    final boolean loadMore;
    final boolean resetList;

    FeedListCallback(NewDiscoveryActivity activity, FeedListLoader response, boolean loadMore, boolean resetList) {
        this.activity = activity;
        this.response = response;
        this.loadMore = loadMore;
        this.resetList = resetList;

    }

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 26576, new Class[0], Void.TYPE).isSupported)
            return;
        activity.dismissErrorLayout();
        activity.loadingView.setVisibility(View.GONE);
        // These are cleared up front so an empty or failed response leaves paging stopped; only a
        // page that brings items sets hasMore again below.
        activity.hasMore = false;
        activity.isRefreshing = false;

        if (response.checkResponse()) {
            activity.updateHeaderData(response.getTitleInfo());
            List<FeedInfo> list = response.getFeedList();
            if (list != null && !list.isEmpty()) {
                if (!loadMore) {
                    activity.clearFeedList();
                    activity.feedAdapter.e(list);
                    activity.showFeedList(list);
                } else {
                    activity.feedAdapter.c(list);
                }
                if (resetList) {
                    activity.setHeaderPosition();
                }

                // Example: with currentPage 1 and a page count of 3 this is true and the footer
                // reads load_more; currentPage then becomes 2. The counter only advances when a
                // page brought items, so an empty page leaves it unchanged.
                activity.hasMore = activity.currentPage < response.getPageCount();
                if (!activity.feedAdapter.l()) {
                    ((ListSupportAdapter) activity.feedAdapter).addFooterView(activity.footerView);
                }
                if (!activity.hasMore) {
                    activity.loadMoreText.setText(activity.getString(DiscoveryResources.StringRes2.load_no_more));
                } else {
                    activity.loadMoreText.setText(activity.getString(DiscoveryResources.StringRes2.load_more));
                }
                activity.currentPage++;
            } else {
                // For load-more an empty page shows nothing, and hasMore stays false from the
                // reset above.
                if (!loadMore) {
                    activity.visibleErrorLayout(DiscoveryResources.StringRes2.feed_empty, DiscoveryResources.DrawableRes2.feed_empty_icon);
                }
            }
		} else {
            if (!loadMore) {
                // 请求失败的时候
                activity.visibleErrorLayout(DiscoveryResources.StringRes2.feed_load_failed, DiscoveryResources.DrawableRes2.feed_load_failed_icon);
			}
		}
	}
}
