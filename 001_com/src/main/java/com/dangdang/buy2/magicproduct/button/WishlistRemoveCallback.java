/*
 * Counterpart of the wishlist add callback: when a delete-wishlist request passes
 * checkResponseAndShowMsg, it clears the product's in_wishlist flag and sets the icon to false
 * through the button updater at item index 2.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.request.DeleteWishlistRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishlistRemoveCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductDetailPresenter presenter;
	final DeleteWishlistRequest response;

	WishlistRemoveCallback(ProductDetailPresenter detailPresenter, DeleteWishlistRequest actionResponse) {
		presenter = detailPresenter;
		response = actionResponse;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18876, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid()) return;
		
		// Unlike the add path, no error code counts as success here, and the check is called
		// without a context.
		if (response.checkResponseAndShowMsg()) {
			presenter.product.mProduct.in_wishlist = false;
			((MagicProductBtnUpdater) presenter.presenter.getItemPresenter(2)).updateWishlistIcon(false);
		}
	}
}
