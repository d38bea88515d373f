/*
 * Handles a tap on the price-reduction reminder bar by asking the holder's cart listener to hide
 * loading. With no listener set, the tap only passes through instrumentation, and the clicked view
 * is never read.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 降价提醒条点击监听
 */
@NBSInstrumented
public final class PriceReduceBarClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartPriceReduceBarVH holder;

    PriceReduceBarClickListener(CartPriceReduceBarVH holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7763, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (holder.cartListener != null) {
            holder.cartListener.hideLoading();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
