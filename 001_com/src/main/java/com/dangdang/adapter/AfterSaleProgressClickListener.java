/*
 * Opens the returns page from an order-list row through the URL dispatcher, using the owning
 * adapter's context. The status text given at construction decides the extras: only the exact
 * label 售后进度 adds is_dealing set to true.
 */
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
public final class AfterSaleProgressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final OrderListAdapter2 owner;
    final String status;

    AfterSaleProgressClickListener(OrderListAdapter2 owner, String status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a hot patch in patchRedirect supports onClick, it has already run, so the body is
        // skipped. The tracking exit still fires so that it pairs with the enter above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 823, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(this.status) && this.status.equals("售后进度")) {
            bundle.putBoolean("is_dealing", true);
        }
        UrlDispatcher.getInstance().route(this.owner.context, "returned://").putExtras(bundle).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
