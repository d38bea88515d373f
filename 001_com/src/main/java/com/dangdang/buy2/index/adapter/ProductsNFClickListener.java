package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.component.ProductSummary;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 单个ProductSummary 的点击监听
 */
@NBSInstrumented
public final class ProductsNFClickListener implements View.OnClickListener {
    /**
     * Set by the Robust hot-patch runtime. While it is null, PatchProxy never redirects and the
     * normal click body runs.
     */
    public static ChangeQuickRedirect patchRedirect;
    final ProductsNFAdapter adapter;
    final ProductSummary item;

    /**
     * Construct a new click listener.
     *
     * @param adapter the adapter from which this listener is created
     * @param item    the item for which this listener is called
     */
    ProductsNFClickListener(ProductsNFAdapter adapter, ProductSummary item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
    // If an installed patch handles the click, navigation is skipped, but exit and tracking still
    // run so the enter above stays paired.
    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16028, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return;
    }

        // The navigation context comes from the adapter, not the clicked view. The link and
        // sectionTitle come from the item captured at construction.
        UrlDispatcher.getInstance().resolveAction(adapter.context, item.linkUrl).setTrackId(item.sectionTitle).setPageTrackId(item.sectionTitle).start();
NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
