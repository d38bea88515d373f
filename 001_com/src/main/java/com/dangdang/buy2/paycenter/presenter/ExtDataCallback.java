/*
 * Receives the order-detail reply from PayCenterPresenter.loadOrderDetail. On a valid response it
 * stores the result on every item of view type 2, and the view refreshes with -1.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.paycenter.data.request.OrderDetailRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExtDataCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final OrderDetailRequest request;
	final PayCenterPresenter presenter;

	ExtDataCallback(PayCenterPresenter presenter, OrderDetailRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		// A supported Robust patch replaces this body; otherwise the normal path runs.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20615, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(request.checkResponse()) {
			presenter.updateItemData(request.result, 2);
			presenter.view.refreshItem(-1);
		}
	}
}
