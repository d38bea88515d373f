/*
 * Writes a new free-order activity result into every type 9 item, refreshes the row at floorIndex
 * and shows the red-order data. PayCenterPresenter.refreshOrder sends this request only when a
 * type 9 floor exists.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.redorder.fission.FreeOrderActivityRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderRefreshCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final FreeOrderActivityRequest request;
	final PayCenterPresenter presenter;

	OrderRefreshCallback(PayCenterPresenter presenter, FreeOrderActivityRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20617, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// If the view is null, nothing is written, including the item data.
		if (request.checkResponse() && request.data != null && null != presenter.view) {
			presenter.updateItemData(request.data, 9);
			presenter.view.refreshItem(presenter.floorIndex);
			presenter.view.showRedOrder(request.data);
		}
	}
}
