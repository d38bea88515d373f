/*
 * Retries loading when the error view is tapped, by calling reload on the holder's listener if one
 * is set. The listener is read from the holder at click time, so a null listener turns the tap
 * into a no-op apart from the instrumentation calls.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeErrorClickListener  implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeErrorVH holder;

    HomeErrorClickListener(HomeErrorVH holder) {
        this.holder = holder;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result returns before reload and still closes the enter call with the
        // exit and click tracking.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14674, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (holder.listener != null) {
            holder.listener.reload();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
