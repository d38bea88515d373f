/*
 * Dismisses the owning CheckoutSwitchoverAddressFragment when the view this listener is attached
 * to is clicked.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SwitchoverAddressDismissListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Fragment to dismiss, fixed at construction.
	 */
	final CheckoutSwitchoverAddressFragment fragment;

	SwitchoverAddressDismissListener(CheckoutSwitchoverAddressFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The qualified this is the same object as this. It names the listener to the
		// instrumentation.
		NBSActionInstrumentation.onClickEventEnter(v, SwitchoverAddressDismissListener.this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8351, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			// Exit is recorded on this early return as well, keeping the instrumentation's enter
			// and exit calls matched.
			return;
		}

		// The fragment is dismissed with no check of its state first.
		fragment.dismiss();
		NBSActionInstrumentation.onClickEventExit();
	}
}
