/*
 * Sets a stored view back to enabled when run. A null view is skipped, and a supported Robust
 * patch replaces the body.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponPoolEnableRunnable implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final CouponPoolVH viewHolder;
	final View view;

	CouponPoolEnableRunnable(CouponPoolVH viewHolder,View view) {
		this.viewHolder = viewHolder;
		this.view = view;
	}

	@Override
	public final void run() {
		if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12137, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(view != null) {
			view.setEnabled(true);
		}
	}

}
