/*
 * Forwards a tap on one third-loop group item to trackClick on a holder of the same
 * HomeGroupSecLoopVH type the second loop uses, passing the item's link URL and buildKey() result.
 * One instance is bound to each item.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.FloorGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeGroupThirdLoopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeGroupThirdLoopClickListener(final HomeGroupSecLoopVH holder, final FloorGroup item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A redirect installed for this method replaces the tracking when isSupported is true.
        // onClickEventExit runs on both paths so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12063,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        holder.trackClick(item.linkUrl, item.buildKey());
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeGroupSecLoopVH holder;

    final FloorGroup item;
}
