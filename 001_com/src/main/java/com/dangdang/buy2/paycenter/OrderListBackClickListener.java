package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderListBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final DDPayResultActivity activity;

    OrderListBackClickListener(DDPayResultActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 17252, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Routing uses the activity's mContext field. Because start comes before finish, the new
        // screen is requested while this activity is still open.
        UrlDispatcher.getInstance().route(this.activity.mContext, "myorder://").start();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
