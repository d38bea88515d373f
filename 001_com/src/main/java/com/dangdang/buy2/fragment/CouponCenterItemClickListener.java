/*
 * Opens a coupon from the coupon center list. A coupon with a link URL is routed through
 * UrlDispatcher, and one without a link opens CouponDetailActivity. Both paths carry the same
 * tracking string, built from the fragment's category name and the clicked position.
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.CouponDetailActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class CouponCenterItemClickListener implements OnItemClickListener {
	public static ChangeQuickRedirect redirect;
	final CouponCenterFragment fragment;

	CouponCenterItemClickListener(CouponCenterFragment couponCenterFragment) {
		this.fragment = couponCenterFragment;
	}

	@Override
	public final void onItemClick(View view, int i, int i2) {
		Object[] objArr = {view, Integer.valueOf(i), Integer.valueOf(i2)};
		Class[] clsArr = new Class[3];
		clsArr[0] = View.class;
		clsArr[1] = Integer.TYPE;
		clsArr[2] = Integer.TYPE;
		if (PatchProxy.proxy(objArr, this, redirect, false, 10584, clsArr, Void.TYPE).isSupported) {
			return;
		}
		// The third argument is the adapter position. Negative positions and a missing adapter are
		// ignored.
		if (this.fragment.adapter != null && i2 >= 0) {
			MyCoupon myCoupon = (MyCoupon) this.fragment.adapter.getItem(i2);
			if (myCoupon != null) {
				// The coupon is changed in place, so both the adapter's item and the coupon put in
				// the intent carry this background.
				myCoupon.bgColor = R.drawable.bg_gradient_red;
				// Example: category name all at position 3 ends the string with
				// #tab=all#position=3.
				String str = "floor=礼券左侧#tab=" + this.fragment.categoryName + "#position=" + i2;
				if (TextUtils.isEmpty(myCoupon.linkUrl)) {
					// The detail event is logged only on this path; routed links carry the
					// tracking string instead.
					DebugLog.logEventDetailed(this.fragment.getContext(), 1864, 6839, "", "", 0, str);
					Intent intent = new Intent(this.fragment.getContext(), CouponDetailActivity.class);
					intent.putExtra("COUPON", myCoupon);
					intent.putExtra("from_coupon_center", true);
					PageNavigator.startActivityWithSource(this.fragment.getContext(), intent);
					return;
				}
				UrlDispatcher.getInstance().route(this.fragment.getContext(), myCoupon.linkUrl).setTrackInfo(str).open();
			}
		}
	}
}
