/*
 * Sends a tap on a cart discount-detail row to the link of the coupon the view holder currently
 * holds, adding a source parameter to the route. The coupon is read from the holder when the click
 * happens, so rebinding the holder changes where later taps go.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 优惠明细跳转监听
 */
@NBSInstrumented
public final class DiscountCouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartDiscountCouponVH viewHolder;

    DiscountCouponClickListener(CartDiscountCouponVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch redirect handles this method, the body is skipped, and exiting here keeps
        // the instrumentation enter and exit calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7728, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no coupon bound, the tap does nothing.
        if (viewHolder.coupon != null) {
            UrlDispatcher.getInstance().route(v.getContext
                    (), viewHolder.coupon.linkUrl).appendParams("source=购物车优惠明细").start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
