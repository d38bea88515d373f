/*
 * Opens a product page when a product link in a shop row is tapped, and tags the request with the
 * row's floor position. The adapter supplies the Context at click time. The product and both
 * indices are fixed when the listener is built, so each instance belongs to one bound product
 * view.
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
public final class MallBangProductLinkAltClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangShopListAdapter adapter;
    /**
     * Must be non-null, because every click that reaches the body reads its id.
     */
    final BaseProductInfo productInfo;
    final int position;
    final int subIndex;

    MallBangProductLinkAltClickListener(MallBangShopListAdapter adapter, BaseProductInfo productInfo, int position, int subIndex) {
        this.adapter = adapter;
        this.productInfo = productInfo;
        this.position = position;
        this.subIndex = subIndex;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// When a Robust patch is installed for this method, PatchProxy reports it as supported and the
// patch has already handled the click, so the navigation below is skipped.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 626, new Class[]{View.class}, Void.TYPE).isSupported) {
            String productUrl = DeepLinkUrls.buildProductUrl(this.productInfo.id);
            // Position is 0-based and is shifted to 1-based, so position 2 with subIndex 1 gives a
            // tag ending in "-3-1".
            String floorTag = "floor=人气店铺-2-" + (this.position + 1) + "-" + this.subIndex;
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, productUrl).appendParams(floorTag).execute();
        }
        // These calls sit outside the patch check, so monitoring and click tracking run whether or
        // not a patch handled the click.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
