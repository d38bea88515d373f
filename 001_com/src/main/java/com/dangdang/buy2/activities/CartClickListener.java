package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CartClickListener implements View.OnClickListener {
	/**
	 * Static PatchProxy hook; while it stays null, proxy reports unsupported and the listener's
	 * own body runs.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	final AccountBalanceActivity activity;
	
	CartClickListener(AccountBalanceActivity activity) {
		this.activity = activity;
	}
		
	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		// When a patch reports isSupported, it has handled the click; the exit and tracking calls
		// still run so the NBS enter is closed on this path too.
		if (PatchProxy.proxy(new Object[] {v}, this, changeQuickRedirect, false, 2850, new Class[] {View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// open the shopping cart page
		UrlDispatcher.getInstance().route(activity.mContext, "cart://").navigate();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
