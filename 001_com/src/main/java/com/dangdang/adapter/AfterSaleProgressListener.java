package com.dangdang.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

// 查看售后进度
@NBSInstrumented
public final class AfterSaleProgressListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final String action;
	final OrderAdapter adapter;

	AfterSaleProgressListener(OrderAdapter orderAdapter, String action) {
		this.adapter = orderAdapter;
		this.action = action;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When a Robust patch reports this call as supported, the patch has already handled the
		// click, so only the tracking calls run before returning.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 867, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		Bundle bundle = new Bundle();
		// A null, empty or any other label leaves the bundle empty, so the same route opens
		// without is_dealing.
		if (!TextUtils.isEmpty(action) && action.equals("售后进度")) {
			bundle.putBoolean("is_dealing", true);
		}
		UrlDispatcher.getInstance().resolveAction(adapter.context, "returned://").putExtras(bundle).start();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
