/*
 * Opens the page for a pocket market page id when tapped. A page id that the navigator supports as
 * a route is opened by name; any other page id is sent as a cms URL through UrlDispatcher.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PocketMarketLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final IndexViewPocketMarketNew market;
    final String pageId;

    PocketMarketLinkClickListener(IndexViewPocketMarketNew market, String pageId) {
        this.market = market;
        this.pageId = pageId;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The patched path returns early but still calls the exit hook.
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21499, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (PageNavigator.isRouteSupported(this.pageId)) {
            PageNavigator.openPageByName(this.market.context, this.pageId);
        } else {
            StringBuilder sb = new StringBuilder("cms://page_id=");
            sb.append(this.pageId);
            UrlDispatcher.getInstance().route(this.market.context, sb.toString()).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
