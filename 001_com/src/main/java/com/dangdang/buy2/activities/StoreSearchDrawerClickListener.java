/*
 * Toggles the shop search's end-side drawer on each tap: a closed drawer opens and an open one
 * closes.
 */
package com.dangdang.buy2.activities;

import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class StoreSearchDrawerClickListener implements
		View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityStoreSearch activity;

	StoreSearchDrawerClickListener(
			ActivityStoreSearch activityStoreSearch) {
		super();
		this.activity = activityStoreSearch;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		// The tracking enter and exit calls wrap every path, including the early return taken when
		// PatchProxy handles the call.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(
				new Object[] { v }, this, patchRedirect, false, 3270, new Class[] { View.class },
				Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Gravity.END is the layout's end edge, the right in left-to-right layouts and the left in
		// right-to-left ones; it must match the gravity the drawer is declared with.
		if (!activity.drawerLayout.isDrawerOpen(Gravity.END))// 展开抽屉
			activity.drawerLayout.openDrawer(Gravity.END);
		else
			// 收起抽屉
			activity.drawerLayout.closeDrawer(Gravity.END);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
