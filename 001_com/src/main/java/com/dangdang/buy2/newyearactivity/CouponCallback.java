/*
 * Handles the counts response sent by claimCoupons after a coupon is tapped. Every count in the
 * response is merged into the presenter's shared map. The tapped coupon is then checked against
 * its limit to decide whether the view shows a message keyed by its activity id. Loading is hidden
 * whenever no patch takes over, with or without counts.
 */
package com.dangdang.buy2.newyearactivity;

import com.dangdang.buy2.newyearactivity.model.CouponModule;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTakenRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class CouponCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final CouponModule.CouponItem item;
    final NewYearActivityPresenter presenter;
    final CouponTakenRequest request;

    CouponCallback(NewYearActivityPresenter presenter, CouponTakenRequest request, CouponModule.CouponItem item) {
        this.presenter = presenter;
        this.request = request;
        this.item = item;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17174, new Class[0], Void.TYPE).isSupported) {
            HashMap<String, Integer> couponCounts = this.request.getCouponCounts();
            this.presenter.couponCounts.putAll(couponCounts);
            if (!couponCounts.isEmpty()) {
                try {
                    // Example: a count of 1 with limit "3" shows the message, while a count of 3
                    // with the same limit does not. An id missing from the response never shows
                    // one.
                    if (couponCounts.containsKey(this.item.getActivityId()) && couponCounts.get(this.item.getActivityId()).intValue() < Integer.parseInt(this.item.getLimit())) {
                        this.presenter.view.onMessage(this.item.getActivityId(), "");
                    }
                } catch (Exception e) {
                    // Reached when the limit is not a number or the stored count is null; the
                    // message is then shown whenever the response holds the id at all.
                    if (couponCounts.containsKey(this.item.getActivityId())) {
                        this.presenter.view.onMessage(this.item.getActivityId(), "");
                    }
                }
            }
            this.presenter.view.hideLoading();
        }
    }
}
