/*
 * Tracks a tap on one horn entry view. Unlike the whole-flipper listener, the entry is bound at
 * construction rather than read from the view tag. It reports the entry's link URL and buildKey()
 * result through holder.trackClick.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component2.TitleLinkItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeHornItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeHornItemClickListener(final HomeHornVH holder, final HomeComponent item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12073,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The item is declared as HomeComponent but cast to TitleLinkItem here. It must therefore
        // be constructed with a TitleLinkItem, or the click throws ClassCastException.
        holder.trackClick(((TitleLinkItem) item).linkUrl, item.buildKey());
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeHornVH holder;

    final HomeComponent item;
}
