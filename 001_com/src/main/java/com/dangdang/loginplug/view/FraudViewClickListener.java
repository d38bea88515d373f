/*
 * Opens one of two content pages when a view tied to a FraudView is tapped, and picks the page
 * from the value CommonUtils.getMapiUrl returns for the context. Each instrumentation enter call
 * is paired with an exit call on every return path, which is why the early patch return also calls
 * onClickEventExit.
 */
package com.dangdang.loginplug.view;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 关于防诈
 */
@NBSInstrumented
public final class FraudViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FraudView fraudView;
    final Context context;

    FraudViewClickListener(FraudView fraudView, Context context) {
        this.fraudView = fraudView;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31715, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // A result of "1" routes to page 50092. Any other value, including an empty string, routes
        // to page 102058.
        if (CommonUtils.getMapiUrl(context).equals("1")) {
            UrlDispatcher.getInstance().route(context, "cms://page_id=50092").navigate();
        } else {
            UrlDispatcher.getInstance().route(context, "cms://page_id=102058").navigate();
        }


        NBSActionInstrumentation.onClickEventExit();
    }
}
