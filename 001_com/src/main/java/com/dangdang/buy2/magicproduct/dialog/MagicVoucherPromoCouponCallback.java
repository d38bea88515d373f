/*
 * Refreshes the promo voucher dialog once coupon-taken counts arrive. It hands the count map to
 * the fragment's static applyCouponCounts, and only on firstLoad does it call buildCouponItems and
 * then markCouponsEntered. After that it sets isOnEnter on the coupon matching loginMessage, marks
 * the first item's PageState successful, and passes fragment.items to the adapter.
 */
package com.dangdang.buy2.magicproduct.dialog;

import android.text.TextUtils;

import com.dangdang.business.captcha.VerifyCodeDialog;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.buy2.magicproduct.model.PageState;
import com.dangdang.model.MyCoupon;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 领券数量返回后刷新优惠券列表
 */
public final class MagicVoucherPromoCouponCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;

	final MagicVoucherPromoDialogFragment fragment;

	final CouponTakenRequest countSource;

	MagicVoucherPromoCouponCallback(MagicVoucherPromoDialogFragment fragment, CouponTakenRequest countSource) {
		this.fragment = fragment;
		this.countSource = countSource;
	}

	@Override
	public void callBack() {
		// Work goes ahead only when no Robust patch handled the call, the fragment is available
		// and an adapter exists; if not, nothing changes.
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15386, new Class[0], Void.TYPE)
				.isSupported && !fragment.isUnavailable() && fragment.adapter != null) {
			HashMap<String, Integer> couponCounts = countSource.getCouponCounts();
			if (couponCounts != null && !couponCounts.isEmpty()) {
				DebugLog.logEventDetailed(fragment.getContext(), 1010, 6829, "", "", 0, "");
				// Counts are applied before the first-load build, and that order stays as written.
				MagicVoucherPromoDialogFragment.applyCouponCounts(fragment, couponCounts);
				if (fragment.firstLoad) {
					MagicVoucherPromoDialogFragment.buildCouponItems(fragment);
					MagicVoucherPromoDialogFragment.markCouponsEntered(fragment);
				}

				if (!ListUtils.isEmpty(fragment.product.mCoupons)) {
					for (MyCoupon model : fragment.product.mCoupons) {
						// TextUtils.equals also matches when both loginMessage and the serial are
						// null.
						if (TextUtils.equals(fragment.loginMessage, model.activitySerialNum)) {
							if (!fragment.loginFlagA) {
								model.isOnEnter = false;
							} else {
								model.isOnEnter = true;
							}
							VerifyCodeDialog.enabled = false;
						}
					}
				}

				if (!ListUtils.isEmpty(fragment.items)) {
					if (fragment.items.get(0) != null) {
						// The first item must be a PageState, or this cast throws.
						PageState pageState = (PageState) fragment.items.get(0);
						pageState.success = true;
					}
				}
				// The adapter gets e when it already holds items and c when it is empty.
				if (!fragment.adapter.isEmpty()) {
					fragment.adapter.e(
							fragment.items);
					return;
				}
				fragment.adapter.c(
						fragment.items);
			}

		} else {
			return;
		}
	}
}
