/*
 * Request callback that moves response handling onto MixActivity's handler by posting a
 * MixActivityResponseRunnable, which then checks the result.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 活动页请求回调
 * 
 */
public final class MixActivityCallback implements RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;

	final MixActivity activity;

    MixActivityCallback(MixActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 4873,
                new Class[]{}, Void.TYPE).isSupported) {
			return;
		}

		// With no handler on the activity, the response is dropped and nothing is posted.
		if (activity.handler != null) {
			activity.handler.post(new MixActivityResponseRunnable(this));
		}
	}
}
