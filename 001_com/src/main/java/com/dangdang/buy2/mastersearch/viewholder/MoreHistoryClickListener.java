/*
 * Handles a tap on the more entry of the history list by asking the owning MasterHistoryVH,
 * reached through the MoreHistoryVH's outer field, to expand the history. A patch that supports
 * the call replaces this, and the click instrumentation is closed on both paths.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MoreHistoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHistoryVH.MoreHistoryVH moreHistoryVH;

    MoreHistoryClickListener(MasterHistoryVH.MoreHistoryVH moreHistoryVH) {
        this.moreHistoryVH = moreHistoryVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16945, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.moreHistoryVH.outer.expandHistory();
        NBSActionInstrumentation.onClickEventExit();
    }

}
