/*
 * Handles a tap on an image entry by passing its link_url to the adapter's link click listener and
 * then logging a click event with the adapter's context, tracking info and source, both skipped
 * when no listener is set. Instrumentation enter and exit and auto-tracking wrap the handler on
 * every tap.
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
public final class MixImageLinkFirstClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixAdapter adapter;
    final MixImageEntity entity;

    MixImageLinkFirstClickListener(MixAdapter mixAdapter, MixImageEntity mixImageEntity) {
        this.adapter = mixAdapter;
        this.entity = mixImageEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported proxy result means another implementation took the tap, leaving only the
        // instrumentation calls below.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 674, new Class[]{View.class}, Void.TYPE).isSupported) {
            String linkUrl = this.entity.link_url;
            if (this.adapter.linkClickListener != null) {
                // Unlike the other image listeners here, the link is forwarded before the event is
                // logged, so if onLinkClick throws the log call is never reached.
                this.adapter.linkClickListener.onLinkClick(linkUrl);
                AppLogger.logEvent(this.adapter.context, 1600, 0, linkUrl, this.adapter.trackingInfo, 0, "source=" + this.adapter.source);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
