/*
 * Opens the product page when a category-list item is tapped. It builds a product deep link from
 * the item's id and hands it to the shared URL dispatcher, with the item's track id as both source
 * and trace info. The instrumentation enter call is paired with the exit and click-tracking calls
 * on both return paths.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.component.ProductItem4;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryItemClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirectTarget;
    final CategoryProductHolder owner;
    final ProductItem4 item;

    /**
     * Created by the holder on each bind, so a recycled row always points at the item it currently
     * shows.
     */
    CategoryItemClickListener(CategoryProductHolder owner, ProductItem4 item) {
        this.owner = owner;
        this.item = item;
    }

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch hook reports the call as handled, the dispatch is skipped, but the exit
        // and tracking calls still run so that they match the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectTarget, false, 16273, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The link comes only from the product id. The same track id is attached as both source
        // and trace info before dispatching in the tapped view's context.
        String link = DeepLinkUrls.getProductUrl(item.productId);
        UrlDispatcher.getInstance().resolveAction(v.getContext(), link).setSourceInfo(item.trackId).setTraceInfo(item.trackId).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
