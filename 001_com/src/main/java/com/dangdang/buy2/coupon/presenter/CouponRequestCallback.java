/*
 * Handles the pack load sent by onLoadStart. Success with status 0 shows the pack if it has
 * coupons, and any other status shows statusMessage. Code 99999 starts the cooldown and shows the
 * server error, saving it for later; any other failure shows errorMessage.
 */
package com.dangdang.buy2.coupon.presenter;

import android.text.TextUtils;

import com.dangdang.buy2.coupon.request.CashCouponRequest;
import com.dangdang.core.util.DataHelper;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponRequestCallback implements RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final CouponPresenter presenter;
	final CashCouponRequest request;

	CouponRequestCallback(CouponPresenter pst, CashCouponRequest req) {
		presenter = pst;
		request = req;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11873, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (presenter.isContextGone()) {
			return;
		}
		if (request.checkResponse()) {
			if (presenter.couponResult.status == 0) {
				if (presenter.couponResult.items != null && presenter.couponResult.items.size() != 0) {
					presenter.view.showDetail(presenter.couponResult);
				} else {
					presenter.view.showMessage("此活动过于火爆，请稍后尝试~");
				}
			} else {
				presenter.view.showMessage(presenter.couponResult.statusMessage);
			}
		} else if (request.getErrorCode() == 99999) {
			// Recording the time makes onLoadStart refuse to load for the configured minutes, and
			// the text saved below is what it then shows.
			presenter.receiveCashCouponTime();
			if (!TextUtils.isEmpty(presenter.couponResult.errorMessage)) {
				presenter.view.showMessage(presenter.couponResult.errorMessage);
				DataHelper.saveCashCouponError(presenter.context, presenter.couponResult.errorMessage);
			} else {
				// When this reply has no error text, the text saved by an earlier 99999 reply is
				// shown, or else a fixed fallback.
				if (!TextUtils.isEmpty(DataHelper.getCashCouponError(presenter.context))) {
					presenter.view.showMessage(DataHelper.getCashCouponError(presenter.context));
				} else {
					presenter.view.showMessage("很遗憾，现在礼券已经被抢购一空\n礼券正在生产中，请您稍后再试，或尝试抢购其他礼券");
				}
			}
		} else {
			presenter.view.showMessage(presenter.couponResult.errorMessage);
		}
	}
}
