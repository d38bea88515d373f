/*
 * Handles a finished shop search. A valid response is reported to TraceReporter and its search
 * model is posted to the activity's handler inside StoreSearchResultTask; an invalid one makes
 * loadMoreView clickable again.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.ModelStoreSearch;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StoreSearchResultCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;
	/**
	 * Passed on to StoreSearchResultTask, where true clears and rebuilds the category tree.
	 */
	final boolean refreshFlag;

	 StoreSearchResultCallback(ActivityStoreSearch activityStoreSearch,
			boolean refreshFlag) {
		super();
		this.activity = activityStoreSearch;
		this.refreshFlag = refreshFlag;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3275, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (activity.searchRequest.checkResponseAndShowMsg(activity.activity)) {
			TraceReporter.reportResponse(activity.mContext,
					activity.getPageID(), activity.searchRequest);
			ModelStoreSearch result = activity.searchRequest.getSearchModel();
			activity.handler.post(new StoreSearchResultTask(this, result));
		} else
			activity.loadMoreView.setClickable(true);
	}
}
