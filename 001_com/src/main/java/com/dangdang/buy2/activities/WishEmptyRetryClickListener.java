/*
 * WishMessageHandler attaches this to the empty-state button when a successful response leaves the
 * wish list empty. A click opens home tab 0, the same action as the error-code-1 empty state, with
 * the same instrumentation and tracking around it on both paths.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class WishEmptyRetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectTarget;
    final WishMessageHandler owner;

    WishEmptyRetryClickListener(WishMessageHandler wishMessageHandler) {
        this.owner = wishMessageHandler;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirectTarget, false, 6925, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // owner.activity reaches the WishActivity through the handler that created this listener.
        UrlRouter.openHomeTab(this.owner.activity, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
