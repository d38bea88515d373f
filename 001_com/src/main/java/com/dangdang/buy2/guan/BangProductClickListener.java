/*
 * Opens the product detail page for the product bound to a ranking-list holder. It reads the
 * holder's current guanInfo at click time and builds the product URL with DeepLinkUrls. A location
 * string from GuanInfoHelper is attached as both track info and page info before dispatching.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.GuanInfoHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 榜单商品点击监听
 */
@NBSInstrumented
public final class BangProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final BangProductVH holder;

    BangProductClickListener(BangProductVH holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13497, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Read from the holder on each click, so a rebound holder opens its current product; a
        // null guanInfo skips navigation but still closes the instrumentation.
        if (holder.guanInfo != null) {
            String url = DeepLinkUrls.getProductUrl(holder.guanInfo.productId);
            // One string serves as both the track info and the page info below.
            String trackPage = GuanInfoHelper.describeLocation(holder.guanInfo);

            UrlDispatcher.getInstance()
                    .resolveAction(v.getContext(), url)
                    .setTrackInfo(trackPage)
                    .setPageInfo(trackPage)
                    .dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
