/*
 * Opens a coupon category when a tab in the coupon tab dialog is tapped. A category URL is built
 * from the tab's path and routed through UrlDispatcher, and then the dialog is closed.
 */
package com.dangdang.buy2.fragment;

import android.os.Bundle;
import android.view.View;

import com.dangdang.adapter.CouponTabAdapter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.CouponTab;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class CouponTabItemClickListener implements OnItemClickListener {
	public static ChangeQuickRedirect redirect;
	final CouponTabDialogFragment dialog;
	final CouponTabAdapter tabAdapter;

	CouponTabItemClickListener(CouponTabDialogFragment couponTabDialogFragment, CouponTabAdapter couponTabAdapter) {
		this.dialog = couponTabDialogFragment;
		this.tabAdapter = couponTabAdapter;
	}

	@Override
	public final void onItemClick(View view, int viewType, int position) {
		Object[] objArr = {view, Integer.valueOf(viewType), Integer.valueOf(position)};
		Class[] clsArr = new Class[3];
		clsArr[0] = View.class;
		clsArr[1] = Integer.TYPE;
		clsArr[2] = Integer.TYPE;
		if (PatchProxy.proxy(objArr, this, redirect, false, 10592, clsArr, Void.TYPE).isSupported) {
			return;
		}
		// Positions outside the range 0 to getItemCount() minus one are ignored, so an
		// out-of-range row cannot trigger a route.
		if (position >= 0 && position < this.tabAdapter.getItemCount()) {
			CouponTab couponTab = (CouponTab) this.tabAdapter.getItem(position);
			String str = "category://cid=" + couponTab.path;
			Bundle bundle = new Bundle();
			bundle.putString("refer_page", "my_coupons_list");
			// The dialog's own context is used for routing, and the dialog is dismissed only after
			// open returns.
			UrlDispatcher.getInstance().route(this.dialog.context, str).setExtras(bundle).open();
			this.dialog.dismiss();
		}
	}
}
