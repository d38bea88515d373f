/*
 * Opens the detail link of the discount coupon currently bound to the holder, tagging the
 * navigation with a source track string.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DiscountCouponDetailClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The coupon is read from the holder at click time, so a rebind changes what the next click
     * opens.
     */
    final CartDiscountCouponVH viewHolder;

    DiscountCouponDetailClickListener(CartDiscountCouponVH cartDiscountCouponVH) {
        this.viewHolder = cartDiscountCouponVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A null coupon makes the click do nothing apart from tracking.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9111, new Class[]{View.class}, Void.TYPE).isSupported && this.viewHolder.coupon != null) {
            // The context comes from the clicked view rather than from the holder.
            UrlDispatcher.getInstance().resolveAction(view.getContext(), this.viewHolder.coupon.linkUrl).setTrackInfo("source=购物车优惠明细").start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
