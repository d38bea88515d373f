/*
 * Handles a tap on an image entry by taking its link_url and, when the adapter has a link click
 * listener, logging a click event with the adapter's context, tracking info and source and then
 * forwarding the link. The monitoring enter and exit calls and the auto-track call wrap the
 * handler and run on every click, including when the proxy call reports the method as handled
 * elsewhere.
 */
package com.dangdang.adapter;

import android.content.Intent;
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
public final class MixImageIntentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixAdapter adapter;
    final MixImageEntity entity;

    MixImageIntentClickListener(MixAdapter mixAdapter, MixImageEntity mixImageEntity) {
        this.adapter = mixAdapter;
        this.entity = mixImageEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 672, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent();
            String linkUrl = this.entity.link_url;
            intent.setAction(linkUrl);
            // With no listener set the tap is neither logged nor forwarded; the log call comes
            // first, so a listener that throws still leaves the event logged.
            if (this.adapter.linkClickListener != null) {
                AppLogger.logEvent(this.adapter.context, 1600, 0, linkUrl, this.adapter.trackingInfo, 0, "source=" + this.adapter.source);
                this.adapter.linkClickListener.onLinkClick(linkUrl);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
