/*
 * Sends the fixed "link_product_list" action to the search holder's logic handler when the view is
 * clicked, tagged with the holder's block id and "#type=hot", between the click instrumentation
 * enter and exit calls.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LinkProductListClickListener implements android.view.View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final PhoneSearchVH holder;

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (!PatchProxy.proxy(new Object[] {v}, this, patchRedirect, false, 23721, new Class[] {View.class}, Void.TYPE).isSupported) {
			holder.logicHandler.dispatchAction("link_product_list", "floor=" + holder.getBlockId() + "#type=hot");
		}
		// The exit and view-click tracking sit outside the if, so they run whether or not a patch
		// takes the call, and every click is recorded.
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	LinkProductListClickListener(PhoneSearchVH phoneSearchVH) {
		super();
		holder = phoneSearchVH;
	}
}
