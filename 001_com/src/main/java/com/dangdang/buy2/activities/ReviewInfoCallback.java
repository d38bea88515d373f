/*
 * Reply handler for ActivityReviewInfo's review request. callBack creates a Handler on the
 * activity's main looper and posts a ReviewInfoUpdateTask, so the views are updated on the main
 * thread whichever thread delivered the reply.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewInfoCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityReviewInfo activity;

	ReviewInfoCallback(ActivityReviewInfo activity) {
		this.activity = activity;
	}

	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2037, new Class[0], Void.TYPE).isSupported) {
		    return;
        }

		new Handler(this.activity.getMainLooper()).post(new ReviewInfoUpdateTask(this));
	}
}
