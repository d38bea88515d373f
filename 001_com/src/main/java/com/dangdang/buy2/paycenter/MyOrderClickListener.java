package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyOrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultActivity activity;

    MyOrderClickListener(DDPayResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17250, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The activity itself is passed as the route context here, where
        // OrderListBackClickListener passes activity.mContext. The route is built and started
        // before finish is called.
        UrlDispatcher.getInstance().route(this.activity, "myorder://").start();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
