/*
 * Handles the reply to a one-click buy request. If the view is still valid and the response passes
 * its check, it builds a Bundle with the source page id and shop id and opens the settlement page
 * through UrlDispatcher; otherwise it shows the error message as a toast.
 */
package com.dangdang.buy2.magicproduct.button;

import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.Product;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.OneClickBuyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BuyNowCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductDetailPresenter presenter;
	final OneClickBuyRequest response;
	final Product product;

	BuyNowCallback(ProductDetailPresenter detailPresenter, OneClickBuyRequest oneClickBuyRequest, Product mProduct) {
		presenter = detailPresenter;
		response = oneClickBuyRequest;
		product = mProduct;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18878, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid()) return;
		
		if (!response.checkResponse()) {
			ToastManager.getInstance(presenter.presenter.getContext()).showToast(response.getErrorMsg());
			return;
		}
		Bundle bundle = new Bundle();
		String shop_id = presenter.product.mProduct.shop_id;
		bundle.putInt("sourcePageId", 1010);
		// A null, empty or "0" shop_id is always sent as "0", so the settlement page always
		// receives a shop_id string.
		if(shop_id == null || "".equals(shop_id) || "0".equals(shop_id)){
			bundle.putString("shop_id", "0");
		}else {
			bundle.putString("shop_id", shop_id);
		}
		// merchant pre-sale products go straight to checkout with the product count
		if (product != null && "7".equals(product.type)) {
			// For pid "123" and a count of 2 the suffix ends in "products_id_count=123.2". The pid
			// comes from the presenter, while the type and count come from the product passed to
			// the constructor.
			bundle.putString("merchantPreSale", "&immediately_buy=1&checkout_type=170&products_id_count="
					+ presenter.product.pid + "." + product.productCount);
		}
		UrlDispatcher.getInstance().resolveAction(this.presenter.presenter.getContext(), "settleh5://").putBundle(bundle).start();
	}
}
