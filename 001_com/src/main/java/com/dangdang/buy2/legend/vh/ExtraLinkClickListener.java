/*
 * Opens the product's moreShopLink through the app's URL dispatcher when the control is tapped.
 * The product is read from the owning holder at click time, and a holder with no product ignores
 * the tap.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * @file 点击跳转额外链接
 */
@NBSInstrumented
public final class ExtraLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendProductBaseVH host;
    final Context context;

    ExtraLinkClickListener(LegendProductBaseVH host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Every exit path calls onClickEventExit to close this enter.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the redirect hook reports the call as handled, the body below is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14231, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (host.product != null) {
            // The link is passed to the dispatcher unchanged, with no extra parameters, unlike the
            // shop-enter route.
            UrlDispatcher.getInstance().route(context, host.product.moreShopLink).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
