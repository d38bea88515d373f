/*
 * Click listener that dismisses the coupon tab dialog. The NBS enter and exit calls wrap the
 * handler for click instrumentation and run whether or not a patch handles the click.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponTabCloseListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirect;
	final CouponTabDialogFragment dialog;

	CouponTabCloseListener(CouponTabDialogFragment couponTabDialogFragment) {
		this.dialog = couponTabDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, redirect, false, 10594, new Class[]{View.class}, Void.TYPE).isSupported) {
			this.dialog.dismiss();
		}
		// The exit call sits outside the patch check, so every enter is matched by an exit.
		NBSActionInstrumentation.onClickEventExit();
	}
}
