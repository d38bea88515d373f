/*
 * Appends one page of history feeds to the activity and keeps its paging state: the page number,
 * hasMore and loading. Replies that arrive after destroy, or while there is no context, are
 * dropped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.HistoryListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import org.byteam.superadapter.ListSupportAdapter;

public final class HistoryPageCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityHistoryActivity activity;
	final HistoryListRequest response;

	HistoryPageCallback(CommunityHistoryActivity activityIn, HistoryListRequest responseIn) {
		this.activity = activityIn;
		this.response = responseIn;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2826, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		if (this.activity.mContext != null && !this.activity.destroyed) {
			this.activity.dismissErrorLayout();
			// Both flags are reset before the response is read. Every branch below therefore ends
			// with loading false, and hasMore stays false unless a non-empty page sets it.
			this.activity.hasMore = false;
			this.activity.loading = false;
			if (this.response.checkResponse()) {
				List<FeedInfo> feedList = this.response.getFeeds();
				if (feedList != null && !feedList.isEmpty()) {
					this.activity.feeds.addAll(feedList);
					this.activity.adapter.notifyDataSetChanged();
					CommunityHistoryActivity historyActivity = this.activity;
					boolean more;
					// More pages remain while the current page is below the page count. For
					// example, page 2 of 3 gives true, and page 3 of 3 gives false.
					if (this.activity.page < this.response.getPageCount()) {
						more = true;
					} else {
						more = false;
					}

					historyActivity.hasMore = more;
					if (this.activity.hasMore) {
						if (!this.activity.adapter.l()) {
							((ListSupportAdapter) this.activity.adapter)
									.b(this.activity.footerView);
						}
					} else {
						this.activity.adapter.k();
					}

					// The page number advances only here, so an empty or failed reply leaves it
					// unchanged.
					this.activity.page++;
				} else {
					if (this.activity.adapter.l()) {
						this.activity.adapter.k();
					}

					// Only an empty first page shows the empty view. An empty later page keeps the
					// feeds already listed.
					if (this.activity.page == 1) {
						this.activity.showEmptyView();
					}
				}
			} else {
				if (this.activity.adapter.l()) {
					this.activity.adapter.k();
				}

				this.activity.visibleErrorLayout();
			}
		}
	}
}
