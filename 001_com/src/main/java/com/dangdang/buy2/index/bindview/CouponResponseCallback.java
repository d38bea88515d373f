package com.dangdang.buy2.index.bindview;

import com.dangdang.buy2.index.modules.CouponListRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponResponseCallback implements RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CouponViewHolder owner;
    final CouponListRequest response;
    CouponResponseCallback(CouponViewHolder holder, CouponListRequest request) {
        owner = holder;
        response = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!owner.isContextAlive()) {
            return;
        }
        // On a failed response or a null coupon, nothing changes. Otherwise the first coupon and
        // the rest are stored on the banner, which now counts as got, and the floor is bound again
        // so the received card shows them.
        if (response.checkResponse() && owner.coupon != null) {
            owner.coupon.coupon = response.firstCoupon;
            owner.coupon.couponList = response.coupons;
            owner.coupon.hasCoupon = true;
            if (owner.pageData != null && owner.pageData.module != null) {
                owner.bindItem(owner.pageData.module);
            }
            return;
        }
    }

}
