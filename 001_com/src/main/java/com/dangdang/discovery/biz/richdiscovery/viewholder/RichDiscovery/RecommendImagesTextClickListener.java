/*
 * Handles a click on a recommended multi-image card in RichRecommendImagesTextVH. It marks the
 * card's hasBadge, forwards the click to the view holder's shared listener, and then greys the
 * title view (#999999). Instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.graphics.Color;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.card.ImageTextCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendImagesTextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichRecommendImagesTextVH viewHolder;
    final ImageTextCard model;

    RecommendImagesTextClickListener(RichRecommendImagesTextVH viewHolder, ImageTextCard model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28314, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The card is marked before forwarding, so the shared listener runs with hasBadge already
        // true on the card this listener was built for.
        model.hasBadge = true;
        viewHolder.onClickListener.onClick(v);
        viewHolder.titleView.setTextColor(Color.parseColor("#999999"));
        NBSActionInstrumentation.onClickEventExit();
    }
}
