/*
 * Receives the submit-info reply from PayCenterPresenter.loadSubmitInfo. On a valid response its
 * result goes into each type 3 item, and the view refreshes with -1.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.paycenter.data.request.SubmitInfoRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final SubmitInfoRequest request;
	final PayCenterPresenter presenter;

	SubmitCallback(PayCenterPresenter presenter, SubmitInfoRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		// A supported Robust patch replaces this body.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20612, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(request.checkResponse()) {
			presenter.updateItemData(request.result, 3);
			presenter.view.refreshItem(-1);
		}
	}
}
