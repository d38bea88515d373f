/*
 * Handles a tap on a category cell of the recommendation grid. It opens the item's itemLink
 * through UrlDispatcher, adding a fromModel extra and a tracking string built from the item.
 * HulalaItemBinder.bindCategory creates one instance per bind and sets it on the whole cell, so
 * the listener acts on the item that was shown at bind time.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 呼啦啦分类的点击事件处理
 */
@NBSInstrumented
public final class HulalaCategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HulalaItemBinder binder;
    final RecommendItem product;
    final Context context;

    HulalaCategoryClickListener(HulalaItemBinder binder, Context context, RecommendItem product) {
        this.binder = binder;
        this.context = context;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust patch proxy handles the call, the body is skipped, but onClickEventExit
        // still runs so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13314, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fromModel", "mb_category_reco");
        // The argument to open is a tracking string; for rankText "r", position 3 and itemTrace
        // "t" it reads "r#model_name=mb_index_reco#position=3#requestid=t".
        UrlDispatcher.getInstance().route(context, product.itemLink).putExtras(bundle).open(product.rankText + "#model_name=mb_index_reco#position=" + product.position + "#requestid=" + product.itemTrace);// 分类跳转链接
        NBSActionInstrumentation.onClickEventExit();
    }
}
