/*
 * Click listener that each MoonMapVH bind attaches to its row root. It forwards the click to the
 * holder's onClickListener when one is set, and reports the click to the network monitoring and
 * analytics libraries. The holder's listener is read at click time, so one assigned after binding
 * is still used.
 */
package com.dangdang.buy2.location.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MoonMapClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final MoonMapVH holder;

    MoonMapClickListener(MoonMapVH moonMapVH) {
        this.holder = moonMapVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Even when a patch handles the click, the exit and tracking calls still run so the
        // entered click event is closed.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17638, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.holder.onClickListener != null) {
            this.holder.onClickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
