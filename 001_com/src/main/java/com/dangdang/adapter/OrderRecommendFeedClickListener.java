package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderRecommendFeedClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderDetailRecommendAdapter adapter;

    OrderRecommendFeedClickListener(OrderDetailRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a supporting hot patch already handled the click, the route is skipped and only the
        // tracking exit runs, which keeps enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 779, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.adapter.mContext,
                "faxianfeed://").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
