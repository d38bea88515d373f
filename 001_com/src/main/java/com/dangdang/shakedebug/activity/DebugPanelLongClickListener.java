/*
 * Opens the DebugToolsPanel dialog when a view is long-pressed, showing a new panel through the
 * held activity's support fragment manager. Each path through onLongClick pairs the
 * instrumentation enter call with one exit call before it returns, so the recorded action is
 * always closed.
 */
package com.dangdang.shakedebug.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DebugPanelLongClickListener implements View.OnLongClickListener {
    final ShowDebugActivity activity;

    DebugPanelLongClickListener(ShowDebugActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        NBSActionInstrumentation.onLongClickEventEnter(view,this);
        // When a Robust patch is present it decides the return value, and its boxed result is
        // unboxed as the consumed flag.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 33132, new Class[]{View.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
         boolean handled=(Boolean) proxyResult.result;
         NBSActionInstrumentation.onLongClickEventExit();
         return handled;
        } else {
            // A fresh panel is created on every long press, and nothing here checks whether one is
            // already showing.
            DebugToolsPanel.newInstance().show(this.activity.getSupportFragmentManager(), "");
            NBSActionInstrumentation.onLongClickEventExit();
            // The press is consumed, so the product click does not fire on release.
            return true;
        }
    }
    public static ChangeQuickRedirect patchRedirect;
}
