/*
 * On a successful reply, this replaces the activity's stored getGift and asks the presenter to
 * redraw the tiles from its vCode. A failed reply, or an activity that is finishing, changes
 * nothing and shows no message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CouponRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CouponRefreshCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GetCouponActivity activity;
    final CouponRequest2 request;

    CouponRefreshCallback(GetCouponActivity activity, CouponRequest2 request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4446, new Class[0], Void.TYPE).isSupported) {
            if (!this.activity.isFinishing()) {
                if (this.request.checkResponse()) {
                    this.activity.getGift = this.request.getResult();
                    if (this.activity.presenter != null) {
                        // getGift is read without a null check, so a passing response must carry a
                        // result here. Nothing is drawn when the presenter is null, even though
                        // getGift was already replaced.
                        this.activity.presenter.refreshTiles(this.activity.getGift.vCode);
                    }
                }
            }
        }
    }
}
