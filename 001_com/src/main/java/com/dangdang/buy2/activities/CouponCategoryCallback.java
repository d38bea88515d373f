/*
 * Request callback that, once the coupon tab request finishes, copies the returned categories onto
 * a MyCouponItem and shows them as tabs in CouponActivity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.MyCouponItem;
import com.dangdang.model.CouponTab;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponTabRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class CouponCategoryCallback implements ApiRequest2.RequestCallback{


    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponActivity activity;
    final CouponTabRequest response;
    final MyCouponItem couponItem;

    CouponCategoryCallback(CouponActivity activity, CouponTabRequest response, MyCouponItem couponItem) {
        this.activity = activity;
        this.response = response;
        this.couponItem = couponItem;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4026, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skips all UI work if the activity is closing, since the response may arrive after the
        // user has left.
        if (activity.isFinishing()) {
            return;
        }
        // Continues only when checkResponseAndShowMsg returns true; a null tab list is ignored,
        // while an empty list is still stored and shown.
        if (response.checkResponseAndShowMsg()) {
            List<CouponTab> categories = response.getTabs();
            if (categories != null) {
                // The item is updated before showTabs, so the categories are already on couponItem
                // when the tabs appear.
                couponItem.setCouponCategory(categories);
                activity.showTabs(categories);
            }
        }
    }
}
