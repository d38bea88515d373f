/*
 * Handles the reply to an add-to-wishlist request. While the presenter is alive, a good reply or
 * error code 3 marks the product as wishlisted and passes true to the buy-button presenter's icon
 * model.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.request.AddWishlistRequest2;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 添加心愿单回调
 */
public final class AddWishlistCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter
     */
    final MagicProductPresenter host;
    /**
     * 请求
     */
    final AddWishlistRequest2 wishlistResult;

    AddWishlistCallback(MagicProductPresenter host, AddWishlistRequest2 wishlistResult) {
        this.host = host;
        this.wishlistResult = wishlistResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (host.isDestroyed()) {
            return;
        }
        // 错误码3同样视为已在心愿单中
        if (wishlistResult.checkResponseAndShowMsg(host.host.getActivity()) || wishlistResult.getErrorCode() == 3) {
            // The flag is set on the shared product model before the icon update, so the model and
            // the button agree. The presenter in slot 2 is cast to BuyButtonPresenter, so that
            // slot must hold one.
            host.productModel.product.in_wishlist = true;
            ((BuyButtonPresenter) host.host.getPresenter(2)).pushIconModel(true);
        }
    }
}
