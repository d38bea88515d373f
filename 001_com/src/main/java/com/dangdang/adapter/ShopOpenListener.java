package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//进店逛逛
@NBSInstrumented
public final class ShopOpenListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final String shopId;
	final OrderListAdapter2 adapter;

	ShopOpenListener(OrderListAdapter2 orderAdapter, String shopId) {
		this.adapter = orderAdapter;
		this.shopId = shopId;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When a Robust patch supports this call, the shop is not opened here and only tracking
		// runs.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 876, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		UrlRouter.open(adapter.context, "shop://id=" + shopId);
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
