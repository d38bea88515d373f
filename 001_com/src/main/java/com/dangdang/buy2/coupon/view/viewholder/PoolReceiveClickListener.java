/*
 * Handles a tap on a pool entry's receive control. It first calls the holder's
 * disableClickTemporarily on the tapped view, then reports the coupon to the holder's listener
 * through onCouponDeselected.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.CouponActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PoolReceiveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponActivity coupon;
    final CouponPoolVH viewHolder;

    PoolReceiveClickListener(CouponPoolVH viewHolder, CouponActivity coupon) {
        this.viewHolder = viewHolder;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10245, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // This runs before the listener check, so the call happens even when no listener is set.
        viewHolder.disableClickTemporarily(view);
        if (viewHolder.listener != null) {
            // The coupon passed here is the one captured at construction, not one read from the
            // holder.
            viewHolder.listener.onCouponDeselected(coupon);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
