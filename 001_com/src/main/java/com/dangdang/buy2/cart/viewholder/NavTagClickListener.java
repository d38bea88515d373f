/*
 * Routes a tap on an empty-cart navigation tag to the url in the tag info captured at
 * construction. It appends a type parameter that marks the source as the empty-cart guide tag and
 * starts the route with the holder's context.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.cart.model.CartGiftInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 空购物车导航标签点击监听
 */
@NBSInstrumented
public final class NavTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartNavTagVH holder;
    final CartGiftInfo navTagInfo;

    NavTagClickListener(CartNavTagVH holder, CartGiftInfo navTagInfo) {
        this.holder = holder;
        this.navTagInfo = navTagInfo;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7754, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(holder.context, navTagInfo.url).appendParams("type=空购物车引导标签").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
