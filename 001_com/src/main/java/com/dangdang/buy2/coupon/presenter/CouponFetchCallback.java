/*
 * Handles the reply to a cash-coupon fetch, reading the parsed outcome from the presenter's shared
 * grabResult rather than from the request. A successful response shows one of three things: the
 * result's message when resultCode is nonzero, a fixed busy message when the coupon list is empty,
 * or the coupon detail. Error 99999 calls grabCache and then picks a message by fallback: the
 * result's errorMessage, which is also saved to preferences, then the last saved message, then a
 * fixed sold-out message. Other errors show grabResult.errorMessage.
 */
package com.dangdang.buy2.coupon.presenter;

import android.text.TextUtils;

import com.dangdang.buy2.coupon.request.CashCouponRequest;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponFetchCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPresenter presenter;
    final CashCouponRequest request;

    /**
     * 带参构造
     */
    CouponFetchCallback(CouponPresenter presenter2, CashCouponRequest cashReq) {
        this.presenter = presenter2;
        this.request = cashReq;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9986, new Class[0], Void.TYPE).isSupported) {
            // Checked first, so no view call is made after the presenter has finished.
            if (!this.presenter.isFinishedOrNull()) {
                if (this.request.checkResponse()) {
                    // Only resultCode 0 can reach the detail view.
                    if (this.presenter.grabResult.resultCode != 0) {
                        this.presenter.view.showMessage(this.presenter.grabResult.resultMessage);
                    } else if (this.presenter.grabResult.couponList == null || this.presenter.grabResult.couponList.size() == 0) {
                        this.presenter.view.showMessage("此活动过于火爆，请稍后尝试~");
                    } else {
                        this.presenter.view.showDetail(this.presenter.grabResult);
                    }
                } else if (this.request.getErrorCode() == 99999) {
                    this.presenter.grabCache();
                    if (!TextUtils.isEmpty(this.presenter.grabResult.errorMessage)) {
                        this.presenter.view.showMessage(this.presenter.grabResult.errorMessage);
                        // Saving the message lets a later 99999 reply with an empty errorMessage
                        // still show it through the next branch.
                        AppPreferences.setCashCouponError(this.presenter.context, this.presenter.grabResult.errorMessage);
                    } else if (!TextUtils.isEmpty(AppPreferences.getCashCouponError(this.presenter.context))) {
                        this.presenter.view.showMessage(AppPreferences.getCashCouponError(this.presenter.context));
                    } else {
                        this.presenter.view.showMessage("很遗憾，现在礼券已经被抢购一空\n礼券正在生产中，请您稍后再试，或尝试抢购其他礼券");
                    }
                } else {
                    this.presenter.view.showMessage(this.presenter.grabResult.errorMessage);
                }
            }
        }
    }
}
