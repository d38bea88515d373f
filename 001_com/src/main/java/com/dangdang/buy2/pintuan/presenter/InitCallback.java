/*
 * Handles the index-floor response started by showText: a valid response is applied without
 * refresh or sort-bar selection, and any other response sends empty input to the view.
 */
package com.dangdang.buy2.pintuan.presenter;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InitCallback implements RequestCallback2 {
	final GroupBuyPresenter presenter;

	public static ChangeQuickRedirect changeQuickRedirect;//变更快速访问

	InitCallback(GroupBuyPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17640, new Class[0], Void.TYPE).isSupported) {
			if (this.presenter.request.checkResponse()) {
				this.presenter.applyDetail(false, false);
				return;
			}
			this.presenter.view.onInput("");
		}
	}
}
