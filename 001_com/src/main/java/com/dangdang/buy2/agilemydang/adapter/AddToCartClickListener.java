/*
 * Handles a tap on a wishlist item's add-to-cart control. After the patch check it logs an event
 * and passes the wish's product id to CartHelper, then closes the click instrumentation.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.buy2.cart.helper.CartHelper;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 添加到购物车点击事件监听
 */
@NBSInstrumented
public final class AddToCartClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductCollectionAdapter adapter;
    final BaseProductInfo.Wish wish;
    /**
     * Adapter position captured when the listener was built; it decides whether the click does
     * anything.
     */
    final int position;

    AddToCartClickListener(ProductCollectionAdapter adapter, int position, BaseProductInfo.Wish wish) {
        this.adapter = adapter;
        this.position = position;
        this.wish = wish;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch is installed and claims this call, the patched code has already run.
        // The body is skipped, but the instrumentation exit and click tracking still run so the
        // enter call stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7311, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Position 0 skips both the log and the cart call; only positions above zero add to the
        // cart.
        if (this.position > 0) {
            AppLogger.logEvent(view.getContext(), 1935, 4031, "", "", 0, "");
            CartHelper.addToCart(view.getContext(), this.wish.id);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
