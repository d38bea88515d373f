/*
 * Hands the reviews from a UserCommentRequest to showLongReviews. A good response passes its
 * reviews and totalNum. A bad response passes an empty list and 0, whereas the short-review
 * callback keeps the request's total on failure.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.UserCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class UserPagedListCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;
	final UserCommentRequest request;

	UserPagedListCallback(CommunityUserActivity activityIn, UserCommentRequest requestIn) {
		this.activity = activityIn;
		this.request = requestIn;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2861, new Class[0], Void.TYPE)
				.isSupported) {
			if (this.request.checkResponse()) {
				this.activity.showLongReviews(this.request.getReviews(), this.request.totalNum);
			} else {
				this.activity.showLongReviews(new ArrayList(), 0);
			}
		}
	}
}
