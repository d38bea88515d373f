/*
 * Callback for a CMS info request that, on success only, posts handling of the result to the
 * activity's handler.
 */
package com.dangdang.buy2.base;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsInfoRequest;

final class PayExtraCallback implements ApiRequest.Callback {
	final NormalExtraActivity activity;
	final CmsInfoRequest payRequest;

	PayExtraCallback(NormalExtraActivity normalextraactivity, CmsInfoRequest cmsinforequest) {
		activity = normalextraactivity;
		payRequest = cmsinforequest;
	}

	@Override
	public final void onFinished() {
		// A failed request posts nothing, so no result reaches the activity.
		if (payRequest.isSuccess()) {
			// Posting through mHandler runs PayExtraRunnable on that handler's thread, not the
			// thread that finished the request.
			activity.mHandler.post(new PayExtraRunnable(this));
		}
	}
}
