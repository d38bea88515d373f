/*
 * Handles a tap on a shop's name in the shop result list by routing to the shop's own url through
 * UrlDispatcher. The navigation is tagged with a log parameter naming the shop view floor. The
 * shop info and owning ShopListAdapter are fixed at construction.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.SearchResultShopInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 搜索结果店铺列表 店铺的名称的响应事件
 */
@NBSInstrumented
public final class ShopClickListener2 implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final ShopListAdapter owner;
    final SearchResultShopInfo shopInfo;

    ShopClickListener2(ShopListAdapter adapter, SearchResultShopInfo searchResultShopInfo) {
        this.owner = adapter;
        this.shopInfo = searchResultShopInfo;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch handles the click, routing is skipped and only the instrumentation exit runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 893, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The url comes from the shop data as is, with no rewriting before routing.
        String url = shopInfo.url;
        // Routing uses the owning adapter's context; withLogParam tags the navigation before start
        // launches it.
        UrlDispatcher.getInstance()
                .route(owner.context, url)
                .withLogParam("floor=店铺视图")
                .start();

        NBSActionInstrumentation.onClickEventExit();

    }
}
