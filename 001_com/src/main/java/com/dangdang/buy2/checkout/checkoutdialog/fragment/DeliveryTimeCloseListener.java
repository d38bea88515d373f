/*
 * Forwards a click on the delivery-time screen's close control to the owning
 * DeliveryTimeFragment's listener, which gets onCloseTimeFragment.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DeliveryTimeCloseListener implements View.OnClickListener {
	/**
	 * Patch redirect that PatchProxy checks at the start of onClick.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	final DeliveryTimeFragment fragment;
	DeliveryTimeCloseListener(DeliveryTimeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8391, new Class[]{View.class}, Void.TYPE).isSupported) {
			// The exit hook runs on this early return too, so the instrumentation's enter and exit
			// calls stay paired.
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// With no listener set, the click does nothing.
		if (fragment.listener != null) {
			fragment.listener.onCloseTimeFragment();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
