/*
 * Handles a tap by reading the link_url of the element at index 2 of the list it was built with,
 * then, if the adapter has a link click listener, logging a click event and passing that link on.
 * The monitoring enter and exit calls and the auto-track call surround the handler on every click.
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

import java.util.ArrayList;

@NBSInstrumented
public final class MixImageClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixAdapter adapter;
    /**
     * Raw list stored as passed; it needs at least three entries with a MixImageEntity at index 2,
     * and because the element is read before the listener null check, a shorter list throws
     * IndexOutOfBoundsException even when no listener is set.
     */
    final ArrayList items;

    MixImageClickListener2(MixAdapter adapter, ArrayList items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 663, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The third image of the group is the one bound to this listener
            String linkUrl = ((MixImageEntity) this.items.get(2)).link_url;
            if (this.adapter.linkClickListener != null) {
                // Logging happens before onLinkClick, so the event is recorded even if the
                // listener then throws.
                AppLogger.logEvent(this.adapter.context, 1600, 0, linkUrl, this.adapter.trackingInfo, 0, "source=" + this.adapter.source);
                this.adapter.linkClickListener.onLinkClick(linkUrl);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
