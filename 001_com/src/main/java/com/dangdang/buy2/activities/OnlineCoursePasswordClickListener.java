/*
 * Click handler that copies the online course password from the activity's current orderDetailList
 * to the clipboard through copyToClipboard, inside an instrumentation enter/exit pair.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OnlineCoursePasswordClickListener implements View.OnClickListener {
    OnlineCoursePasswordClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4408, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // orderDetailList is read at click time, so the password comes from the most recent order
        // load, which OrderDetailHandler assigns when it handles message 100.
        this.activity.copyToClipboard(this.activity.orderDetailList.onlineCoursePassword);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
}
