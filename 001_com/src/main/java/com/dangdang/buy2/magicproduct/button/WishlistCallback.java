/*
 * Applies a collection check reply. On success it writes the collected flag onto the given product
 * and updates the wishlist icon through the item presenter at key 2.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CollectionCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishlistCallback implements ApiRequest2.RequestCallback {
    /**
     * params is the product whose wishlist state is updated; it is written without a null check.
     */
    WishlistCallback(ProductDetailPresenter _presenter, CollectionCheckRequest _response, Product params) {
        presenter = _presenter;
        response = _response;
        product = params;
    }
    final ProductDetailPresenter presenter;
    final CollectionCheckRequest response;
    final Product product;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 18886, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (presenter.isViewInvalid()) {
            return;
        } else {
            boolean isSuccess = response.checkResponseAndShowMsg();
            if (isSuccess) {
                product.in_wishlist = response.productCollected;
                // The item presenter at key 2 is cast to MagicProductBtnUpdater, so that key must
                // hold one.
                MagicProductBtnUpdater btnUpdater = (MagicProductBtnUpdater) presenter.presenter.getItemPresenter(2);
                // The icon is set from the value just stored, keeping the product and the button
                // in step.
                btnUpdater.updateWishlistIcon(product.in_wishlist);
            }
        }

    }
    public static ChangeQuickRedirect redirect;

}
