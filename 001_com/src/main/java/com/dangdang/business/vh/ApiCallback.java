/*
 * Request callback for a live item. Once the request finishes, it checks that the host LiveVH's
 * context is still valid and that the response passes its check. It then hands the response state,
 * the data and the captured LiveInfo to LiveVH.handleResponse.
 */
package com.dangdang.business.vh;

import com.dangdang.business.discovery2.LiveInfo;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ApiResponse3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ApiCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final LiveVH host;

	final ApiResponse3 response;

	final LiveInfo item;

	ApiCallback(LiveVH liveVH, ApiResponse3 response, LiveInfo liveInfo) {
		this.host = liveVH;
		this.response = response;
		this.item = liveInfo;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2525, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// A host whose context is no longer valid gets no update.
		if (!host.isContextValid()) {
			return;
		}
		if (response.checkResponse()) {
			LiveVH.handleResponse(host, response.getState(), response.getData(), this.item);
			return;
		}
	}
}
