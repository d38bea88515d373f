/*
 * Delivers the squares from a CreatedListRequest to the activity through access$16000, together
 * with the request's total. On a good response it then calls SquareThemeFetcher.fetchThemeDetails
 * on the same list with the activity's adapter, after the squares have been handed over. On a bad
 * response it passes an empty list and 0 and fetches nothing.
 */
package com.dangdang.buy2.activities;

import com.dangdang.discovery.biz.booklist.SquareThemeFetcher;
import com.dangdang.discovery.biz.booklist.model.SquareModel;
import com.dangdang.discovery.biz.booklist.request.CreatedListRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class UserSquareListCallback implements ApiRequest.RequestCallback2 {

	public static ChangeQuickRedirect changeQuickRedirect;
	final CommunityUserActivity activity;
	final CreatedListRequest request;

	UserSquareListCallback(CommunityUserActivity activityIn, CreatedListRequest requestIn) {
		this.activity = activityIn;
		this.request = requestIn;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2860, new Class[0], Void.TYPE)
				.isSupported) {
			if (this.request.checkResponse()) {
				List<SquareModel> squares = this.request.getSquares();
				CommunityUserActivity.access$16000(this.activity, squares, this.request.getTotal());
				SquareThemeFetcher.fetchThemeDetails(this.activity.mContext, squares, this.activity.adapter);
			} else {
				CommunityUserActivity.access$16000(this.activity, new ArrayList(), 0);
			}
		}
	}
}
