/*
 * Handles a tap on an image entry by reading its link_url and, when the adapter has a link click
 * listener, logging a click event with the adapter's context, tracking info and source before
 * handing the link to that listener. Instrumentation enter and exit and auto-tracking surround the
 * handler and run on every tap.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MixImageLinkClickListenerThree implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixAdapter adapter;
    final MixImageEntity entity;

    MixImageLinkClickListenerThree(MixAdapter mixAdapter, MixImageEntity mixImageEntity) {
        this.adapter = mixAdapter;
        this.entity = mixImageEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the proxy reports isSupported, another implementation has handled the tap and only
        // the instrumentation calls below run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 676, new Class[]{View.class}, Void.TYPE).isSupported) {
            String linkUrl = this.entity.link_url;
            if (this.adapter.linkClickListener != null) {
                // Logged before forwarding, so the event is kept even if onLinkClick throws; with
                // no listener set, neither happens.
                AppLogger.logEvent(this.adapter.context, 1600, 0, linkUrl, this.adapter.trackingInfo, 0, "source=" + this.adapter.source);
                this.adapter.linkClickListener.onLinkClick(linkUrl);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
