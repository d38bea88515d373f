/*
 * Click handler that shows the mask and reloads the limit-buy screen at its current pageIndex; it
 * holds no state beyond the activity reference.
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
public final class NewLimitBuyReloadClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;

	final NewLimitBuyActivity activity;

	NewLimitBuyReloadClickListener(NewLimitBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A patch that reports isSupported replaces the reload. The instrumentation exit and click
		// tracking still run before returning, so the enter call above stays paired.
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5196, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// The mask shows first, then the activity reloads the current page.
		this.activity.showMask();
		// pageIndex is read at click time. The page reloaded is whichever one the activity last
		// recorded, not one fixed when the listener was created.
		this.activity.loadPage(this.activity.pageIndex);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
