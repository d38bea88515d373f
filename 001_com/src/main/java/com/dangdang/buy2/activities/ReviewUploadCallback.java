/*
 * Request callback for the review upload. It posts message 100 to the activity's handler, and 100
 * is the value WriteReviewResultHandler acts on.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewUploadCallback implements RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview activity;

	ReviewUploadCallback(ActivityWriteReview writeReview) {
		this.activity = writeReview;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2182, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		this.activity.handler.sendEmptyMessage(100);
	}
}
