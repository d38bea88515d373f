/*
 * Loads warning information when the warn-goods control is tapped. The call goes to the fragment's
 * warnGoodsView, which is read at click time.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WarnGoodsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsQueryFragmentB fragment;

    WarnGoodsClickListener(LogisticsQueryFragmentB owner) {
        this.fragment = owner;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 10964, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // When the fragment has no warnGoodsView, the tap does nothing except the instrumentation
        // calls.
        if (this.fragment.warnGoodsView != null) {
            // The loading is left to the view itself; this listener passes no arguments and uses
            // no result.
            this.fragment.warnGoodsView.loadWarnInfo();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
