/*
 * Handles a tap on a bound index item by opening the item's link through the app's URL dispatcher,
 * with the item's type as both the source type and the track type. IndexItemView.bind creates one
 * per bind, pairing the view holder (for its context) with the TitleBlock just bound.
 */
package com.dangdang.buy2.index.view;

import android.view.View;

import com.dangdang.buy2.index.component.TitleBlock;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class IndexItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final IndexItemView owner;
    final TitleBlock item;

    IndexItemClickListener(IndexItemView holder, TitleBlock linkItem) {
        owner = holder;
        item = linkItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // When the hot-patch redirect reports that it handled the call, the dispatch is skipped,
        // but the instrumentation exit and click tracking still run so every enter call is matched
        // by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16619, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(owner.context, item.linkUrl).setSourceType(item.type).setTrackType(item.type).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
