/*
 * Click handler that routes the url captured at construction through UrlDispatcher using the
 * activity's context, inside an instrumentation enter/exit pair.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderDetailUrlClickListener implements View.OnClickListener {
    OrderDetailUrlClickListener(OrderDetailActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4409, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The url is fixed when the listener is created, so a listener built for one link keeps
        // routing to it even if the page later shows other data.
        UrlDispatcher.getInstance().route(this.activity.mContext, this.url).start();
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final String url;
}
