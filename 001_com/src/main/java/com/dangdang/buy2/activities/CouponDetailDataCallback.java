/*
 * Request callback that hands the tabs from a finished coupon tab request to CouponDetailActivity
 * for display, unless the activity is already finishing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.CouponTab;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponTabRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponDetailDataCallback implements ApiRequest2.RequestCallback{

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponDetailActivity activity;
    final CouponTabRequest response;

    CouponDetailDataCallback(CouponDetailActivity activity, CouponTabRequest response) {
        this.activity = activity;
        this.response = response;
    }


    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // The list goes to showCouponTabs exactly as getTabs returns it, with no response check in
        // this callback.
        List<CouponTab> categories = response.getTabs();
        activity.showCouponTabs(categories);
    }
}
