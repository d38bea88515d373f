/*
 * Opens the link of a title-bar announcement entry when tapped. It builds a tracking key from the
 * binder's tracking params, the fixed marker "-小喇叭" and the entry title, and passes that key as
 * both title and content. The binder supplies the context for dispatch.
 */
package com.dangdang.buy2.home.binder;

import android.view.View;

import com.dangdang.buy2.home.floor.TitleLink;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TitleAdClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Supplies the context and tracking params at click time rather than at construction.
     */
    final Home21TitleBinder binder;
    final TitleLink item;

    TitleAdClickListener(Home21TitleBinder binder, TitleLink item) {

        this.binder = binder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Each exit from onClick closes both instrumentation sessions with onClickEventExit and
        // trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13830, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Tracking params "A" and entry title "Sale" give the key "A-小喇叭Sale".
        String key = binder.getTrackingParams() + "-小喇叭" + item.title;
        UrlDispatcher.getInstance().resolveAction(binder.context, item.linkUrl).setTitle(key).setContent(key).open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
