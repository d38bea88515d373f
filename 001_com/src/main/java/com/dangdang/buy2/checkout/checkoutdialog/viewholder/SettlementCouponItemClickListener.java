/*
 * Handles a tap on one coupon in the settlement list. A coupon whose enableType is neither 2 nor 3
 * is passed to the holder's clickListener; enableType 2 or 3 shows the coupon's disable-select
 * toast instead. The instrumentation calls wrap every path.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.dangdang.buy2.checkout.models.CheckoutCouponItem;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SettlementCouponItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final SettlementCouponVH holder;
    final CheckoutCouponItem item;

    SettlementCouponItemClickListener(SettlementCouponVH holder, CheckoutCouponItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8586, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // With no clickListener, even a disabled coupon gives no toast.
        if (holder.clickListener != null) {
            // E.g. enableType 1 forwards the tap, 2 and 3 only show a toast, and any other value,
            // 0 included, also forwards.
            if (item.enableType != 2 && item.enableType != 3) {
                holder.clickListener.onClick(view);
            } else {
                // The toast text is read from holder.coupon, not from item, so it reflects the
                // coupon the holder is bound to.
                ToastManager.getInstance(view.getContext()).showText(holder.coupon.getDisableSelectToast());
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
