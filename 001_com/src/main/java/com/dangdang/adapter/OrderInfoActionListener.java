/*
 * Click handler that passes an order button press to the adapter's orderButtonClickListener. It
 * sends the code, a flag derived from a captured string, the enabled state, the order info and its
 * position. NBS enter and exit calls and a Sensors report wrap each click.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OrderInfoActionListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final boolean enabled;
	final String flag;
	final String code;
	final OrderType.OrderInfo orderInfo;
	final int position;
	final OrderAdapter adapter;

	OrderInfoActionListener(OrderAdapter orderAdapter, String str, String code, boolean enabled, OrderType.OrderInfo orderInfo, int position) {
		this.adapter = orderAdapter;
		this.flag = str;
		this.code = code;
		this.enabled = enabled;
		this.orderInfo = orderInfo;
		this.position = position;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// When a Robust patch supports this call, the patch handles the press and the listener is
		// not called.
		if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 863, new Class[] { View.class }, Void.TYPE)
				.isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(view);
			return;
		}
		// With no listener registered, the click produces only the tracking calls.
		if (adapter.orderButtonClickListener != null) {
			// This is true only when flag is exactly "0": "0" gives true, while null, "", "00" or
			// "1" give false.
			boolean isZeroFlag = !TextUtils.isEmpty(flag) && "0".equals(flag);
			adapter.orderButtonClickListener.onButtonClick(code, isZeroFlag, enabled, orderInfo, position);
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}

}
