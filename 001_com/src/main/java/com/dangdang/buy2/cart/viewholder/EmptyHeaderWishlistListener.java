/*
 * Handles a tap on the wishlist entry of the empty-cart header. It reports a statistic through the
 * header holder, then routes to the wishlist scheme with a bundle carrying a page type. Unlike the
 * listeners that hold only a holder, it keeps its own Context, passed in at construction, and
 * routes with that.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 空购物车头部心愿单点击监听
 */
@NBSInstrumented
public final class EmptyHeaderWishlistListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartEmptyHeaderVH headerHolder;
    final Context context;

    EmptyHeaderWishlistListener(CartEmptyHeaderVH headerHolder, Context context) {
        this.headerHolder = headerHolder;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch redirect skips the body, and the exit call keeps the instrumentation
        // calls paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7732, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 统计
        headerHolder.reportStat(4408, "");
        // The route carries this bundle, with pageType set to 0.
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", 0);
        UrlDispatcher.getInstance().route(context, "wishlist://").withBundle(bundle).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
