/*
 * Completes loadCouponStatus for a logged-in user. It merges the counts response into the
 * presenter's shared map, stores the coupon module in the floor holder and makes that holder
 * currentItem, which claimCoupons later reads. No response check gates these steps. The counts are
 * merged before setData, so they are already in the map when the holder changes.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.newyearactivity.model.CouponModule;
import com.dangdang.buy2.newyearactivity.model.FloorHolder;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class CouponClaimCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CouponModule couponModule;
    final FloorHolder holder;
    final NewYearActivityPresenter presenter;
    final CouponTakenRequest request;

    CouponClaimCallback(NewYearActivityPresenter presenter, CouponTakenRequest request, FloorHolder holder, CouponModule couponModule) {
        this.presenter = presenter;
        this.request = request;
        this.holder = holder;
        this.couponModule = couponModule;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17175, new Class[0], Void.TYPE).isSupported) {
            HashMap<String, Integer> couponCounts = this.request.getCouponCounts();
            this.presenter.couponCounts.putAll(couponCounts);
            this.holder.setData(this.couponModule);
            this.presenter.currentItem = this.holder;
            this.presenter.view.hideLoading();
        }
    }
}
