/*
 * Starts the login route when the cart's login prompt is tapped. It uses the Context passed at
 * construction rather than the clicked view's. The holder is stored, but the click body reads only
 * the context.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 登录点击事件
 */
@NBSInstrumented
public final class LoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartLoginVH holder;
    final Context context;

    LoginClickListener(CartLoginVH holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7750, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The route carries no extra parameters or bundle.
        UrlDispatcher.getInstance().route(context, "login://").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
