/*
 * Click handler that closes the NtalkerMessagesActivity it was built with. Every exit path,
 * including the early return when the patch dispatcher handles the click, ends the instrumentation
 * span opened on entry.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FinishActivityListener implements View.OnClickListener {
    FinishActivityListener(NtalkerMessagesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4317, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit call must pair with the enter call above, so it also runs before the early
            // return.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final NtalkerMessagesActivity activity;
}
