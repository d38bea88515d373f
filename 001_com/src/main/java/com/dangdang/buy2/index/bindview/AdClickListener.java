/*
 * Opens the product page for an advertised item when its card is tapped. AdViewHolder creates one
 * per bind and captures the item. onClick builds a product deep link from the item's productId and
 * passes it to the URL dispatcher, with the item's trackInfo as both referrer and tracking info.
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
public final class AdClickListener implements View.OnClickListener {

    final AdViewHolder parent;
    final ProductItem4 item;

    AdClickListener(AdViewHolder parent, ProductItem4 item) {
        this.parent = parent;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as handled, the body is skipped, but the exit and
        // tracking calls still run so they pair with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16281, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String url = DeepLinkUrls.getProductUrl(this.item.productId);
        UrlDispatcher.getInstance().resolveAction(v.getContext(), url).setReferInfo(this.item.trackInfo).setTrackInfo(this.item.trackInfo).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
