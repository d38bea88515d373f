/*
 * Click handler for one product in an entry of MallBangShopListAdapter. It opens the product page
 * built from the product id, tagged with a floor string of the 1-based entry position and the raw
 * product index.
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
public final class ShopListProductTapListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final int position;

    final MallBangShopListAdapter adapter;
    final BaseProductInfo product;
    final int index;

    /**
     * Argument order is adapter, product, position, index. Position and index are both ints, so
     * swapping them compiles but corrupts the track string.
     */
    ShopListProductTapListener(MallBangShopListAdapter mallBangShopListAdapter, BaseProductInfo baseProductInfo, int i, int index) {
        this.adapter = mallBangShopListAdapter;
        this.product = baseProductInfo;
        this.position = i;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 594, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Its click body matches ShopListProductBuyListener and ShopListProductViewListener
            // line for line; only the number passed to PatchProxy differs.
            String buildProductUrl = CommonUtils.buildProductUrl(this.product.id);
            // Position 3 and index 0 give "floor=人气店铺-2-4-0".
            String str = "floor=人气店铺-2-" + (this.position + 1) + "-" + this.index;
            UrlDispatcher.getInstance().route(this.adapter.mContext, buildProductUrl).setTrackInfo(str).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
