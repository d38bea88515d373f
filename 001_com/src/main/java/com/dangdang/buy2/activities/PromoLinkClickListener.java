/*
 * Click listener that the promo-word branch of message 98 attaches to nullFestivalLayout after
 * storing promoWord. On click it routes categoryDataSource.promo.link_url through UrlDispatcher
 * and opens it with a trace label built from promoWord and abVersionFull, together with
 * categoryId. The two paths differ only in the last number, chosen by isSearchMode.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PromoLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductListMessageHandler handler;

    PromoLinkClickListener(ProductListMessageHandler handler) {
        this.handler = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every path pairs onClickEventEnter with onClickEventExit, including the early return
        // when a patch handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 4210, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // link_url, promoWord and categoryId are read when the click happens, so they reflect the
        // activity's state at that moment, not when the listener was attached.
        if (this.handler.activity.isSearchMode) {
            UrlDispatcher.getInstance().route(this.handler.activity.context, this.handler.activity.categoryDataSource.promo.link_url).openWithTrace("floor=去" + this.handler.activity.promoWord + "主会场看看" + this.handler.activity.abVersionFull, this.handler.activity.categoryId, 1038);
        } else {
            UrlDispatcher.getInstance().route(this.handler.activity.context, this.handler.activity.categoryDataSource.promo.link_url).openWithTrace("floor=去" + this.handler.activity.promoWord + "主会场看看" + this.handler.activity.abVersionFull, this.handler.activity.categoryId, 1083);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
