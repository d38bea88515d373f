/*
 * Wraps View clicks so that onDebouncedClick runs at most once per 1000 ms window, timed from the
 * last accepted click. Every click, accepted or not, is still reported to the NBS and Sensors Data
 * tracking hooks.
 */
package com.dangdang.buy2.address.listener;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static, so the window is shared by all instances: a click accepted on one view blocks clicks
     * on any other debounced view for the next second. It starts at 0, so the first click passes.
     */
    private static long lastClickTime;

    public abstract void onDebouncedClick(View v);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7169, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within a second
        if (currentTimeMillis - lastClickTime >= 1000) {
            // Only accepted clicks move the window. Example: after a click accepted at 5000 ms, a
            // click at 5600 is dropped and one at 6000 passes.
            lastClickTime = currentTimeMillis;
            onDebouncedClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
