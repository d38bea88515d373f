/*
 * Handles a tap on a recommendation floor's "go" view. It routes to the first item's linkUrl and
 * tags the navigation with "floor=" plus the entryImg of that item's first entry, used as both the
 * from and the track parameter.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.item.ArticleBlockItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
public final class RecommendGoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RecommendBinder binder;
    final List items;
    final Context context;

    RecommendGoClickListener(RecommendBinder binder, List items, Context context) {
        this.binder = binder;
        this.items = items;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch handling the call skips routing; the exit call keeps the instrumentation pair
        // balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13331, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // RecommendBinder attaches this listener only when the list is non-empty, so index 0
        // exists at that moment.
        FloorItem firstItem = (FloorItem) items.get(0);
        // This stays empty when the first item is not an ArticleBlockItem or has no entries, which
        // gives "floor=". A null entryImg becomes "floor=null" through String.valueOf.
        String imgCode = "";
        if (firstItem instanceof ArticleBlockItem) {
            ArticleBlockItem itemBlockItem = (ArticleBlockItem) firstItem;
            if (!ListUtils.isEmpty(itemBlockItem.entries)) {
                imgCode = itemBlockItem.entries.get(0).entryImg;
            }
        }
        UrlDispatcher.getInstance().route(context, firstItem.linkUrl)
                .setFromParam("floor=" + String.valueOf(imgCode))
                .setTrackParam("floor=" + String.valueOf(imgCode)).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
