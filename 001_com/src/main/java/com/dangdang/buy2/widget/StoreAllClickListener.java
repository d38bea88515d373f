/*
 * Click handler that opens a search over all of a store's products, passing the store id both as
 * extras and inside a shopsearch URL routed through UrlDispatcher.
 */
package com.dangdang.buy2.widget;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreAllClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final StoreIndexView storeView;

    StoreAllClickListener(StoreIndexView storeView) {
        this.storeView = storeView;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22055, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Nothing opens while the store has not been set, but the instrumentation exit still runs.
        if (storeView.store != null) {
            Bundle extras = new Bundle();
            extras.putString("shop_id", storeView.store.storeId);
            // The title comes from a string resource, so it follows the app's locale.
            extras.putString("search_title", storeView.context.getString(R.string.store_all));
            String url = "shopsearch://" + "shop_id=" + storeView.store.storeId + "&key=查看全部商品";
            UrlDispatcher.getInstance().route(storeView.context, url).withExtras(extras).open();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
