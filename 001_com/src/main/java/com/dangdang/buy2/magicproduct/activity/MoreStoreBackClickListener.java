/*
 * Click listener for the back control of ProductMoreStoreActivity; a click finishes the activity,
 * with click instrumentation around it.
 */
package com.dangdang.buy2.magicproduct.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MoreStoreBackClickListener implements View.OnClickListener {


    public static ChangeQuickRedirect patchRedirect;
    final ProductMoreStoreActivity activity;

    MoreStoreBackClickListener(ProductMoreStoreActivity activity) {
        this.activity = activity;
    }


    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Each onClickEventEnter is matched by onClickEventExit and a click-tracking call, both on
        // the early PatchProxy return and on the normal path, so every exit path needs both calls.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17913, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only finishes the page; no result is set for the caller.
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
