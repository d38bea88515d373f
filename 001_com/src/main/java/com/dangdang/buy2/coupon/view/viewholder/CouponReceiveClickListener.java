/*
 * Click handler for the claim button that renderAction adds for status "2". It holds the binder
 * and the coupon it was built for, and on click passes that coupon to the binder's presenter
 * through selectCoupon.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.ActivityItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 领取优惠券
 */
@NBSInstrumented
public final class CouponReceiveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectPatch;
    final CouponItemBinder binder;
    final ActivityItem coupon;

    CouponReceiveClickListener(CouponItemBinder binder, ActivityItem coupon) {
        this.binder = binder;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit call also runs on the patched path, so each enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, redirectPatch, false, 10254, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        binder.presenter.selectCoupon(coupon);
        NBSActionInstrumentation.onClickEventExit();
    }
}
