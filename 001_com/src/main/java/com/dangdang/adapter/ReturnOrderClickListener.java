package com.dangdang.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReturnOrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Compared at click time with the after-sale progress label to decide whether is_dealing is
     * added.
     */
    final String returnType;

    /**
     * Supplies only the context used to open the route.
     */
    final OrderListAdapter2 owner;

    ReturnOrderClickListener(OrderListAdapter2 orderListAdapter, String str) {
        this.owner = orderListAdapter;
        this.returnType = str;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Instrumentation exit runs on both paths, so enter and exit stay paired when a patch
        // takes over.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 848, new Class[]{
                View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Bundle bundle = new Bundle();
        // A null, empty or different return type leaves the bundle empty, so the screen opens
        // without is_dealing.
        if (!(TextUtils.isEmpty(this.returnType) || !this.returnType
                .equals("售后进度"))) {
            bundle.putBoolean("is_dealing", true);
        }
        // The bundle is attached before start, so it is sent even when it is empty.
        UrlDispatcher.getInstance().open(this.owner.context, "returned://").withExtras(bundle).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
