/*
 * Click handler that reloads the shop in its ShopNewActivity by calling loadShop, inside the same
 * click instrumentation and Robust patch check as the close listener.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopNewRefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShopNewActivity activity;

    ShopNewRefreshClickListener(ShopNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch replaces the reload entirely. The exit event is still reported, so
        // each enter call has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19277, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.loadShop();
        NBSActionInstrumentation.onClickEventExit();
    }
}
