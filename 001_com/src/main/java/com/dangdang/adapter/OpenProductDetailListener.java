package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//打开商品详情
@NBSInstrumented
public final class OpenProductDetailListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final OrderType.WaitPay waitPay;
	final OrderAdapter adapter;

	OpenProductDetailListener(OrderAdapter orderAdapter, OrderType.WaitPay waitPay) {
		this.adapter = orderAdapter;
		this.waitPay = waitPay;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A supported Robust patch handles the click instead, and tracking still closes out before
		// returning.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 865, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		UrlDispatcher.getInstance().resolveAction(adapter.getContext(), "product://pid=" + waitPay.product_id).start();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
