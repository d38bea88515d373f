/*
 * On tap of a coupon's cart control, logs a detailed event with fixed codes and a floor/type
 * string, then routes to the coupon's link through UrlDispatcher using the item view's context.
 * The log call comes first, so the event is recorded before any navigation starts.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SettlementCouponCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SettlementCouponVH holder;

    SettlementCouponCartClickListener(SettlementCouponVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8587, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        DebugLog.logEventDetailed(view.getContext(), 2205, 7513,
                "", "", 0, "floor=优惠券tab#type=去凑单");

        // holder.coupon is read at tap time, so the link is that of the coupon the holder is bound
        // to now, not one captured when the listener was built.
        UrlDispatcher.getInstance().route(holder.itemView.getContext(), holder.coupon.getLink()).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
