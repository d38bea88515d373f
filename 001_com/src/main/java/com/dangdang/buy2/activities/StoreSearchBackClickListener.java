/*
 * Closes the shop search screen when the back control is tapped by finishing the activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class StoreSearchBackClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchBackClickListener(ActivityStoreSearch activityStoreSearch) {
		super();
		this.activity = activityStoreSearch;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(
			View v) {
		// Every path through onClick pairs onClickEventEnter with onClickEventExit and then
		// trackViewOnClick, including the early return when PatchProxy handles the call; any new
		// return path must do the same.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3273, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// finish only asks the system to close the activity, so the exit and tracking calls below
		// still run.
		activity.finish();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
