/*
 * Click listener that asks DeliveryAddActivity to save its modified address, passing false as the
 * only argument.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RefreshAddressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryAddActivity activity;

    RefreshAddressClickListener(DeliveryAddActivity deliveryAddActivity) {
        this.activity = deliveryAddActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust patch that reports the call as supported replaces this handler, and
        // onClickEventExit still runs so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3127, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.saveModifiedAddress(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
