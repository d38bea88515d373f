/*
 * Logs event 5101 for this click under one of two page ids, chosen by the activity's searchType,
 * then resets the activity through onReset, with click timing and Sensors tracking wrapped around
 * both the normal and the patched path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryTrackClickListener implements View.OnClickListener {
    // Robust hot-fix redirect
    public static ChangeQuickRedirect patchRedirect;

final NewProductListActivity activity;

CategoryTrackClickListener(NewProductListActivity c) {
	this.activity = c;
}

@Override
@SensorsDataInstrumented
public final void onClick(View paramView) {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // If a hot-fix patch takes over, neither the log nor the reset happens, but the click is still
    // closed and tracked.
    if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 5346, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
        return;
    }
	// Only a searchType exactly equal to "list_category" uses 1083; any other value, including
	// null, falls to 1038, because the literal is the receiver of equals.
	if ("list_category".equals(this.activity.searchType)) {
		AppLogger.logEvent(this.activity.mContext, 1083, 5101, "", "", 0,
                this.activity.abTestFlag);
	} else {
		AppLogger.logEvent(this.activity.mContext, 1038, 5101, "", "",
                0, this.activity.abTestFlag);
	}
	this.activity.onReset();
	NBSActionInstrumentation.onClickEventExit();
	SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
}
}
