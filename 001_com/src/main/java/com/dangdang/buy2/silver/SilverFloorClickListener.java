/*
 * Handles taps on the silver details floor tiles by reading the link string stored in the tapped
 * view's tag under key Integer.MIN_VALUE and handing it to UrlDispatcher with the activity's
 * context and a fixed floor parameter. The Robust PatchProxy check decides whether that dispatch
 * runs, while the tracking calls before and after it run on every click.
 */
package com.dangdang.buy2.silver;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SilverFloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source of the Context that the dispatcher resolves the link against.
     */
    final SilverDetailsActivity activity;

    SilverFloorClickListener(SilverDetailsActivity silverDetailsActivity) {
        this.activity = silverDetailsActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When proxy reports isSupported, a patch has handled the click, so dispatch is skipped
        // but the exit and tracking calls below still run.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 23785, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The target link is stored in the view's tag
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, (String) view.getTag(Integer.MIN_VALUE)).withParams("floor=自定义宫格").dispatch();
        }
        // Runs on both paths so the enter call above is always paired.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
