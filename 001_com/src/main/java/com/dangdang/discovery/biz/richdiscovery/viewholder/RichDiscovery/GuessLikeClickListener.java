/*
 * Stores a guess-like card's data as tags on the clicked view and then hands the click to the
 * RichDiscoveryGuessLikeVH's shared listener. Because of this order, the tags are already in place
 * when that listener runs. Instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.view.View;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.card.GuessCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GuessLikeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryGuessLikeVH viewHolder;
    final GuessCard model;

    GuessLikeClickListener(RichDiscoveryGuessLikeVH viewHolder, GuessCard model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28268, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        v.setTag(Integer.MIN_VALUE, model.shareCount);
        // The string joins subtitle, iconUrl and viewCount, so subtitle "A", iconUrl "B" and
        // viewCount 7 give "floor=A#title=B#7".
        v.setTag(Integer.MAX_VALUE, "floor=" + model.subtitle + "#title=" + model.iconUrl + "#" + model.viewCount);
        // Click type 24 goes under the clickTypeTag id, while TopSearchClickListener stores 25
        // under the same id.
        v.setTag(DiscoveryResources.IdRes2.clickTypeTag, 24);
        viewHolder.onClickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
