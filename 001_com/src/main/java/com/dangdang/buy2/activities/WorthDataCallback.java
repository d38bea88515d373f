/*
 * Applies the worth-page data response to its activity. On a good response it hides the error
 * layout, clears the tabs and replaces the floor list, then builds tabs from the navigation list.
 * A failed response, or a missing or empty navigation list, shows the error layout instead.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.WorthInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class WorthDataCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final WorthActivity activity;

	final Route response;

	WorthDataCallback(WorthActivity activity, Route response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6952, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A finishing activity ignores the response entirely.
		if (activity.isFinishing()) {
			return;
		}
		if (response.checkResponse()) {
			activity.dismissErrorLayout();
			activity.worthInfos.clear();
			activity.tabs.clear();
			List<WorthInfo> worthEntity = response.getFloors();
			if (worthEntity != null && worthEntity.size() > 0) {
				activity.worthInfos.addAll(worthEntity);
			}
			List<WorthInfo> tabInfoList = response.getNavigations();
			if (tabInfoList != null && tabInfoList.size() > 0) {
				activity.initTabs(tabInfoList);
			} else {
				// Floors already copied stay in worthInfos even though the error layout is shown.
				activity.visibleErrorLayout();
			}
		} else {
			activity.visibleErrorLayout();
		}

	}
}
