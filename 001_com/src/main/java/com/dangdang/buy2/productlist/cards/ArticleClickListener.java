/*
 * Opens an article card's link when the card is clicked. The same floor string tags both the
 * statistics info and the trace.
 */
package com.dangdang.buy2.productlist.cards;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ArticleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ArticleViewHolder holder;
    /**
     * The item captured at bind time. ArticleViewHolder creates a new listener on each bind, so a
     * view that is bound again routes to its latest item.
     */
    final BaseProductInfo info;

    ArticleClickListener(ArticleViewHolder viewHolder, BaseProductInfo baseProductInfo) {
        this.holder = viewHolder;
        this.info = baseProductInfo;
    }

    @Override
    public final void onClick(View view) {
        // Every path leaves through one onClickEventExit after this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17997, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.holder.context, this.info.linkUrl).withStatInfo("floor=文章型特型").withTrace("floor=文章型特型").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
