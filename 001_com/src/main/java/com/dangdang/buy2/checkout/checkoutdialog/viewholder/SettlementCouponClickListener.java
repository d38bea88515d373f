/*
 * Forwards a tap to the coupon holder's moreClickListener when one is set. The field is read on
 * each tap, so setting or clearing it later on the holder takes effect without rebinding. The
 * enter and exit instrumentation calls wrap every path, including the early return when PatchProxy
 * reports isSupported.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SettlementCouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SettlementCouponVH couponVH;

    SettlementCouponClickListener(SettlementCouponVH couponVH) {
        this.couponVH = couponVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8585, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (couponVH.moreClickListener != null) {
            couponVH.moreClickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
