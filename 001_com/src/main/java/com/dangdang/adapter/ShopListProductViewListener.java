/*
 * Click handler for one product in an entry of MallBangShopListAdapter. It opens the product URL
 * from CommonUtils.buildProductUrl with track info that combines the entry position, shifted to
 * 1-based, and the product index as given.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopListProductViewListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MallBangShopListAdapter adapter;

    final BaseProductInfo product;
    final int position;
    final int index;

    /**
     * Same argument order as the other product listeners: adapter, product, zero-based position,
     * index. The fields are only declared in a different order here.
     */
    ShopListProductViewListener(MallBangShopListAdapter mallBangShopListAdapter, BaseProductInfo baseProductInfo, int i, int index) {
        this.adapter = mallBangShopListAdapter;
        this.product = baseProductInfo;
        this.position = i;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 596, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Only product.id is used, so a product with no id still reaches buildProductUrl.
            String buildProductUrl = CommonUtils.buildProductUrl(this.product.id);
            // Position 1 and index 5 give "floor=人气店铺-2-2-5".
            String str = "floor=人气店铺-2-" + (this.position + 1) + "-" + this.index;
            UrlDispatcher.getInstance().route(this.adapter.mContext, buildProductUrl).setTrackInfo(str).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
