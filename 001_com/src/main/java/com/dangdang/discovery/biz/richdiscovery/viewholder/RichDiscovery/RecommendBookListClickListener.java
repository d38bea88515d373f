/*
 * Handles a click on a recommended book-list card in RichRecommendBookListVH. It marks the card's
 * hasBadge, forwards the click to the view holder's shared listener, and then greys the title view
 * (#999999). Instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.Color;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.card.BookListCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendBookListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichRecommendBookListVH viewHolder;
    final BookListCard model;

    RecommendBookListClickListener(RichRecommendBookListVH viewHolder, BookListCard model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28308, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The card comes from the constructor, so a listener built for one card keeps marking that
        // card even if the view holder later shows another.
        model.hasBadge = true;
        viewHolder.onClickListener.onClick(v);
        viewHolder.titleView.setTextColor(Color.parseColor("#999999"));
        NBSActionInstrumentation.onClickEventExit();
    }
}
