/*
 * Handles a tap on a product row: it either passes the product and its index to the adapter's
 * OnProductClickListener or opens the product page through UrlRouter, with a route code chosen
 * from the adapter's source. Every exit path closes the NBS click bracket and reports the click to
 * Sensors Data.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

@NBSInstrumented
public final class ProductItemClickListener3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductAdapter adapter;
    final BaseProductInfo product;

    ProductItemClickListener3(ProductAdapter adapter, BaseProductInfo product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 97, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The patched path still closes the bracket and reports the click.
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Stays 0 for any source not matched below and is passed as the route code.
        int i = 0;
        if (adapter.onProductClickListener != null) {
            // getPosition is ArrayAdapter's index lookup and gives -1 when the product is no
            // longer in the adapter, for example after resetItems.
            adapter.onProductClickListener.onClick(product, adapter.getPosition(product));
        } else if (!PatchProxy.proxy(new Object[]{product}, adapter, ProductAdapter.changeQuickRedirect, false, 95, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            if (adapter.source.equals("list_category")) {
                i = 1050;
                MobclickAgent.onEvent(adapter.context, "Itemclick", adapter.context.getString(R.string.str_click));
            } else if (adapter.source.equals("all_search")) {
                // Only all_search logs an AppLogger event before routing.
                AppLogger.logEvent(adapter.context, 1038, 4099, "", 0);
                MobclickAgent.onEvent(adapter.context, "Itemclick", adapter.context.getString(R.string.str_click));
                i = 1038;
            } else if (adapter.source.equals("alsobuy")) {
                i = 1019;
            }
            // Routes to the product's deep link for product.id, carrying the route code picked
            // above.
            UrlRouter.route(adapter.context, DeepLinkUrls.getProductUrl(product.id), i, "", "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
