/*
 * When the card's action layer is tapped, asks the presenter held by a CouponPriceViewHolder to
 * remove the item that was bound when this listener was created.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.ActivityItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PriceItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fixed per bind, because CouponPriceViewHolder creates a new listener each time it binds.
     */
    final ActivityItem item;
    final CouponPriceViewHolder viewHolder;

    PriceItemClickListener(CouponPriceViewHolder viewHolder, ActivityItem item) {
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10211, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The presenter is read from the holder when the tap happens, because bind replaces it;
        // with no presenter, the tap has no effect.
        if (this.viewHolder.listener != null) {
            this.viewHolder.listener.removeCoupon(this.item);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
