package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the dialer for a phone number fixed when the listener is made.
 */
@NBSInstrumented
public final class CallClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final String phone;
    final OrderDetailActivity activity;
    CallClickListener(OrderDetailActivity activity,
                      String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Both branches end with onClickEventExit so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4433, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The number is appended as given, with no check for null or empty.
            PageNavigator.openPage(this.activity, "tel://" + this.phone);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
