/*
 * Click handler attached to each HomePageFansTabAdapter entry container; when PatchProxy does not
 * take over the call, it hands the clicked view to the adapter's clickListener, which can read the
 * entry from that view's tags.
 */
package com.dangdang.buy2.homepage.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FansTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageFansTabAdapter owner;

    FansTabClickListener(HomePageFansTabAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12209, new Class[]{View.class}, Void.TYPE).isSupported) {
            // clickListener is used without a null check, so setClickListener must have run before
            // an entry can be clicked.
            this.owner.clickListener.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        } else {
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
