/*
 * Click handler on the wish-list screen that opens the first home tab, index 0, through
 * UrlRouter.openHomeTab. Every click is bracketed by NBSActionInstrumentation enter and exit calls
 * and reported to SensorsData, on both the patched and the normal path.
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
public final class WishBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirectTarget;
    final WishActivity activity;

    WishBackClickListener(WishActivity wishActivity) {
        this.activity = wishActivity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On the patched path, the exit and tracking calls still run, so every enter call is
        // matched by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, redirectTarget, false, 6926, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlRouter.openHomeTab(this.activity, 0);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
