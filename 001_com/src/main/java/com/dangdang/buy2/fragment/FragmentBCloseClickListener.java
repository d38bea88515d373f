/*
 * Close handler for LogisticsQueryFragmentB's delay notice. It records the order's id with the
 * current expressInfo.serverTime through AppPreferences, then hides delayNoticeLayout.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.utils.AppPreferences;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FragmentBCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragmentB fragment;

    FragmentBCloseClickListener(LogisticsQueryFragmentB logisticsQueryFragmentB) {
        this.fragment = logisticsQueryFragmentB;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10962, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The preference write comes before hiding. expressInfo must already be loaded, or reading
        // serverTime throws NullPointerException and the notice stays visible.
        AppPreferences.setOrderExpressInfo(this.fragment.context, this.fragment.orderId, this.fragment.expressInfo.serverTime);
        this.fragment.delayNoticeLayout.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
