/*
 * Handles a tap on a single-image mix item. It takes the link from the entity captured at bind
 * time, logs the click with the adapter's context, trackName and sourceTag, and then hands the
 * link to the adapter's listener. The listener is read at click time, and with no listener the
 * click is neither logged nor forwarded.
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
public final class MixImageSingleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MixAdapter owner;
    /**
     * Must be non-null, because its link_url is read on each click that passes the patch check.
     */
    final MixImageEntity entity;

    MixImageSingleClickListener(MixAdapter owner, MixImageEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// Skipped when an installed Robust patch reports it has handled the click.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 660, new Class[]{View.class}, Void.TYPE).isSupported) {
            String url = this.entity.link_url;
            if (this.owner.listener != null) {
                // An empty sourceTag still adds the field, as "source=" with nothing after it.
                AppLogger.logEvent(this.owner.context, 1600, 0, url, this.owner.trackName, 0, "source=" + this.owner.sourceTag);
                this.owner.listener.onLinkClick(url);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
