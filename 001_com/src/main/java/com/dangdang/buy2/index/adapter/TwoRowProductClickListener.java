/*
 * Opens the link of a ProductItem3 shown in a ProductTwoRowAdapter row. It dispatches the item's
 * linkUrl through UrlDispatcher from the tapped view's context and tags it with the item's
 * sectionTitle. NBS enter and exit calls and Sensors click tracking surround both the redirected
 * branch and the direct branch.
 */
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

@NBSInstrumented
public final class TwoRowProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    /**
     * Supplies linkUrl and sectionTitle. It is fixed per listener, so a rebound row needs a new
     * listener.
     */
    final ProductItem3 item;
    final ProductTwoRowAdapter.ProductVH holder;

    TwoRowProductClickListener(ProductTwoRowAdapter.ProductVH holder, ProductItem3 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result has already handled the tap. Only the closing
        // instrumentation runs, so the enter call above still gets its exit.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 16022, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // The item's sectionTitle is sent as both track id and source. The dispatcher starts from
            // the clicked view's context.
            UrlDispatcher.getInstance().resolveAction(v.getContext(), this.item.linkUrl).setTrackId(this.item.sectionTitle).setSource(this.item.sectionTitle).open();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
