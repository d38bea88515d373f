/*
 * Reports a tap on one image component to holder.trackClick with the item's link URL and
 * buildKey() result. The holder and item are bound when the listener is created, one listener per
 * item view.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.buy2.home.component2.ComponentItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeImageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeImageClickListener(final HomeImageVH holder, final ComponentItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A redirect that reports isSupported skips the tracking. The exit call still runs, so the
        // instrumentation enter and exit calls stay balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12095,
                new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        holder.trackClick(item.linkUrl, item.buildKey());
        NBSActionInstrumentation.onClickEventExit();
    }

    final HomeImageVH holder;

    final ComponentItem item;
}
