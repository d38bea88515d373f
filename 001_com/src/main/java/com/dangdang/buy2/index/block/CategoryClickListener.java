/*
 * Handles a click on a banner or category image by routing the image item's linkUrl through the
 * shared UrlDispatcher and opening it with the item's title passed as both title arguments. An
 * NBSActionInstrumentation enter/exit pair wraps each click.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.item.ImageItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final Context context;
    final BannerBinder item;
    final ImageItem info;

    CategoryClickListener(BannerBinder item, Context context, ImageItem info) {
        this.item = item;
        this.context = context;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch takes over this method, the exit call still runs before returning,
        // so every enter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 13236, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(context, this.info.linkUrl).openWithTitles(this.info.title, this.info.title);
        NBSActionInstrumentation.onClickEventExit();
    }
}
