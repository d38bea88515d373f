/*
 * Callback for the pay center request: when the request completes it posts a PayResultDispatcher
 * to the activity's handler, so the response is read on the handler's thread.
 */
package com.dangdang.buy2.paycenter;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.PayCenterRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PayCallback implements ApiRequest.RequestCallback2 {
	final PayCenterRequest payRequest;
	final DDPayCenterActivity activity;

	public static ChangeQuickRedirect patchRedirect;

	PayCallback(final DDPayCenterActivity activity, final PayCenterRequest payRequest) {
		this.activity = activity;
		this.payRequest = payRequest;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new java.lang.Object[0], this, patchRedirect, false, 17227, new java.lang.Class[0], java.lang.Void.TYPE).isSupported) {
			return;
		}
		// The dispatcher reaches the request and the activity only through this object's fields,
		// so both must be set in the constructor.
		activity.handler.post(new PayResultDispatcher(this));
	}
}
