/*
 * Writes one height into every coupon bean held by a RedOrderCouponView's adapter, then refreshes
 * the list. The view is reached through the QuantityWatcher passed in, by reading its view field.
 */
package com.dangdang.buy2.redorder.widget;

import com.dangdang.business.model.CommonCouponBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewHeightRunnable implements Runnable {
	final QuantityWatcher couponView;
	final int viewHeight;
	public static ChangeQuickRedirect patchRedirect;
	ViewHeightRunnable(QuantityWatcher couponView, int height) {
		this.couponView = couponView;
		this.viewHeight = height;
	}

	@Override
	public final void run() {
		// A supported redirect for this runnable skips the whole update.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22317, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		RedOrderCouponView view = couponView.view;
		int viewHeight = this.viewHeight;
		// A second check uses RedOrderCouponView's redirect, so that class can take over the
		// height update. The loop runs only when that redirect is not supported.
		if (!PatchProxy.proxy(new Object[]{viewHeight}, view, RedOrderCouponView.patchRedirect, false, 22313, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
			// Each item is cast to CommonCouponBean, so the adapter must hold only that type. With
			// an empty adapter, only the refresh runs.
			for(int i=0; i < view.couponAdapter.getItemCount(); ++i) {
				((CommonCouponBean) view.couponAdapter.getItem(i)).viewHeight = viewHeight;
			}
			view.couponAdapter.notifyDataSetChanged();
		}
	}
}
