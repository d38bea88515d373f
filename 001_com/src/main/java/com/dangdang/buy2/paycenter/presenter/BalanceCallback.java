/*
 * Receives the reply to the balance request that PayCenterPresenter.uploadPayItems sends. When the
 * response checks out, the presenter writes the result into the list items of view type 4, and the
 * view refreshes with -1.
 */
package com.dangdang.buy2.paycenter.presenter;

import com.dangdang.buy2.paycenter.data.request.BalanceRequest;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BalanceCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final BalanceRequest request;
	final PayCenterPresenter presenter;

	BalanceCallback(PayCenterPresenter presenter, BalanceRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		// When a loaded Robust patch supports this method, the patch has run and the body below is
		// skipped.
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20614, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if(request.checkResponse()) {
			presenter.updateItemData(request.result, 4);
			presenter.view.refreshItem(-1);
		}
	}
}
