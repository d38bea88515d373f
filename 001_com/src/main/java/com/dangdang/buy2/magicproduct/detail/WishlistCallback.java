/*
 * On a valid wishlist reply, which also shows any message through checkResponseAndShowMsg, writes
 * inWishlist onto the captured product. It then passes that flag to the component registered at
 * index 2, which this code casts to BuyButtonPresenter.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WishlistRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishlistCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductPresenter presenter;
    final WishlistRequest wishlistResponse;
    final Product product;

    WishlistCallback(MagicProductPresenter magicProductPresenterImp, WishlistRequest wishlistRequest, Product product2) {
        this.presenter = magicProductPresenterImp;
        this.wishlistResponse = wishlistRequest;
        this.product = product2;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15870, new Class[0], Void.TYPE).isSupported && !this.presenter.isDetached() && this.wishlistResponse.checkResponseAndShowMsg()) {
            // The product written is the one captured when the request was made, and that same
            // flag value is then handed to the button component.
            this.product.in_wishlist = this.wishlistResponse.inWishlist;
            ((BuyButtonPresenter) this.presenter.host.getComponentAt(2)).pushIconModel(this.product.in_wishlist);
        }
    }
}
