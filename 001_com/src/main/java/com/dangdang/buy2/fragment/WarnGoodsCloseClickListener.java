/*
 * Asks the logistics fragment's NewWarnGoodsView to load its warn goods. That view is built by
 * LogisticsDetailCallback when an order express response succeeds.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WarnGoodsCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment fragment;

    WarnGoodsCloseClickListener(LogisticsQueryFragment logisticsQueryFragment) {
        this.fragment = logisticsQueryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10918, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A null warnGoodsView makes the click a no-op instead of throwing.
        if (this.fragment.warnGoodsView != null) {
            this.fragment.warnGoodsView.loadWarnGoods();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
