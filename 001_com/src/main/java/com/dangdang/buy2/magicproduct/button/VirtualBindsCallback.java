/*
 * Stores the virtual binds from a VirtualBindsRequest on the presenter's product and asks the
 * detail view to update them.
 */
package com.dangdang.buy2.magicproduct.button;

import com.dangdang.buy2.product.comment.VirtualBindsRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VirtualBindsCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final ProductDetailPresenter presenter;
	final VirtualBindsRequest response;

	VirtualBindsCallback(ProductDetailPresenter detailPresenter, VirtualBindsRequest virtualBindsRequest) {
		presenter = detailPresenter;
		response = virtualBindsRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18874, new Class[0], Void.TYPE).isSupported) return;
		
		if (presenter.isViewInvalid()) return;
		
		if (response.checkResponse()) {
			presenter.product.virtualBinds = response.getVirtualBinds();
		}
		// updateVirtualBinds runs even after a failed check, and the view then shows whatever
		// virtualBinds held before.
		presenter.getDetailView().updateVirtualBinds();
	}
}
