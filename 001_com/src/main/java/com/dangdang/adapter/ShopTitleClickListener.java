/*
 * Resolves and starts a shop's url when the title area of its row is tapped. The shop is the item
 * captured when ShopListAdapter bound the row, and the url goes through the app's URL dispatcher
 * with a floor parameter added.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.SearchResultShopInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopTitleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopListAdapter owner;
    final SearchResultShopInfo shop;

    ShopTitleClickListener(ShopListAdapter owner, SearchResultShopInfo shop) {
        this.owner = owner;
        this.shop = shop;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 925, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Unlike thumbnail taps, this uses no category, keyword or isSpecial state from the owner,
        // only its context and the shop's url, tagged with the same floor label that thumbnail
        // taps send.
        UrlDispatcher.getInstance().resolveAction(this.owner.context, this.shop.url).withParams("floor=店铺视图").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
