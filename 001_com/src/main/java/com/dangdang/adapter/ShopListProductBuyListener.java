/*
 * Click handler for one product in an entry of MallBangShopListAdapter. It builds the product URL
 * from the product id through CommonUtils. It then opens that URL with a floor track string made
 * from the entry position and the product index.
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
public final class ShopListProductBuyListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final int position;

    final MallBangShopListAdapter adapter;
    final BaseProductInfo product;
    /**
     * Written unchanged as the last track segment, unlike position, which is made 1-based.
     */
    final int index;

    ShopListProductBuyListener(MallBangShopListAdapter mallBangShopListAdapter, BaseProductInfo baseProductInfo, int i, int index) {
        this.adapter = mallBangShopListAdapter;
        this.product = baseProductInfo;
        this.position = i;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 595, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The URL comes from the product id alone; other product fields play no part.
            String buildProductUrl = CommonUtils.buildProductUrl(this.product.id);
            // Position 0 and index 2 give "floor=人气店铺-2-1-2".
            String str = "floor=人气店铺-2-" + (this.position + 1) + "-" + this.index;
            UrlDispatcher.getInstance().route(this.adapter.mContext, buildProductUrl).setTrackInfo(str).navigate();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
