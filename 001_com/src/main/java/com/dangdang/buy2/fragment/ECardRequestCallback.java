/*
 * Callback for an e-card request that does not read the reply itself. It posts message code 275 to
 * the fragment's activityHandler, which handles it on that handler's looper thread.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardRequestCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirect;
	final ECardFragment fragment;

	ECardRequestCallback(ECardFragment eCardFragment) {
		this.fragment = eCardFragment;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, redirect, false, 10641, new Class[0], Void.TYPE).isSupported) {
			this.fragment.activityHandler.sendEmptyMessage(275);
		}
	}
}
