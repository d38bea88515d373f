/*
 * Dismisses the coupon tab dialog on a click. Its body matches CouponTabCloseListener apart from
 * the patch method number, and the click is bracketed by NBS instrumentation calls.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponTabDismissListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirect;
	final CouponTabDialogFragment dialog;

	CouponTabDismissListener(CouponTabDialogFragment couponTabDialogFragment) {
		this.dialog = couponTabDialogFragment;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		if (!PatchProxy.proxy(new Object[]{view}, this, redirect, false, 10593, new Class[]{View.class}, Void.TYPE).isSupported) {
			// dismiss runs only when no patch handles the click; the instrumentation exit below
			// runs either way.
			this.dialog.dismiss();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
