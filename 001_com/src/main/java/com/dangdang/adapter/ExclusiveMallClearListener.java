/*
 * Click handler that only clears the exclusive-mall adapter's current selection through
 * ExclusiveMallAdapter.resetSelection. It uses the same patch check and instrumentation bracketing
 * as the other mall listeners.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ExclusiveMallClearListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final ExclusiveMallAdapter adapter;

    ExclusiveMallClearListener(ExclusiveMallAdapter adapter) {
        this.adapter = adapter;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 372, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The other mall click listeners make this same call first, so any click inside a row
        // drops a long-press selection.
        ExclusiveMallAdapter.resetSelection(adapter);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
