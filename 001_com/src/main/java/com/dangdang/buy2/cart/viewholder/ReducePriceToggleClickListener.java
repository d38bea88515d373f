/*
 * Toggles a CartReducePriceVH row's checkbox when its view is tapped. This lets a tap anywhere on
 * that view act like a tap on the box. A Robust patch can replace the toggle, and the exit
 * instrumentation and click tracking run on both paths.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

//点击切换选择框
@NBSInstrumented
public final class ReducePriceToggleClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CartReducePriceVH viewHolder;

	ReducePriceToggleClickListener(CartReducePriceVH vh) {
		super();
		viewHolder = vh;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9180, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// toggle flips the checked state through setChecked. That fires the checkbox's change
		// listener, so the cart is told just as it would be for a direct tap.
		viewHolder.checkBox.toggle();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
