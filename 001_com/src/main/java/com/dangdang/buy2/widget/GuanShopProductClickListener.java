/*
 * Opens the URL fixed at construction through the URL dispatcher when the product view is clicked.
 * It routes with the clicked view's context, not the stored GuanShopProductView's.
 */
package com.dangdang.buy2.widget;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GuanShopProductClickListener implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GuanShopProductView view;
    final String url;

    GuanShopProductClickListener(GuanShopProductView guanShopView, String s) {
        this.view = guanShopView;
        this.url = s;
    }

    @Override
    public final void onClick(android.view.View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch redirect handles the click, the body is skipped, but the instrumentation
        // exit still runs to pair with the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21144, new Class[]{android.view.View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(v.getContext(), this.url).open();
        NBSActionInstrumentation.onClickEventExit();
    }

}
