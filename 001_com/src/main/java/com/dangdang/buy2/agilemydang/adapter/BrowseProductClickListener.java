/*
 * Opens a browsing-history product's detail page on tap, using a deep link built from its id by
 * DeepLinkUrls and dispatched by UrlDispatcher. Clicks are ignored while the owning
 * BrowsingHistoryAdapter is in edit mode, and every return path closes the NBS click trace and
 * reports the click to Sensors Data.
 */
package com.dangdang.buy2.agilemydang.adapter;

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

/**
 * 打开商品点击事件监听
 */
@NBSInstrumented
public final class BrowseProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BrowsingHistoryAdapter adapter;
    final BaseProductInfo productInfo;

    BrowseProductClickListener(BrowsingHistoryAdapter adapter, BaseProductInfo productInfo) {
        this.adapter = adapter;
        this.productInfo = productInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that reports isSupported replaces the rest of this method.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7307, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // While edit mode is on, a tap does not navigate; the early return still ends the trace so
        // each enter has its exit.
        if (adapter.editMode) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String buildProductUrl = DeepLinkUrls.buildProductUrl(productInfo.id);
        UrlDispatcher.getInstance().resolveAction(view.getContext(), buildProductUrl).open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
