/*
 * On tap, opens a coupon's use page by routing coupon.couponUseUrl through the URL dispatcher with
 * the pool view holder's context.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.CouponActivity;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PoolBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Captured at construction, so a tap uses the coupon this listener was made for, not whatever
     * the holder shows later.
     */
    final CouponActivity coupon;
    final CouponPoolVH viewHolder;

    PoolBuyClickListener(CouponPoolVH viewHolder, CouponActivity coupon) {
        this.viewHolder = viewHolder;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the click, exit is called and the route is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10244, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(viewHolder.getContext(), coupon.couponUseUrl).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
