/*
 * Runnable posted by LoginResponseCallback. It reaches the finished cart-count request and the
 * activity through that callback, and passes the product total to LoginH5Activity.sendCartCount.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoginResponseRunnable implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Both the activity and the request are reached only through this reference, so the callback
	 * must hold them before posting.
	 */
	final LoginResponseCallback outer;

	LoginResponseRunnable(LoginResponseCallback outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3708,
				new Class[0], Void.TYPE).isSupported) {
			// A failed response is dropped; sendCartCount gets the product total only when
			// checkResponse passes.
			if (this.outer.request.checkResponse()) {
				LoginH5Activity.sendCartCount(this.outer.activity, this.outer.request.getProductTotal());
			}
		}
	}
}
