/*
 * Handles the reply to removing the product from the wishlist, as the mirror of the add-wishlist
 * callback. While the presenter is alive and the reply is good, it clears the product's
 * in_wishlist flag and passes false to the buy-button presenter's icon model.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeleteWishlistRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 删除心愿单回调
 */
public final class RemoveWishlistCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final DeleteWishlistRequest removeResult;

    RemoveWishlistCallback(MagicProductPresenter host, DeleteWishlistRequest removeResult) {
        this.host = host;
        this.removeResult = removeResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }
        // Unlike the add path, no error code counts as success; a failed reply leaves the flag and
        // the icon unchanged.
        if (removeResult.checkResponseAndShowMsg()) {
            host.productModel.product.in_wishlist = false;
            ((BuyButtonPresenter) host.host.getPresenter(2)).pushIconModel(false);
        }
    }
}
