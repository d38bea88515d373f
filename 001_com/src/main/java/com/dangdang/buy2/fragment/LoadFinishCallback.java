/*
 * Receives the completion of a wish-list load and posts a LoadResultRunnable to the fragment's
 * handler, so the result is processed on that handler's thread rather than in the request
 * callback.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadFinishCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect redirect = null;

	final MyCollectionProductFragment fragment;

	LoadFinishCallback(MyCollectionProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void callBack() {
		
		if (PatchProxy.proxy(new Object[0], this, redirect, false, 12982, new Class[0], Void.TYPE).isSupported) {
			return;
		} else if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
			return;
		} else {
			if (fragment.handler != null) {
				fragment.handler.post(new LoadResultRunnable(this));
			}
			return;
		}
	}
}
