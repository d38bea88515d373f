/*
 * Handles a click on the cancel-order screen's back control. When the activity's flag equals
 * "OrderDetailActivity", it goes back through returnToOrderPage. Otherwise it simply finishes the
 * activity. Each click is bracketed by NBS enter and exit instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CancelOrderBackListener implements View.OnClickListener {
    final CancelOrderActivity activity;

    CancelOrderBackListener(CancelOrderActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch handles the click, the exit event is still recorded before
        // returning, so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2567, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if ("OrderDetailActivity".equals(this.activity.flag)) {
            this.activity.returnToOrderPage();
        } else {
            this.activity.finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }


}
