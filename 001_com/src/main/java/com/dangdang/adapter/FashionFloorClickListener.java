/*
 * On a tap, routes to a floor product's link_url through UrlRouter, using the context of the
 * FloorHost given at construction. Unlike the other listeners here, it calls the two-argument
 * route and passes no main_logger. Instrumentation enter and exit calls and a SensorsData click
 * report wrap the handler on both the patched path and the normal path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FashionFloorClickListener implements View.OnClickListener {

    FashionFloorClickListener(FloorHost host, EntryView.FashionFloorProductView.FashionFloorProductItem item) {
        this.host = host;
        this.item = item;
    }

    public static ChangeQuickRedirect redirect;
    /**
     * Only host.context is read, at click time.
     */
    final FloorHost host;
    final EntryView.FashionFloorProductView.FashionFloorProductItem item;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, routing is skipped, but the exit and
        // tracking calls still run so the instrumentation stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 392, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlRouter.route(host.context, item.link_url);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
