/*
 * Opens the link of a tapped gallery icon, casting the item to TitledItem for its linkUrl and
 * routing from the clicked view's own context. Unlike the brand listeners, the from-key and
 * trace-key are the built key alone, with no position suffix.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.dangdang.buy2.home.component2.HomeComponent;
import com.dangdang.buy2.home.component2.TitledItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class IconsHornsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeIconsHornsAdapter.GalleryIconVH holder;
    final HomeComponent item;

    IconsHornsClickListener(HomeIconsHornsAdapter.GalleryIconVH holder, final HomeComponent item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported result from the redirect hook replaces the routing, while the enter and exit
        // calls still wrap the click.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11692, new Class[]{View.class}, void.class).isSupported) {
            // The context comes from the tapped view because this listener stores none, and a
            // non-TitledItem item would fail this cast.
            UrlDispatcher.getInstance().route(view.getContext(), ((TitledItem) this.item).linkUrl)
            .withFromKey(item.buildKey())
            .withTraceKey(item.buildKey())
            .start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
