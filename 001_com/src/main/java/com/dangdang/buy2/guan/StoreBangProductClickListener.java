/*
 * Opens product detail for the store-ranking item bound to the holder and tags the navigation with
 * a floor string. The string is built here from floorIdentification and the one-based position. It
 * is left empty when the floor has no identification.
 */
package com.dangdang.buy2.guan;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 店铺榜单item点击事件
 */
@NBSInstrumented
public final class StoreBangProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final StoreBangProductVH holder;

    StoreBangProductClickListener(StoreBangProductVH vh) {
        holder = vh;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13564, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Read at click time from the holder; a null guanInfo skips navigation but the
        // instrumentation is still closed.
        if (holder.guanInfo != null) {
            String url = DeepLinkUrls.getProductUrl(holder.guanInfo.productId);
            // Stays empty when floorIdentification is null or empty, and the dispatch still
            // happens without a floor tag.
            String trackPage = "";
            if (!TextUtils.isEmpty(holder.guanInfo.floorIdentification)) {
                // The model position is zero-based and the tag is one-based: floor "F1" at
                // position 2 gives "floor=F1-3".
                trackPage = "floor=" + holder.guanInfo.floorIdentification + "-" + (holder
                        .guanInfo.position + 1);
            }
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
