/*
 * Handles the withdrawal reply. On success it forces a main page reload with lastStatus "1",
 * setting needRefresh first because loadData returns at once while that flag is false.
 */
package com.dangdang.buy2.redorder.presenter;

import com.dangdang.buy2.redorder.fission.WithdrawRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareStatusCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final WithdrawRequest request;
	final RedOrderPresenter presenter;

	ShareStatusCallback(RedOrderPresenter presenter, WithdrawRequest request) {
		this.presenter = presenter;
		this.request = request;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22287, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (request.checkResponse()) {
			presenter.needRefresh = true;
			// The "1" is sent only until LoadedCallback clears it after the next successful load.
			presenter.lastStatus = "1";
			presenter.loadData();
		}
	}
}
