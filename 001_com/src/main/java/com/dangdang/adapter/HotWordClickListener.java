/*
 * Forwards a tap on a hot word to the owning adapter's text callback, passing the word's link_url.
 * Before the callback it logs an event with the adapter's context, pageName and sourceParam. Both
 * the log and the callback are skipped when the adapter has no listener.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MixHotWordEntity;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HotWordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final HotWordAdapter adapter;
    final MixHotWordEntity hotWord;

    HotWordClickListener(HotWordAdapter hotWordAdapter, MixHotWordEntity mixHotWordEntity) {
        this.adapter = hotWordAdapter;
        this.hotWord = mixHotWordEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 247, new Class[]{View.class}, Void.TYPE).isSupported) {
            String str = this.hotWord.link_url;
            // The listener is read from the adapter at click time. While it is null, a tap does
            // nothing beyond the click tracking.
            if (this.adapter.listener != null) {
                AppLogger.logEvent(this.adapter.context, 1600, 0, str, this.adapter.pageName, 0, this.adapter.sourceParam);
                this.adapter.listener.onText(str);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
