/*
 * Handles a tap on the first image of a multi-image mix item. It takes the first entity's link,
 * logs a click event using the adapter's context, trackName and sourceTag, and then passes the
 * link to the adapter's listener. Logging and forwarding both happen only when a listener is set,
 * and the log is written first.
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
public final class MixImageFirstClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MixAdapter owner;
    final ArrayList entities;

    MixImageFirstClickListener(MixAdapter owner, ArrayList entities) {
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// Skipped when a Robust patch reports it handled this method.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 661, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Runs before the listener check. An empty entities list therefore throws
            // IndexOutOfBoundsException on every click, even when no listener is set.
            String url = ((MixImageEntity) this.entities.get(0)).link_url;
            if (this.owner.listener != null) {
                // sourceTag "home" would produce the extra field "source=home".
                AppLogger.logEvent(this.owner.context, 1600, 0, url, this.owner.trackName, 0, "source=" + this.owner.sourceTag);
                this.owner.listener.onLinkClick(url);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
