/*
 * Click listener for one product cell in the grid of collected items. It opens that product's page
 * by building a deep-link URL from the product id and dispatching it with the view holder's
 * context. The product is fixed when the listener is built, so a rebound cell needs a new listener
 * to open the right product.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GridCollectProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final GridCollectProductVH gridVH;

    final CollectProduct product;

    GridCollectProductClickListener(GridCollectProductVH vh, CollectProduct product) {
        this.gridVH = vh;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10829, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // setPageId is applied to the resolved action before dispatch, so the navigation carries
        // that page id; the same 2222 appears in the delete menu's log event.
        UrlDispatcher.getInstance().resolveAction(gridVH.context, DeepLinkUrls.buildUrl(product.productId)).setPageId(2222).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
