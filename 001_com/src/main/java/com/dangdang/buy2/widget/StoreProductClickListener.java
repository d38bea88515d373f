/*
 * Click handler for one store product that turns the product id into a page action URL and opens
 * it through PageNavigator, tagged with the store id.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class StoreProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final StoreIndexView storeView;
    final ModelStoreMain.ModelStoreProduct product;

    /**
     * The product is bound at construction, so there is one listener per product view.
     */
    StoreProductClickListener(StoreIndexView storeView, ModelStoreMain.ModelStoreProduct product) {
        this.storeView = storeView;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22056, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String url = NormalActivity.generateProductAction(product.pId);
        // storeView.store must be non-null by the time of a click, because its storeId is read
        // here without a check.
        PageNavigator.openPageFull(storeView.context, url, 1080, storeView.store.storeId, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
