/*
 * Handles a tap on the second image of a multi-image mix item. It reads the link of the entity at
 * index 1, records a click event with the adapter's tracking name and source tag, and then
 * forwards the link to the adapter's listener. Nothing is logged or forwarded when the listener is
 * null.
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
public final class MixImageSecondClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MixAdapter owner;
    final ArrayList entities;

    MixImageSecondClickListener(MixAdapter owner, ArrayList entities) {
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// A supported result means a Robust patch handled the click, so the body is skipped.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 662, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The list needs at least two entries. This read happens before the listener check, so
            // a shorter list throws IndexOutOfBoundsException on any click.
            String url = ((MixImageEntity) this.entities.get(1)).link_url;
            if (this.owner.listener != null) {
                // The log entry is written before the listener is called, so the event is recorded
                // even if the callback throws.
                AppLogger.logEvent(this.owner.context, 1600, 0, url, this.owner.trackName, 0, "source=" + this.owner.sourceTag);
                this.owner.listener.onLinkClick(url);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
