/*
 * Closes the map screen when the back view is clicked, without sending any selection.
 */
package com.dangdang.buy2.checkout.viewmodel.activitys;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MapBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutMapActivity activity;

    MapBackClickListener(CheckoutMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the Robust proxy handles the click, the activity is left open, but the click trace is
        // still closed before the return.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8944, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
