/*
 * Click handler on the pay result page that opens a fixed tab through the route logger and then
 * finishes the activity.
 */
package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.core.controller.RouteLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeNavigateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultActivity activity;

    HomeNavigateClickListener(DDPayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17254, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The tab is opened from the activity's context before finish. When a patch is loaded it
        // skips both steps, and the exit call still runs before the early return.
        RouteLogger.openTab(this.activity.mContext, 0);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
