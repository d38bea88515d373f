/*
 * Click handler that asks its ShopPromotionActivity to reload through loadShopData, inside click
 * instrumentation and a Robust patch check.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopPromotionRefreshClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the package-private constructor, so only classes in this package can create the
     * listener.
     */
    final ShopPromotionActivity activity;

    ShopPromotionRefreshClickListener(ShopPromotionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch runs instead of loadShopData, and the exit call here keeps the
        // instrumentation balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19292, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.loadShopData();
        NBSActionInstrumentation.onClickEventExit();
    }
}
