/*
 * Applies the category list from a coupon product filter reply to the activity through
 * applyCategoryInfos, unless the activity is finishing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CouponProductFilterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 优惠券商品列表 - 请求 callback  */
public final class CouponProductUpdateCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;

    final CouponProductActivity activity;
    final CouponProductFilterRequest result;

    CouponProductUpdateCallback(CouponProductActivity activity, CouponProductFilterRequest result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2960, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Skipping a finishing activity keeps a late reply from updating the views of a closing
        // screen.
        if (activity.isFinishing()) {
            return;
        }
        // The category infos are read from the request captured at construction, not passed into
        // callBack.
        CouponProductActivity.applyCategoryInfos(activity, result.getCategoryInfos());
    }
}
