/*
 * Handles a tap on a brand cell by routing the app to the bound item's link_url, with main_logger
 * passed along, using the adapter's context. onClick places its work between
 * NBSActionInstrumentation enter and exit calls and then reports the click to
 * SensorsDataAutoTrackHelper. When PatchProxy reports the call as supported, the routing is
 * skipped, but the exit and tracking calls still run.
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
public final class FashionBlastingBrandClickListener implements View.OnClickListener {

    FashionBlastingBrandClickListener(FashionBlastingBrandAdapter adapter, EntryView.FashionFloorView.FashionFloorViewItem item) {
        this.adapter= adapter;
        this.item = item;
    }

    /**
     * Kept only for its context field, which is read when the click happens.
     */
    final FashionBlastingBrandAdapter adapter;
    /**
     * Fixed when the cell is bound, so the click goes to the item that was shown at bind time.
     */
    final EntryView.FashionFloorView.FashionFloorViewItem item;
    public static ChangeQuickRedirect redirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 408, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        UrlRouter.route(adapter.context, item.link_url,item.main_logger);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
