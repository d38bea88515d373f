/*
 * Click listener that closes the refund list activity it was built with, wrapping the click in the
 * monitoring agent's enter and exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 退换货申请列表界面：点击后关闭界面。
 */
@NBSInstrumented
public final class FinishActivityClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXRefundListActivity activity;

    FinishActivityClickListener(RXRefundListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirect handles the call, the body is skipped, but the exit hook still
        // runs first so that every enter call is paired with an exit on both paths.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5113, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
