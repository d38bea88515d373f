/*
 * Stores the virtual products from a bind request into the product model and redraws their floor
 * while the presenter is alive.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.product.comment.VirtualBindRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 店铺信息回调
 */
public final class ShopInfoCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final VirtualBindRequest shopResult;

    ShopInfoCallback(MagicProductPresenter host, VirtualBindRequest shopResult) {
        this.host = host;
        this.shopResult = shopResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15858, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }
        if (shopResult.checkResponse()) {
            host.productModel.virtualProducts = shopResult.getVirtualProducts();
        }
        // The floor is refreshed even after a failed reply; it then shows whatever virtualProducts
        // held before.
        host.getFloorAdapter().refreshVirtualProducts();
    }
}
