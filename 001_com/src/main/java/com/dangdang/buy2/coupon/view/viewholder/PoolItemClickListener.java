/*
 * Passes a tap on a pool entry to the pool view holder's listener through onCouponSelected, with
 * the coupon captured at construction. If the holder has no listener when the tap happens, only
 * the enter and exit calls run.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.CouponActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PoolItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponActivity coupon;
    final CouponPoolVH viewHolder;

    PoolItemClickListener(CouponPoolVH viewHolder, CouponActivity coupon) {
        this.viewHolder = viewHolder;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10247, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // listener is read on each tap, so a listener set after this one was created is still
        // used.
        if (viewHolder.listener != null) {
            viewHolder.listener.onCouponSelected(coupon);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
