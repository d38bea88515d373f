package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FindFeedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment.DeliveryProcessListAdapter adapter;

    FindFeedClickListener(LogisticsQueryFragment.DeliveryProcessListAdapter deliveryProcessListAdapter) {
        this.adapter = deliveryProcessListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit is called here too, so the enter above is matched even when a patch handled the
        // click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10928, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.adapter.context, "faxianfeed://").open();
        NBSActionInstrumentation.onClickEventExit();
    }
}
