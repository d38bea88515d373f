package com.dangdang.buy2.paycenter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PayOrderBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayCenterActivity activity;

    PayOrderBackClickListener(DDPayCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17237, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either one skips the route.
        // For example, isFromDetail false with any non-empty flag routes, and isFromDetail true
        // never routes.
        if (!this.activity.isFromDetail && !TextUtils.isEmpty(this.activity.finishFlag)) {
            UrlDispatcher.getInstance().route(this.activity.context, "payorder://").start();
        }
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
