/*
 * Click handler for CommentSucceedActivity that logs a click event with fixed ids and then opens,
 * through UrlDispatcher, the URL given at construction.
 */
package com.dangdang.buy2.commentcentre.activity;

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
public final class OpenUrlClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentSucceedActivity activity;
    final String url;

    OpenUrlClickListener(CommentSucceedActivity commentSucceedActivity, String s) {
        activity = commentSucceedActivity;
        url = s;
    }

    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The NBS and Sensors Data calls close both branches, so each click trace that was entered
        // is also exited, whether PatchProxy handles the click or not.
        if (PatchProxy.proxy(new Object[]{
                view
        }, this, changeQuickRedirect, false, 11521, new Class[]{
                android.view.View.class
        }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        } else {
            // The log uses the activity's mContext, fixed page and event ids and empty extras, and
            // it runs before the navigation below.
            AppLogger.logEvent(activity.mContext, 2304, 6506, "", "", 0, "", "");
            // The url is fixed for the life of the listener, so every click opens the same target.
            UrlDispatcher.getInstance().resolveAction(activity.mContext, url).execute();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

    }
}
