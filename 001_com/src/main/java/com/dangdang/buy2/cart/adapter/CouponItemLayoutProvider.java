/*
 * Picks the row layout for coupon list items. A coupon with a non-empty type is drawn with the
 * item_cart_coupon_label layout as view type 1, and any other coupon uses the regular coupon item
 * layout as type 0.
 */
package com.dangdang.buy2.cart.adapter;

import android.text.TextUtils;

import com.dangdang.buy2.R;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class CouponItemLayoutProvider implements IMulItemViewType {

	public static ChangeQuickRedirect changeQuickRedirect;

	final CartCouponAdapter couponAdapter;

	CouponItemLayoutProvider(CartCouponAdapter adapter) {
		this.couponAdapter = adapter;
	}
	
	@Override
	public final int getItemViewType(int position, Object item) {
		int layout = 0;
		// The cast assumes that every item in this list is a MyCoupon; any other item throws
		// ClassCastException.
		MyCoupon coupon = (MyCoupon) item;
		PatchProxyResult result = PatchProxy.proxy(new Object[]{position, coupon}, this, changeQuickRedirect, false, 7246, new Class[]{Integer.TYPE, MyCoupon.class}, Integer.TYPE);
		if (result.isSupported) {
			return (Integer) result.result;
		}
		// Example: a coupon whose type is null or "" keeps layout 0, while any non-empty type
		// gives 1.
		if (!TextUtils.isEmpty(coupon.type)) {
			layout = 1;
		}

		return layout;
	}

	@Override
	public final int getLayoutId(int viewType) {
		switch (viewType) {
		// Unknown view types fall through to the regular coupon item layout, the same as case 0.
		default:
		case 0: 
			return R.layout.cart_coupon_fragment_item;
		case 1:
			return R.layout.item_cart_coupon_label;
		}
	}

	@Override
	public final int getViewTypeCount() {
		// This must equal the number of distinct values that getItemViewType can return, which are
		// 0 and 1.
		return 2;
	}

}
