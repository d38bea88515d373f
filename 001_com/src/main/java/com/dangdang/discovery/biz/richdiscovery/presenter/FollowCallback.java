/*
 * Handles the reply to requestFollow: on error code 0 it removes the item at the stored position
 * from the host's page tracker and shows a toast saying similar content will be recommended less;
 * any other code is ignored.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.SetCloseFloorRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FollowCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final DiscoveryActionPresenter presenter;
	final SetCloseFloorRequest request;
	final int position;

	FollowCallback(DiscoveryActionPresenter presenter, SetCloseFloorRequest request, int position) {
		this.presenter = presenter;
		this.request = request;
		this.position = position;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 27879, new Class[0], Void.TYPE).isSupported)
			return;
		// Returns early once the presenter is released, so the stored position is never applied to
		// a gone view.
		if (presenter.isUnavailable())
			return;
		if (0 == request.getErrorCode()) {
			presenter.host.getPageTracker().removeAt(position);
			ToastManager.getInstance(presenter.context).showText("将减少推荐类似内容");
		}
	}
}
