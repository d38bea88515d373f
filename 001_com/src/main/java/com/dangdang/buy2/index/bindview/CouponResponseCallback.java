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
        if (!CouponViewHolder.access$12200(owner)) {
            return;
        }
        // On a failed response or a null coupon, nothing changes and access$12400 is not called.
        // Both fields are copied before that call, so it sees firstCoupon and coupons together.
        if (response.checkResponse() && owner.coupon != null) {
            owner.coupon.firstCoupon = response.firstCoupon;
            owner.coupon.coupons = response.coupons;
            CouponViewHolder.access$12400(owner);
            return;
        }
    }

}
