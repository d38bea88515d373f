package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.component.ProductItem3;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 单个SingleProductData 的点击监听
 */
@NBSInstrumented
public final class SingleProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SingleProductAdapter adapter;
    final ProductItem3 item;

    /**
     * Construct a new click listener.
     *
     * @param item    the item for which this listener is called
     */
    SingleProductClickListener(SingleProductAdapter adapter, ProductItem3 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
    // A patch that handles the click replaces navigation. Exit and tracking calls still run so
    // every enter has a matching exit.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 16030, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }

        // Unlike the adapter-based listener, the context is taken from the clicked view. sectionTitle
        // serves as both the track id and the page track id.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), item.linkUrl).setTrackId(item.sectionTitle).setPageTrackId(item.sectionTitle).start();
NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
