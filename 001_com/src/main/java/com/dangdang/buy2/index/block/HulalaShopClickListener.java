/*
 * Handles a tap on a shop (offset 2) cell by opening the item's itemLink through UrlDispatcher.
 * The tracking string passed to open is rankText followed by the model name, position and
 * itemTrace, the same format the blank-cell listener uses. HulalaItemBinder.bindShop sets a fresh
 * instance on the cell for each bind.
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
 * 呼啦啦分店的点击事件处理
 */
@NBSInstrumented
public final class HulalaShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HulalaItemBinder binder;
    final RecommendItem product;
    final Context context;

    HulalaShopClickListener(HulalaItemBinder binder, Context context, RecommendItem product) {
        this.binder = binder;
        this.context = context;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the Robust patch handles the click, routing is skipped, but the exit call still
        // pairs with the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13315, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(context, product.itemLink).open(product.rankText + "#model_name=mb_index_reco#position=" + product.position + "#requestid=" + product.itemTrace);// 店铺 点击链接
        NBSActionInstrumentation.onClickEventExit();
    }
}
