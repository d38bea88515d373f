/*
 * Routes a tap on a product cell to the item's link_url, with main_logger, through UrlRouter and
 * the adapter's context. NBSActionInstrumentation enter and exit calls wrap the handler. The
 * SensorsData click report runs whether or not PatchProxy takes over the call; when PatchProxy
 * reports the call as supported, routing is skipped.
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
public final class FashionFloorProductClickListener implements View.OnClickListener {

    FashionFloorProductClickListener(FashionFloorProductAdapter adapter, EntryView.FashionFloorProductView.FashionFloorProductItem item) {
        this.adapter= adapter;
        this.item = item;
    }

    /**
     * Consulted only for its context when the click happens.
     */
    final FashionFloorProductAdapter  adapter;
    /**
     * Never null here, because the adapter creates this listener only for a non-null item.
     */
    final EntryView.FashionFloorProductView.FashionFloorProductItem item;
    public static ChangeQuickRedirect redirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 400, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        UrlRouter.route(adapter.context, item.link_url,item.main_logger);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
