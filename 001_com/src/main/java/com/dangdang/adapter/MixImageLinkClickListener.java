/*
 * Handles a tap on an image entry by reading its link_url and, only if the adapter has a link
 * click listener, logging a click event with the adapter's context, tracking info and source, then
 * giving the link to that listener. The monitoring enter and exit calls and the auto-track call
 * wrap the handler on every click.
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
public final class MixImageLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixAdapter adapter;
    final MixImageEntity entity;

    MixImageLinkClickListener(MixAdapter adapter, MixImageEntity mixImageEntity) {
        this.adapter = adapter;
        this.entity = mixImageEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported proxy result means another implementation took the click, so only the
        // instrumentation calls below still run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 671, new Class[]{View.class}, Void.TYPE).isSupported) {
            String linkUrl = this.entity.link_url;
            if (this.adapter.linkClickListener != null) {
                // The extra string is "source=" plus the adapter's source, e.g. "source=3" for a
                // source of 3.
                AppLogger.logEvent(this.adapter.context, 1600, 0, linkUrl, this.adapter.trackingInfo, 0, "source=" + this.adapter.source);
                this.adapter.linkClickListener.onLinkClick(linkUrl);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
