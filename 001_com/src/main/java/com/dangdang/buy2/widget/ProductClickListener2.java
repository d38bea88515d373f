/*
 * Click listener for a store product that builds the product's deep-link URL from its pId and
 * opens it through UrlRouter with the owning store's id. The product and the StoreIndexView it
 * reads from are fixed at construction.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ModelStoreMain.ModelStoreProduct product;
    final StoreIndexView storeView;

    ProductClickListener2(StoreIndexView storeView, ModelStoreMain.ModelStoreProduct product) {
        this.storeView = storeView;
        this.product = product;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch handling the click skips the routing but still closes the tracking opened just
        // above.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 26030, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // storeInfo is read here without a null check, so the view must hold store info before a
        // product can be clicked; 1080 and the empty string go to openProduct as given.
        UrlRouter.openProduct(this.storeView.context, DeepLinkUrls.buildProductUrl(this.product.pId), 1080, this.storeView.storeInfo.storeId, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
