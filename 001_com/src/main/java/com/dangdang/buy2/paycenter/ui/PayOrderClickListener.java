/*
 * Passes a click to the pay center presenter's submitPayInfo(), with click instrumentation around
 * the call.
 */
package com.dangdang.buy2.paycenter.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Calls presenter.submitPayInfo() on click. The presenter must be set before the click.
 */
@NBSInstrumented
public final class PayOrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewDDPayCenterActivity activity;

    PayOrderClickListener(NewDDPayCenterActivity newPayCenterActivity) {
        this.activity = newPayCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the patch proxy handles the click, submitPayInfo is never reached. The exit call
        // keeps the enter/exit pair matched.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17388, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.presenter.submitPayInfo();
        NBSActionInstrumentation.onClickEventExit();
    }
}
