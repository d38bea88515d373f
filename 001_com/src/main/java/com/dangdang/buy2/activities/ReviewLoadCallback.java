/*
 * Request callback for MyReviewActivity that sends what-code 101 to the activity's handler, the
 * code ReviewMessageHandler acts on, so the result is processed on the handler's thread instead of
 * the callback's.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewLoadCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyReviewActivity activity;
	
	ReviewLoadCallback(MyReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5068, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.handler.sendEmptyMessage(101);
	}
}
