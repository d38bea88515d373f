/*
 * Dismisses the owning CheckoutSupportProductFragment when the view this listener is attached to
 * is clicked.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SupportProductDismissListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CheckoutSupportProductFragment fragment;

	SupportProductDismissListener(CheckoutSupportProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// SupportProductDismissListener.this is the same object as this. It identifies the
		// listener to the instrumentation.
		NBSActionInstrumentation.onClickEventEnter(v, SupportProductDismissListener.this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8342, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			// The exit hook runs before the early return, so enter and exit stay paired when a
			// patch takes over.
			return;
		}
		// dismiss is called directly, with no null or state check on the fragment.
		fragment.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}
}
