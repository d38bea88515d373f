package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 购物车的按钮点击事件的listener
 */
@NBSInstrumented
public final class SmallCartClickListener implements View.OnClickListener {


    public static ChangeQuickRedirect patchRedirect;
    final SmallCartView smallCartView;

    SmallCartClickListener(SmallCartView sV) {
        smallCartView = sV;
    }

    // 进入购物车
    @Override
    public final void onClick(View v) {
        // 插桩代码
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On a patched return the exit call still runs, so the click instrumentation stays
        // balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21996, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Opens the cart through the Router with the view's own context; nothing about the clicked
        // view is passed.
        UrlDispatcher.getInstance().route(smallCartView.context, "cart://").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
