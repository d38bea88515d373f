/*
 * A click listener bound to one fashion-floor item that opens the item's link_url through
 * UrlRouter and hands over its main_logger. The item and Context are fixed at construction, so
 * each item view needs its own instance. Clicks are bracketed by NBSActionInstrumentation enter
 * and exit calls and reported to SensorsDataAutoTrackHelper.
 */
package com.dangdang.utils;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FashionItemLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter owner;
    final Context context;
    final EntryView.FashionFloorView.FashionFloorViewItem item;

    FashionItemLinkClickListener(FashionFloorAdapter owner, Context context, EntryView.FashionFloorView.FashionFloorViewItem item) {
        this.owner = owner;
        this.context = context;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports the call as supported, the link is not opened; exit and tracking
        // still run so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38833, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // link_url is passed as is, with no check for an empty value or "-1".
        UrlRouter.open(this.context, this.item.link_url, this.item.main_logger);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
