/*
 * View click listener that closes DeliveryActivity's edit popup and does nothing else.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DismissDialogClickListener3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DeliveryActivity activity;
    DismissDialogClickListener3(DeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed Robust patch reports the call as supported, the popup is left as is
        // and only the instrumentation exit is recorded.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3087, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.activity.editPopup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
