/*
 * On tap, opens the coupon's more-coupons page by routing coupon.moreCouponsBtnUrl through the URL
 * dispatcher with the detail view holder's context.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.PinQuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DetailOpenClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set at construction, so a given listener always opens the URL of the coupon it was created
     * with.
     */
    final PinQuanInfo coupon;
    final CouponPoolDetailVH viewHolder;

    DetailOpenClickListener(CouponPoolDetailVH viewHolder, PinQuanInfo coupon) {
        this.viewHolder = viewHolder;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        // Both return paths call onClickEventExit once, which keeps it paired with this enter call
        // even when a patch takes over.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10223, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(viewHolder.getContext(), coupon.moreCouponsBtnUrl).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
