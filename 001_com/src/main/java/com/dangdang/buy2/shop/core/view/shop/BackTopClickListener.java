/*
 * Scrolls the header view's list back to the top with an animation when the back-to-top view is
 * clicked. As in the other click listeners, the NBS enter and exit calls and the SensorsData click
 * report run on both the patched and the normal path.
 */
package com.dangdang.buy2.shop.core.view.shop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackTopClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopHeaderView headerView;

	BackTopClickListener(ShopHeaderView reference) {
		headerView = reference;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 23213,
                new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// Position 0 is the first adapter item; smoothScrollToPosition animates the move instead
		// of jumping there.
		headerView.recyclerView.smoothScrollToPosition(0);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
