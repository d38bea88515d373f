/*
 * Receives the pay-method reply from PayCenterPresenter.loadPayMethods. On a valid response the
 * result is stored on each type 1 item, and the view refreshes with -1.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.paycenter.data.request.PayMethodRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayMethodCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final PayMethodRequest request;
	final PayCenterPresenter presenter;

	PayMethodCallback(PayCenterPresenter presenter, PayMethodRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		// A supported Robust patch replaces this body.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20613, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(request.checkResponse()) {
			presenter.updateItemData(request.result, 1);
			presenter.view.refreshItem(-1);
		}
	}
}
