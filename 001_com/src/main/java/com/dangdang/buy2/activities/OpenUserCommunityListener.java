/*
 * Opens the community page of the user who wrote a top-level comment, logging the click first; the
 * user id comes from the model captured for that row.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.model.NewCommentModel;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OpenUserCommunityListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentModel model;
    final NewCommentActivity.Adapter adapter;

    OpenUserCommunityListener(NewCommentActivity.Adapter adapter, NewCommentModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a redirect in changeQuickRedirect handles the call, the body is skipped but the
        // exit and tracking calls still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5138, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        AppLogger.logEvent(adapter.activity.mContext, 1942, 7709, "", "", 0, "");
        UrlDispatcher.getInstance().resolveAction(adapter.activity.mContext, "mycommunity://" + "cust_id=" + model.userId).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
