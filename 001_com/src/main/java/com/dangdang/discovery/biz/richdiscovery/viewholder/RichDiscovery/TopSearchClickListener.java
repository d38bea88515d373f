/*
 * Stores a search card's data as tags on the clicked view and then hands the click to the
 * RichDiscoveryTopSearchVH's shared listener. Because of this order, the tags are already set when
 * that listener runs. Instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDiscovery;

import android.view.View;

import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.richdiscovery.card.SearchCard;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TopSearchClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryTopSearchVH viewHolder;
    final SearchCard model;

    TopSearchClickListener(RichDiscoveryTopSearchVH viewHolder, SearchCard model) {
        this.viewHolder = viewHolder;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 28287, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        v.setTag(Integer.MIN_VALUE, model.shareCount);
        // The string joins subtitle and iconUrl with no view count, so subtitle "A" and iconUrl
        // "B" give "floor=A#title=B".
        v.setTag(Integer.MAX_VALUE, "floor=" + model.subtitle + "#title=" + model.iconUrl);
        // Click type 25 goes under the clickTypeTag id, while GuessLikeClickListener stores 24
        // under the same id.
        v.setTag(DiscoveryResources.IdRes2.clickTypeTag, 25);
        viewHolder.onClickListener.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }
}
