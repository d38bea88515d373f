/*
 * Routes a tap on the left image of a recommendation block to its entry link, falling back to the
 * block's own linkUrl when the entry has none. It marks the navigation with "floor=" plus the
 * entry's entryImg as both the from and the track parameter.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.index.model.item.ArticleBlockItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendLeftClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RecommendBinder binder;
    final ArticleBlockItem.ItemEntry item;
    final ArticleBlockItem shopItem;
    final Context context;

    RecommendLeftClickListener(RecommendBinder binder, ArticleBlockItem.ItemEntry entry, ArticleBlockItem shopItem, Context context) {
        this.binder = binder;
        item = entry;
        this.shopItem = shopItem;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit is also called on the patched path, so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 13332, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String value = item.entryLink;
        // This is plain concatenation, so a null entryImg yields "floor=null".
        String vType = "floor=" + item.entryImg;
        // TextUtils.isEmpty treats null and "" alike, so both fall back to shopItem.linkUrl.
        if (TextUtils.isEmpty(value)) {
            value = shopItem.linkUrl;
        }
        UrlDispatcher.getInstance().route(context, value).setFromParam(vType).setTrackParam(vType).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
