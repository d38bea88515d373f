/*
 * Forwards a cancel of the coupon dialog to the CouponDialog's listener, and does nothing when no
 * listener is set.
 */
package com.dangdang.business.coupon;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
	public static ChangeQuickRedirect patchRedirect;
	final CouponDialog dialog;

	DialogCancelListener2(CouponDialog dialog) {
		 this.dialog = dialog;
	}

	@Override
	 public final void onCancel(DialogInterface dialog) {
		 if (PatchProxy.proxy(new Object[]{dialog}, this, patchRedirect, false, 1265, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
			 return;
		 }
		 // The listener is read when the cancel happens, so a listener set after this object was
		 // created is still called.
		 if (this.dialog.listener != null) {
			 this.dialog.listener.onCancel();
		 }
	}
}
