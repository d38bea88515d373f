/*
 * Forwards a tap on an image tile to the MixImageAdapter's TextCallback with the entity's
 * link_url. Before that it logs the tap with the adapter's context, pageId and sourceParam. These
 * values are read from the adapter at click time, so a page id or source set after binding is
 * still used.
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
public final class MixImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MixImageAdapter adapter;
    final MixImageEntity entity;

    MixImageClickListener(MixImageAdapter mixImageAdapter, MixImageEntity mixImageEntity) {
        this.adapter = mixImageAdapter;
        this.entity = mixImageEntity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 251, new Class[]{View.class}, Void.TYPE).isSupported) {
            String str = this.entity.link_url;
            // A null listener, which is what a context that is not a TextCallback leaves behind,
            // skips both the log and the callback.
            if (this.adapter.listener != null) {
                AppLogger.logEvent(this.adapter.context, 1600, 0, str, this.adapter.pageId, 0, this.adapter.sourceParam);
                this.adapter.listener.onText(str);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
