/*
 * Fills the also-buy/bang floor model with the products returned by a BangListRequest and re-binds
 * that floor in the detail view. It does nothing when the view is invalid or the presenter has no
 * model under key 25.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.magicproduct.model.ProductAlsoBuyAndBangFloor;
import com.dangdang.buy2.magicproduct.request.BangListRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BangFloorCallback2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final ProductDetailPresenter presenter;
	final BangListRequest request;
	
    BangFloorCallback2(ProductDetailPresenter detailPresenter, BangListRequest bangListRequest) {
        presenter = detailPresenter;
		request = bangListRequest;
    }

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18881, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid()) return;

		final ProductAlsoBuyAndBangFloor floor = (ProductAlsoBuyAndBangFloor) presenter.presenter.getModel(25);
		if (floor == null) return;
		
		// The products are taken without a response check, so the bind runs with whatever
		// getProducts returns.
		floor.asyncBang = true;
		floor.bangProducts = request.getProducts();
		presenter.getDetailView().bindAlsoBangFloor();
	}
}
