/*
 * Handles clicks for a pre-activity row: once a model is bound, a click on the row's action button
 * logs a join event with the activity id, and every click it receives opens the model's link
 * through the URL dispatcher.
 */
package com.dangdang.buy2.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PreActivityClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PreActivityVH viewHolder;

    PreActivityClickListener(PreActivityVH preActivityVH) {
        this.viewHolder = preActivityVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Before the first bind the model is null, so a click does nothing beyond the
        // instrumentation calls.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24405, new Class[]{View.class}, Void.TYPE).isSupported && this.viewHolder.model != null) {
            // The same listener is also set on the whole row view; a row click fails this check,
            // so it navigates without logging.
            if (view == this.viewHolder.setButton) {
                AppLogger.logEvent(this.viewHolder.context, 2225, 7912, "", "", 0, "type=参加活动#activityId=" + this.viewHolder.model.activityId);
            }
            UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, this.viewHolder.model.linkUrl).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
