/*
 * Handles a tap on a product cell. Before navigating, it records the item's ad identifiers, then
 * opens itemLink through UrlDispatcher with a tracking string that also carries pid=itemId, which
 * the other cell listeners leave out. HulalaItemBinder.bindProduct installs a new instance on each
 * bind.
 */
package com.dangdang.buy2.index.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.AdvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 呼啦啦商品的点击事件处理
 */
@NBSInstrumented
public final class HulalaProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HulalaItemBinder binder;
    final RecommendItem product;
    final Context context;

    HulalaProductClickListener(HulalaItemBinder binder, RecommendItem product, Context context) {
        this.binder = binder;
        this.product = product;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A Robust patch that handles the click replaces the whole body, and the exit is still
        // reported to the instrumentation.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13312, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Ad ids are recorded only when both subtitleText and hintText are non-empty; if either is
        // missing the call is skipped, but navigation still happens.
        if (!TextUtils.isEmpty(product.subtitleText) && !TextUtils.isEmpty(product.hintText)) {
            AdvHelper.recordAdvIds(product.subtitleText, product.hintText);
        }
        UrlDispatcher.getInstance().route(context, product.itemLink).open(product.rankText + "#model_name=mb_index_reco#pid=" + product.itemId + "#position=" + product.position + "#requestid=" + product.itemTrace);  // 呼啦啦商品跳转链接
        NBSActionInstrumentation.onClickEventExit();
    }
}
