/*
 * Handles taps on an activity that has not started: it records a click event with the activity id
 * when the view holder has a bound model, then shows a toast saying the activity is coming soon.
 */
package com.dangdang.buy2.viewholder;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ComingSoonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PreActivityVH viewHolder;

    ComingSoonClickListener(PreActivityVH preActivityVH) {
        this.viewHolder = preActivityVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24404, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.viewHolder.model != null) {
                // The extra field is '#'-joined key=value pairs; for activity id 88 it reads
                // type=即将开始#activityId=88.
                AppLogger.logEvent(this.viewHolder.context, 2225, 7912, "", "", 0, "type=即将开始#activityId=" + this.viewHolder.model.activityId);
            }
            // Shown even when no model is bound, so the toast never depends on the logging step
            // above.
            ToastManager.showToast("精彩活动即将开始，敬请期待");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
