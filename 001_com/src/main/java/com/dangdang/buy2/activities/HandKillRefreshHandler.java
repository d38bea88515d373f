/*
 * Main-thread handler that applies loaded limit-sale data to the activity when a message with what
 * 101 arrives; other messages are ignored. On a refresh it first clears old data. It then takes
 * the new list from pageRequest, keeps selectedIndex in range, and fills the adapter with the
 * selected tab's items. Finally it rebuilds the tabs and footer and toggles the failure layout.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.model.LimitInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HandKillRefreshHandler extends Handler {

	final HandKillActivity activity;
	public static ChangeQuickRedirect patchRedirect;

	@Override
	public final void handleMessage(Message paramMessage) {
		if (PatchProxy.proxy(new Object[]{paramMessage}, this, patchRedirect, false, 3547, new Class[]{Message.class}, Void.TYPE).isSupported) {
			return;
		}
		super.handleMessage(paramMessage);
		if (paramMessage.what == 101) {
			// A refresh drops all old tabs and rows before new data is applied.
			if (activity.refreshing) {
				activity.limitInfos.clear();
				if (activity.adapter != null) {
					activity.adapter.clear();
				}
				activity.listView.startRefresh();
			}
			// page grows on every message, whether or not the list came back.
			++activity.page;
			List<LimitInfo> limitInfoList = activity.pageRequest.getLimitInfoList();
			if (limitInfoList != null) {
				// On refresh, a selection past the new list's end falls back to the first tab. For
				// example, index 3 with a two-item list becomes 0.
				if (activity.refreshing && activity.selectedIndex >= limitInfoList.size()) {
					activity.selectedIndex = 0;
				}
				// Only with resetList does the activity adopt the new list. Otherwise limitInfos
				// keeps its earlier contents, even though selectedIndex was checked against the
				// new list.
				if (activity.resetList) {
					activity.limitInfos = limitInfoList;
				}
				if (limitInfoList.size() > 0) {
					activity.updatePageData(limitInfoList);
					activity.setPageTitle(activity.limitInfos.get(activity.selectedIndex));
				}
				// Rows are cleared and notified before appending, so only the selected tab's items
				// are shown.
				if (activity.limitInfos.size() > 0 && activity.limitInfos.get(activity.selectedIndex) != null) {
					activity.adapter.clear();
					activity.adapter.notifyDataSetChanged();
					activity.adapter.appendItems(activity.limitInfos.get(activity.selectedIndex).list);
					activity.setImageHeader(activity.limitInfos.get(activity.selectedIndex));
					activity.startCountdown(activity.limitInfos.get(activity.selectedIndex));
				}
				activity.refreshListViewVisible();
			}
			// Refreshing is cleared and the tabs rebuilt even when no list came back.
			activity.refreshing = false;
			activity.initTabs(activity.limitInfos);
			activity.showMoreFooter();
			if (activity.resetList) {
				// On a reset, a null or empty list shows the failure layout and hides the list;
				// otherwise the reverse.
				activity.loadFailedLayout.setVisibility((limitInfoList != null && limitInfoList.size() != 0) ? View.GONE : View.VISIBLE);
				activity.listView.setVisibility((limitInfoList != null && limitInfoList.size() != 0) ? View.VISIBLE : View.GONE);
			}
		}
	}

	HandKillRefreshHandler(HandKillActivity activity) {
		this.activity = activity;
	}
}
