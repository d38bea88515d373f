/*
 * Handles a tap on the cash coupon area of the payment result: a logged-in user is routed to the
 * coupon page, and anyone else is routed to login. It takes the context from the holder it was
 * built with and sends both routes through UrlDispatcher.
 */
package com.dangdang.buy2.paycenter.view.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CashCouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ResultCashCouponLayoutViewHolder holder;

    CashCouponClickListener(ResultCashCouponLayoutViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17442, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else if (AppPreferences.isUserLoggedIn(this.holder.context)) {
            UrlDispatcher.getInstance().route(this.holder.context, "coupon://").navigate();
        } else {
            UrlDispatcher.getInstance().route(this.holder.context, "login://").setRequestCode(1).navigate();
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
