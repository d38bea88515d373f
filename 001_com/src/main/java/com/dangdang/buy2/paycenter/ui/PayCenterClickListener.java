/*
 * Forwards a click to the pay center presenter's pay(), with click instrumentation around the
 * call.
 */
package com.dangdang.buy2.paycenter.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Starts payment through the presenter. A click does nothing while the presenter is not yet set.
 */
@NBSInstrumented
public final class PayCenterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewDDPayCenterActivity activity;

    PayCenterClickListener(NewDDPayCenterActivity newPayCenterActivity) {
        this.activity = newPayCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patched handler replaces the body. The exit is still reported, so instrumentation
        // stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17390, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The presenter is checked because the view can be clicked before the activity assigns it.
        // The exit call below runs in either case.
        if (activity.presenter != null) {
            activity.presenter.pay();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
