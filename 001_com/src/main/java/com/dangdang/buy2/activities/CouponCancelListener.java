/*
 * Click handler that cancels the dialog held by its ActivationCouponActivity. When
 * PatchProxy.proxy reports the call as supported, the dialog is left untouched.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponCancelListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ActivationCouponActivity activity;

	CouponCancelListener(ActivationCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Both branches end with onClickEventExit, so each enter call is matched by exactly one
		// exit.
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1801,
				new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
		} else {
			// activity.dialog is read at click time, so it has to be set before the view can be
			// clicked.
			this.activity.dialog.cancel();
			NBSActionInstrumentation.onClickEventExit();
		}
	}
}
