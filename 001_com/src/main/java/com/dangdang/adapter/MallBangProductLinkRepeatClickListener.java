/*
 * Opens a product page when a product link in a shop row is tapped, and appends a floor tag built
 * from the row position and the sub-index. Product data and indices are stored at construction,
 * one listener per bound view. The adapter's Context and the UrlDispatcher singleton carry out the
 * navigation when the click arrives.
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
public final class MallBangProductLinkRepeatClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangShopListAdapter adapter;
    /**
     * The click body needs this to be non-null, because it reads the product id to build the URL.
     */
    final BaseProductInfo productInfo;
    final int position;
    final int subIndex;

    MallBangProductLinkRepeatClickListener(MallBangShopListAdapter adapter, BaseProductInfo productInfo, int position, int subIndex) {
        this.adapter = adapter;
        this.productInfo = productInfo;
        this.position = position;
        this.subIndex = subIndex;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// If a Robust patch claims this method, the result is supported and the block is skipped, because
// the patch has already acted on the click.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 627, new Class[]{View.class}, Void.TYPE).isSupported) {
            String productUrl = DeepLinkUrls.buildProductUrl(this.productInfo.id);
            // Row position 5 with subIndex 2 becomes "floor=人气店铺-2-6-2". The position gets one
            // added; the sub-index is passed as it is.
            String floorTag = "floor=人气店铺-2-" + (this.position + 1) + "-" + this.subIndex;
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, productUrl).appendParams(floorTag).execute();
        }
        // These calls stay outside the if, so monitoring and analytics record every click, patched
        // or not.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
