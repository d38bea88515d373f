/*
 * Forwards a click on a browsing-history item to the footprint adapter, which opens the product
 * detail for the clicked view.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 足迹点击事件
 */
@NBSInstrumented
public final class FootHistoryItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final FootHistoryAdapter adapter;


    FootHistoryItemClickListener(FootHistoryAdapter footHistoryAdapter) {
        this.adapter = footHistoryAdapter;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch proxy handles the click, nothing is forwarded, but the exit hook still runs
        // to keep the instrumentation enter and exit calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13674, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the view is passed, so the adapter must work out which product to open from the
        // view itself.
        adapter.openProductDetail(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
