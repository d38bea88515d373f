/*
 * Opens a shop floor's link when its view is tapped. It resolves the item's floor link through
 * UrlDispatcher with the view's context and starts it without any tracking label.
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
public final class GuanShopFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanShopAdapter adapter;
    /**
     * Captured at construction; the floor link is read from it on each click.
     */
    final GuanInfo info;

    GuanShopFloorClickListener(GuanShopAdapter guanShopAdapter, GuanInfo guanInfo) {
        this.adapter = guanShopAdapter;
        this.info = guanInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched click still closes the instrumentation and records the tap before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 534, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // It uses floorLinkUrl, not linkUrl as the shop item listener does, and checks neither
        // value.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.info.floorLinkUrl).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
