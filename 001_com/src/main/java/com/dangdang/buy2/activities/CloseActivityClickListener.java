/*
 * Closes the messages activity when the bound view is clicked. The monitoring enter and exit calls
 * bracket the handler, and the analytics click is tracked on both exit paths, including the early
 * return taken when a patch takes over.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 关闭页面点击监听
 */
@NBSInstrumented
public final class CloseActivityClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The activity to finish, fixed at construction.
     */
    final NtalkerMessagesActivity activity;

    CloseActivityClickListener(final NtalkerMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch is installed and reports the call as handled, the finish is skipped. The
        // exit and tracking calls still run, so each enter stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{ v }, this, changeQuickRedirect, false, 5448, new Class[]{ View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
