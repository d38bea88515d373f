/*
 * Base click listener that drops any click less than 1000 ms after the last accepted one and
 * passes the rest to onThrottledClick.
 */
package com.dangdang.buy2.address.listener;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public abstract class ThrottledClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Static, so one window is shared by every instance of every subclass: a click on one view can
     * suppress a click on another.
     */
    private static long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, ThrottledClickListener.patchRedirect, false, 6070, new Class[]{View.class}, (Class)Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: accepted at 5000 ms, a click at 5800 is dropped and one at 6000 passes; only
        // accepted clicks move lastClickTime, so dropped clicks never extend the window.
        if (currentTime - lastClickTime >= 1000) {
            lastClickTime = currentTime;
            this.onThrottledClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public abstract void onThrottledClick(View view);
}
