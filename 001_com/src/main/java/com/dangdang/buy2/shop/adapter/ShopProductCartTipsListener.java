/*
 * Instead of touching the cart, a click here only shows the product's addCartTips text as a toast,
 * using the context held by the ShopProductAdapter.
 */
package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.buy2.shop.model.product.ProductData;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopProductCartTipsListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ShopProductAdapter adapter;
    final ProductData product;

    ShopProductCartTipsListener(ShopProductAdapter adapter, ProductData product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch replaces the toast; the exit hook and Sensors tracking still run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22974, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The tip text is read when clicked, not when the listener is made. The toast manager
        // instance is fetched on each click with the adapter's context.
        ToastManager.getInstance(adapter.context)
                .show(product.addCartTips);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
