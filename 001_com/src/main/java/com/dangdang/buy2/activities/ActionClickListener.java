/*
 * Click handler for the order detail screen that passes its stored string to openOrderLink on the
 * activity, but only when it was built with type 7. Any other type does nothing beyond the click
 * instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final String value;
    final OrderDetailActivity activity;
    final int type;
    ActionClickListener(OrderDetailActivity activity, int type, String value) {
        this.activity = activity;
        this.type = type;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When an installed patch takes over this method, the patch has already run and the body
        // is skipped. onClickEventExit still runs here so that each enter call has a matching
        // exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4427, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (this.type == 7) {
            this.activity.openOrderLink(this.value);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
