/*
 * On a click, asks the delivery-way fragment's listener to switch to the bespeak time fragment for
 * the selected delivery way, then records an analytics event.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DeliveryWayBespeakListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final DeliveryWayFragment fragment;
	DeliveryWayBespeakListener(DeliveryWayFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8415, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		if (fragment.listener != null) {
			// selectedWayIndex is read at click time, so the time screen gets the way that is
			// selected when the button is pressed, not when the listener was made.
			fragment.listener.toBespeakTimeFragment(fragment.selectedWayIndex);
			// The event is logged only when a listener exists and after the switch is requested.
			// The detail string is built as floor=...#type=... key pairs.
			DebugLog.logEventDetailed(fragment.getContext(), 2213, 7521,"","",0,
							"floor="+ "配送方式"
							+"#type="+"预约送货时间");
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
