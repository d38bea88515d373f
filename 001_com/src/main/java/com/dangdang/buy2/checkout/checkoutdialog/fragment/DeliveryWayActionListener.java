/*
 * Hands a click on the delivery-way fragment's action control to the static
 * DeliveryWayFragment.performAction, passing the fragment this listener was built with.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DeliveryWayActionListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Fragment given to performAction, fixed at construction.
	 */
	final DeliveryWayFragment fragment;
	DeliveryWayActionListener(DeliveryWayFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8416, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			// Running the exit hook before returning keeps enter and exit balanced when a patch
			// handles the click.
			return;
		}
		DeliveryWayFragment.performAction(fragment);
		NBSActionInstrumentation.onClickEventExit();
	}
}
