/*
 * Dialog button handler for the pay center: it sends a coupon cancel request for the current order
 * and closes the pay screen.
 */
package com.dangdang.buy2.paycenter;

import android.content.DialogInterface;

import com.dangdang.request.CancelCouponRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final DDPayCenterActivity activity;

	public static ChangeQuickRedirect patchRedirect;

	ConfirmDialogListener(final DDPayCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int n) {
		if (PatchProxy.proxy(new java.lang.Object[]{dialogInterface, n}, this, patchRedirect, false, 17234, new java.lang.Class[]{DialogInterface.class, java.lang.Integer.TYPE}, java.lang.Void.TYPE).isSupported) {
			return;
		}
		// orderInfo is a comma-separated string and only its first field is sent, e.g. "123,abc"
		// sends "123"; the request gets a null callback, so finish() runs without waiting for a
		// reply.
		new CancelCouponRequest(activity.context, activity.orderInfo.split(",")[0]).asyncRequest(null);
		activity.finish();
	}
}
