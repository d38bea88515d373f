/*
 * Click listener for a ProductDetail item built by IndexSecondBuyAdapter. It resolves the item's
 * linkUrl through UrlDispatcher, starting from the clicked view's context, and attaches the item's
 * trackId to the resolved action. Instrumentation calls and click tracking bracket both the
 * redirected path and the normal path.
 */
package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.buy2.index.component.ProductDetail;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class IndexSecondBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final IndexSecondBuyAdapter adapter;
    final ProductDetail item;

    IndexSecondBuyClickListener(IndexSecondBuyAdapter adapter, ProductDetail item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported PatchProxy result means the redirect has run instead of the body, so only
        // the exit and tracking calls follow.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 15991, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // The single trackId is passed as both arguments of setTrack.
            UrlDispatcher.getInstance().resolveAction(v.getContext(), this.item.linkUrl).setTrack(this.item.trackId, this.item.trackId);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
