/*
 * Handles a tap on a blank (offset -1) cell of the recommendation grid by opening the item's
 * itemLink through UrlDispatcher. The tracking string is built from rankText, model name, position
 * and itemTrace. Unlike the category listener, it attaches no extras bundle, and
 * HulalaItemBinder.bindEmpty installs a fresh instance each time it binds.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 呼啦啦空白广告点击事件
 */
@NBSInstrumented
public final class HulalaEmptyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HulalaItemBinder binder;
    final RecommendItem product;
    final Context context;

    HulalaEmptyClickListener(HulalaItemBinder binder, Context context, RecommendItem product) {
        this.binder = binder;
        this.context = context;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the call, the routing is skipped, and the exit call still
        // closes the instrumentation bracket.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13313, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(context, product.itemLink).open(product.rankText + "#model_name=mb_index_reco#position=" + product.position + "#requestid=" + product.itemTrace);// 空白位置
        NBSActionInstrumentation.onClickEventExit();
    }
}
