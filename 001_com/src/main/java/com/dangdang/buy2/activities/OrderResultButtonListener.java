/*
 * Click handler that calls loadMore on the result activity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderResultButtonListener implements View.OnClickListener {

    final OrderResultActivity resultActivity;

    OrderResultButtonListener(OrderResultActivity activity) {
        super();
        this.resultActivity = activity;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onClick(View view) {
        // Each exit path, including the early return, closes the instrumentation event opened
        // here, keeping enter and exit calls paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports the click as supported via patchRedirect, loadMore is not called.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4723, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        resultActivity.loadMore();
        NBSActionInstrumentation.onClickEventExit();
    }
}
