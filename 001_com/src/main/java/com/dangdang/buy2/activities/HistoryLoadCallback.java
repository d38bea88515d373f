/*
 * Reacts to a history request, reading the outcome from the request object itself. When
 * checkResponseAndShowMsg is true, it calls access$12400, empties the activity's feed list,
 * refreshes the adapter and shows the empty view. Otherwise it shows the error layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.HistoryListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryLoadCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityHistoryActivity activity;
	final HistoryListRequest response;

	HistoryLoadCallback(CommunityHistoryActivity activityIn, HistoryListRequest responseIn) {
		this.activity = activityIn;
		this.response = responseIn;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2823, new Class[0], Void.TYPE)
				.isSupported) {
			return;
		}
		if (this.response.checkResponseAndShowMsg()) {
			CommunityHistoryActivity.access$12400(this.activity);
			this.activity.feeds.clear();
			this.activity.adapter.notifyDataSetChanged();
			// adapter.k() runs only when adapter.l() returns true.
			if (this.activity.adapter.l()) {
				this.activity.adapter.k();
			}

			this.activity.showEmptyView();
		} else {
			this.activity.visibleErrorLayout();
		}
	}
}
