/*
 * Turns a view click into a back press on the after-sale details activity it holds, wrapped in
 * click instrumentation. The enter call opens the click event, and every return path closes it and
 * reports the click to analytics, so enter and exit stay paired.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BackPressClickListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity whose onBackPressed runs on each click that a patch does not take over.
     */
    final RXSaleAfterSelectDetailsActivity activity;
    BackPressClickListener(RXSaleAfterSelectDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the patch replaces the back press, yet
        // the event is still closed and tracked before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6284, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.activity.onBackPressed();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
