/*
 * Click handler created for each title by NewProductNavigatorAdapter. It moves the adapter's
 * activity viewPager to the stored position, so tapping a tab selects the page at that index.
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
public final class NewProductTabClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewProductNavigatorAdapter adapter;

	/**
	 * Tab index fixed at creation and used directly as the pager item, so pager pages must be in
	 * the same order as the adapter's entities.
	 */
	final int position;

	NewProductTabClickListener(NewProductNavigatorAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A patch reporting isSupported replaces the page switch; the exit and click tracking
		// still run so the enter call stays paired.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5215, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		this.adapter.activity.viewPager.setCurrentItem(this.position);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
