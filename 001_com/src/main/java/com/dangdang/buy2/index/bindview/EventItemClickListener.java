/*
 * Handles a tap on an event row by resolving the PicLink's linkUrl through UrlDispatcher and
 * navigating, with the link's type as both the statistics and the tracking info. The
 * NBSActionInstrumentation enter and exit calls and SensorsDataAutoTrackHelper.trackViewOnClick
 * wrap the body for click monitoring.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.component.PicLink;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class EventItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final EventClickBindView eventClickBindView;
    final Context context;
    final PicLink item;

    EventItemClickListener(EventClickBindView eventClickBindView, Context context, PicLink picLink) {
        this.eventClickBindView = eventClickBindView;
        this.context = context;
        this.item = picLink;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as handled, the exit and track calls still run before
        // returning, so the enter call is matched by an exit on both return paths.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16066, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The context is the one captured by the binder at bind time, not the clicked view's.
        UrlDispatcher.getInstance().resolveAction(this.context, this.item.linkUrl).setStatInfo(this.item.type).setTrackInfo(this.item.type).navigate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
