/*
 * Handles the response of the fragment's main list request. Unless the fragment is destroyed or
 * has no adapter, it clears the loading, status and pull-to-refresh states and then shows either
 * the result list or the error state.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.GuanResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanCallback implements RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final GuanFragment fragment;
	final GuanResponse response;

	GuanCallback(GuanFragment guanFragment, GuanResponse guanResponse) {
		fragment = guanFragment;
		response = guanResponse;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 12815, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// This early return stops a response that arrives after teardown from touching the views.
		if (fragment.destroyed || fragment.adapter == null) {
			return;
		}
		GuanFragment.hideLoading(fragment);
		// 8 is View.GONE, so the status view leaves the layout on either outcome.
		fragment.statusView.setVisibility(8);
		fragment.refreshLayout.refreshComplete();
		if (response.checkResponse()) {
			GuanFragment.showList(fragment, response.getResult());
		} else {
			GuanFragment.showError(fragment);
		}
	}
}
