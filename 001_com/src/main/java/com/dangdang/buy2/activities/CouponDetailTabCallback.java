/*
 * Request callback that hands the tab list from a finished CouponTabRequest to the
 * CouponDetailActivity that issued it. The activity and request are captured at construction, and
 * callBack reads the tabs from the request only when it runs.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.CouponTab;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTabRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponDetailTabCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final CouponDetailActivity activity;
    final CouponTabRequest response;

    CouponDetailTabCallback(final CouponDetailActivity activity, final CouponTabRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2923, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A finishing activity is skipped, so no views are updated on a screen that is being torn
        // down.
        if (activity.isFinishing()) {
            return;
        }

        // The response is not checked, so showCouponTabs can receive null or partial tabs.
        List<CouponTab> tabs = response.getTabs();
        activity.showCouponTabs(tabs);
    }
}
