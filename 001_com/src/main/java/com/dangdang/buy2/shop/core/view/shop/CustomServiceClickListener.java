/*
 * Forwards a tap on the custom service view to the header view's presenter as the
 * "link_shop_service" action with an empty argument. The NBS enter and exit calls and the
 * SensorsData click report wrap both the patched and the normal path, keeping each enter matched
 * by an exit.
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
public final class CustomServiceClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final ShopHeaderView headerView;

	CustomServiceClickListener(ShopHeaderView reference) {
		headerView = reference;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false, 23214,
                new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The presenter decides what this action opens; the listener only forwards it.
		headerView.presenter.dispatchAction("link_shop_service", "");
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
