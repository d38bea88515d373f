/*
 * Click handler that passes a tap straight to the owning MixLiveBinder's destroy method, wrapped
 * in the same instrumentation enter and exit calls and click tracking used by the other listeners
 * in this package.
 */
package com.dangdang.buy2.index.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MixLiveDestroyListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixLiveBinder binder;

    MixLiveDestroyListener(MixLiveBinder binder) {
        this.binder = binder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // If the hot-patch redirect claims the call, destroy is skipped, but the exit and tracking
        // calls still run, keeping them paired with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16639, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        binder.destroy();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
