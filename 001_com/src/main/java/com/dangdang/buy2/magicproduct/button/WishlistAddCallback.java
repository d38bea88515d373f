/*
 * Marks the product as in the wishlist after an add request succeeds or fails with code 3. It then
 * sets the wishlist icon to true through the MagicProductBtnUpdater at item index 2.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.AddWishlistRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishlistAddCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductDetailPresenter presenter;
	final AddWishlistRequest2 response;

	WishlistAddCallback(ProductDetailPresenter detailPresenter, AddWishlistRequest2 favoriteResult) {
		presenter = detailPresenter;
		response = favoriteResult;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18875, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid()) return;
		
		// error code 3: the product is already in the wishlist
		if (response.checkResponseAndShowMsg(presenter.presenter.getContext()) || response.getErrorCode() == 3) {
			// mProduct is dereferenced directly, so a product must already have been loaded into
			// presenter.product.
			presenter.product.mProduct.in_wishlist = true;
			((MagicProductBtnUpdater) presenter.presenter.getItemPresenter(2)).updateWishlistIcon(true);
		}
	}
}
