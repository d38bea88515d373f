/*
 * Extends the shared coupon action helper for MyCouponPoolActivity. An action click first runs the
 * helper's own onActionClick, then hands the same coupon to the activity's handleActionClick.
 */
package com.dangdang.buy2.coupon.view;

import com.dangdang.buy2.coupon.helper.CouponPoolActionHelper;
import com.dangdang.buy2.coupon.model.Coupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCouponActionListener extends CouponPoolActionHelper {

    public static ChangeQuickRedirect patchRedirect;
    final MyCouponPoolActivity activity;

    MyCouponActionListener(MyCouponPoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionClick(Coupon coupon) {
        if (PatchProxy.proxy(new Object[]{coupon}, this, patchRedirect, false, 12045, new Class[]{Coupon.class}, Void.TYPE).isSupported) {
            return;
        }
        // The superclass runs first, so the activity handles the coupon after the helper's own
        // handling is done.
        super.onActionClick(coupon);
        activity.handleActionClick(coupon);
    }
}
