/*
 * Only records a click on a comment row through AppLogger; it performs no navigation or state
 * change.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TrackCommentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentActivity.Adapter adapter;

    TrackCommentClickListener(NewCommentActivity.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a redirect in changeQuickRedirect handles the call, the log is skipped but the
        // instrumentation exit and click tracking still run, keeping the enter call above paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5137, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // The logged event pair is the same one OpenUserCommunityListener sends before it
        // navigates.
        AppLogger.logEvent(adapter.activity.mContext, 1942, 7709, "", "", 0, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
