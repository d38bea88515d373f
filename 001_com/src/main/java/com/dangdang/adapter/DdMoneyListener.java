package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DdMoneyListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final OrderAdapter adapter;

	DdMoneyListener(OrderAdapter orderAdapter) {
		this.adapter = orderAdapter;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A Robust patch that supports this call takes over the click, and the exit and tracking
		// calls still run so the NBS enter and exit pair stays balanced.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 871, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// No extras are attached, so the route alone selects the destination.
		UrlDispatcher.getInstance().resolveAction(adapter.getContext(), "ddmoney://").start();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
