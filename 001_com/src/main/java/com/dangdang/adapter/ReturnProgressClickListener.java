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
public final class ReturnProgressClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Compared at click time with the after-sale progress label; any other value opens the screen
     * with no is_dealing flag.
     */
    final String returnType;

    /**
     * Used only for its context when opening the route.
     */
    final OrderListAdapter2 owner;

    ReturnProgressClickListener(OrderListAdapter2 orderListAdapter, String str) {
        this.owner = orderListAdapter;
        this.returnType = str;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Onclick exit is called before the early return so the instrumentation stays paired when
        // a patch handles the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 846, new Class[]{
                View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Bundle bundle = new Bundle();
        // True only for a non-empty type equal to the progress label; null and empty strings fall
        // into the first test and skip the flag.
        if (!(TextUtils.isEmpty(this.returnType) || !this.returnType
                .equals("售后进度"))) {
            bundle.putBoolean("is_dealing", true);
        }
        // The route is opened with the bundle attached, whether it holds is_dealing or not.
        UrlDispatcher.getInstance().open(this.owner.context, "returned://").withExtras(bundle).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
