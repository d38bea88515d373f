/*
 * Request callback that, once a CouponTabRequest completes for one coupon item, stores the
 * returned tabs on that MyCouponItem and opens the activity's selection popup with them. Nothing
 * happens when the activity is finishing, when the response check fails, or when the tab list is
 * null.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.model.CouponTab;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponTabRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponTabCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final CouponActivity activity;
    final CouponTabRequest response;
    final MyCouponItem item;

    CouponTabCallback(final CouponActivity activity, final CouponTabRequest response, final MyCouponItem item) {
        this.activity = activity;
        this.response = response;
        this.item = item;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2900, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        if (response.checkResponseAndShowMsg()) {
            List<CouponTab> tabs = response.getTabs();
            if (tabs != null) {
                // Only null is filtered out, so an empty but non-null list still reaches both
                // calls.
                item.setCouponCategory(tabs);
                activity.createSelectPopup(tabs);
            }
        }
    }
}
