/*
 * Handles a tap on the order-detail community banner. It logs a click event carrying the banner
 * link and text stored on the activity, then hands that link to UrlDispatcher to open it. It
 * reaches the activity only through the callback it was built with.
 */
package com.dangdang.buy2.activities;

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
public final class BannerClickListener2 implements View.OnClickListener {
    /**
     * Hook read by PatchProxy.proxy in onClick to decide whether a patched implementation replaces
     * the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    final BannerDataCallback callback;

    BannerClickListener2(BannerDataCallback callback) {
        this.callback = callback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as handled, the body is skipped. The exit and
        // click-tracking calls still run first, so each onClickEventEnter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5742, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // savedText and savedLink are read at click time, not when the listener was attached, so a
        // later banner response changes what is logged and opened.
        AppLogger.logEvent(this.callback.activity, 1030, 7009, this.callback.activity.savedLink, "", 0, "floor=订单详情社群banner&result=" + this.callback.activity.savedText);
        // Runs after logging, so the click event is already recorded even if resolving or
        // executing the link throws.
        UrlDispatcher.getInstance().resolveAction(this.callback.activity.mContext, this.callback.activity.savedLink).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
