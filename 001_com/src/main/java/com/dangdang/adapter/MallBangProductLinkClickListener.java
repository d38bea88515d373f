/*
 * Opens a product page when a product link in a shop row is tapped, and tags the request with the
 * row's floor position. The product, the row position and the sub-index are captured at
 * construction. The adapter's Context is read when the click happens, and UrlDispatcher resolves
 * and runs the built product URL.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MallBangProductLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangShopListAdapter adapter;
    /**
     * Dereferenced on each click that passes the patch check, so it must not be null.
     */
    final BaseProductInfo productInfo;
    final int position;
    final int subIndex;

    MallBangProductLinkClickListener(MallBangShopListAdapter adapter, BaseProductInfo productInfo, int position, int subIndex) {
        this.adapter = adapter;
        this.productInfo = productInfo;
        this.position = position;
        this.subIndex = subIndex;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// A supported result means an installed Robust patch replaced this method's body and already
// handled the click, so the original navigation must not run too.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 625, new Class[]{View.class}, Void.TYPE).isSupported) {
            String productUrl = DeepLinkUrls.buildProductUrl(this.productInfo.id);
            // For position 0 and subIndex 4 this yields "floor=人气店铺-2-1-4", because the row index
            // is made 1-based.
            String floorTag = "floor=人气店铺-2-" + (this.position + 1) + "-" + this.subIndex;
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, productUrl).appendParams(floorTag).execute();
        }
        // This runs after the patch check and outside it, so the NetworkBench exit and the Sensors
        // Data tracking still fire when a patch took the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
