/*
 * Toggles the end-side drawer from a button. It first hides the soft keyboard when the delegate's
 * context is an Activity, then opens the drawer if it is closed and closes it if it is open. Both
 * the patched and the normal path pair the NBS click-enter call with an exit call and report the
 * click to SensorsData auto-tracking.
 */
package com.dangdang.buy2.shop.core.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DrawerToggleListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopMainViewDelegate delegate;

	DrawerToggleListener(ShopMainViewDelegate viewDelegate) {
		delegate = viewDelegate;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A hot patch replaces the toggle, but the instrumentation exit and tracking calls still
		// run before returning, so the enter/exit pair stays balanced.
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 23188,
                new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		if (delegate.context instanceof Activity) {
			StringUtils.hideSoftInput((Activity) delegate.context);
		}
		if (!delegate.drawerLayout.isDrawerOpen(Gravity.END)) {
			delegate.drawerLayout.openDrawer(Gravity.END);
		} else {
			delegate.drawerLayout.closeDrawer(Gravity.END);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
