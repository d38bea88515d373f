/*
 * Opens the product page for the recommended item when the card is tapped. The product route is
 * built from the captured item's id, and the item's trace is attached. The context comes from the
 * owning callback's fragment.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * This is the item drawn when the card was filled, so the link matches the card shown rather
     * than any later list.
     */
    final RecommendItem item;
    final RecommendCallback owner;

    RecommendItemClickListener(RecommendCallback owner, RecommendItem recommendItem) {
        this.owner = owner;
        this.item = recommendItem;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 10967, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.owner.fragment.context, "product://pid=" + this.item.itemId).withTrace(this.item.itemTrace).navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
