/*
 * Opens a shop item's link when its view is tapped. It resolves the stored link through
 * UrlDispatcher with the view's context and starts it, with no floor label attached.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanShopAdapter adapter;
    /**
     * The item is captured at construction, so this listener stays tied to that one item.
     */
    final GuanInfo info;

    GuanShopClickListener(GuanShopAdapter guanShopAdapter, GuanInfo guanInfo) {
        this.adapter = guanShopAdapter;
        this.info = guanInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 533, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The link is passed as is, with no null or empty check, unlike the product listeners.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.info.linkUrl).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
