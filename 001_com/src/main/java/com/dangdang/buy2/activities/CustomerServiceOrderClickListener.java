/*
 * Asks the order selection activity for its next page of orders when the load-more view is
 * clicked.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 加载更多 - ClickListener  */
@NBSInstrumented
public final class CustomerServiceOrderClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CustomerServiceOrderSelectActivity activity;

    CustomerServiceOrderClickListener(CustomerServiceOrderSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports isSupported, exit is still called before returning, so the
        // instrumentation's enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2989, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // This listener does no check for a running load itself; it forwards each click to
        // loadMore.
        activity.loadMore();
        NBSActionInstrumentation.onClickEventExit();
    }
}
