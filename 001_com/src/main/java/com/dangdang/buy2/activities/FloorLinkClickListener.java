/*
 * Sends a click on the floor link to the venue URL in the activity's listResult, reaching the
 * activity through the FloorData it was built with, and passes a tracking label, the category id
 * and a page id chosen by isSearch to navigateWithTracking.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FloorLinkClickListener implements View.OnClickListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final FloorData floorData;

FloorLinkClickListener(FloorData d) {
	this.floorData = d;
}

@Override
@SensorsDataInstrumented
public final void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 5342, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
    }
	// 1038 is the search result page, 1083 the category list page
	if (floorData.activity.isSearch) {
		// listResult and its venueInfo are dereferenced without checks, so both must be set before
		// a click. The label is "floor=去" + promotionName + "主会场看看" + trackSuffix: with
		// promotionName "A" and trackSuffix "_b" it reads "floor=去A主会场看看_b".
		UrlDispatcher.getInstance().resolveAction(floorData.activity.pageContext, floorData.activity.listResult.venueInfo.link_url).navigateWithTracking("floor=去" + floorData.activity.promotionName
				+ "主会场看看" + floorData.activity.trackSuffix, floorData.activity.categoryId, 1038);
	} else {
		// Same link, label and category id as the search branch; only the page id passed to
		// navigateWithTracking differs.
		UrlDispatcher.getInstance().resolveAction(floorData.activity.pageContext, floorData.activity.listResult.venueInfo.link_url).navigateWithTracking("floor=去" + floorData.activity.promotionName
				+ "主会场看看" + floorData.activity.trackSuffix, floorData.activity.categoryId, 1083);
	}
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
}
}
