/*
 * Click handler for a shop entry in a LegendShopVH. It first reports the click through the
 * holder's trackShopClick with the shop captured at construction. It then dispatches that shop's
 * link through UrlDispatcher.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.dangdang.buy2.legend.bean.ShopInfo2;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopClickListener implements View.OnClickListener {
    final LegendShopVH shopVh;
    /**
     * Fixed when the listener is created, so a click acts on this shop until a new listener is
     * attached to the view.
     */
    final ShopInfo2 shop;
    public static ChangeQuickRedirect changeQuickRedirect;

    ShopClickListener(LegendShopVH vh, ShopInfo2 shop) {
        this.shopVh = vh;
        this.shop = shop;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17469, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Tracking is called before the dispatch, so the click is reported before any
            // navigation starts.
            this.shopVh.trackShopClick(this.shop);
            // The holder's context is used for navigation, and the shop's own trace is attached.
            UrlDispatcher.getInstance().resolveAction(this.shopVh.context, this.shop.link).withLogInfo(this.shop.trace).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
