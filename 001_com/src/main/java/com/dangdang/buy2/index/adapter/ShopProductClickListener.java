/*
 * Opens the subtitle link of a ProductGroup shown by MixShopProductListAdapter. The link is
 * resolved through UrlDispatcher from the adapter's context and tagged with the group's
 * sectionTitle. The click is wrapped in the same enter, exit and tracking instrumentation used by
 * the other listeners in this package. This listener reads subTitleLink, while the product action
 * listener reads linkUrl.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.component.ProductGroup;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MixShopProductListAdapter adapter;
    /**
     * The group whose subTitleLink and sectionTitle drive the navigation. It is fixed when the
     * listener is created.
     */
    final ProductGroup item;

    ShopProductClickListener(MixShopProductListAdapter adapter, ProductGroup item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result replaces the body. Exit and tracking still run so
        // instrumentation stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 16017, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // Uses the adapter's context rather than the clicked view's. The group's sectionTitle is
            // sent as both source and track id.
            UrlDispatcher.getInstance().resolveAction(this.adapter.context, this.item.subTitleLink).setSource(this.item.sectionTitle).setTrackId(this.item.sectionTitle).open();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
