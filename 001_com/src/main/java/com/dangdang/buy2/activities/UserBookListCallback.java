/*
 * Passes a short-review list and the request's getTotalNum2 to showShortReviews. Success and
 * failure both end in that call, so the activity builds the section either way; on failure the
 * list is empty.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.BasicOperate;
import com.dangdang.request.BookReviewListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class UserBookListCallback implements BasicOperate.Callback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;
	final BookReviewListRequest request;

	UserBookListCallback(CommunityUserActivity activityIn, BookReviewListRequest requestIn) {
		this.activity = activityIn;
		this.request = requestIn;
	}

	@Override
	public final void onSuccess(Object result) {
		List list = (List) result;
		if (!PatchProxy
				.proxy(new Object[] { list }, this, changeQuickRedirect, false, 2858, new Class[] { List.class },
						Void.TYPE)
				.isSupported) {
			this.activity.showShortReviews(list, this.request.getTotalNum2());
		}
	}

	@Override
	public final void onFailure() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2859, new Class[0], Void.TYPE)
				.isSupported) {
			// A new empty list means showShortReviews never receives null here, while the total is
			// still read from the request.
			this.activity.showShortReviews(new ArrayList(), this.request.getTotalNum2());
		}
	}
}
