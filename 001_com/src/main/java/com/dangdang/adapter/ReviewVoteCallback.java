/*
 * Runs when a WhetherUsefulRequest finishes for one review. It re-enables the item view and, if
 * the response passes checkResponse, sets the review's helpful and useless flags from the result
 * code and redraws the adapter. It reads code and tips from the request object given at
 * construction.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewVoteCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect quickRedirect;
	final MyBookReviewListAdapter adapter;
	final View itemView;
	final WhetherUsefulRequest response;
	final CommunityBookReview review;

	ReviewVoteCallback(MyBookReviewListAdapter adapter, View itemView,
			WhetherUsefulRequest response, CommunityBookReview review) {
		this.adapter = adapter;
		this.itemView = itemView;
		this.response = response;
		this.review = review;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 662, new Class[0], void.class).isSupported) {
			return;
		}
		// Once the adapter's context is gone, nothing runs, and the item view is not re-enabled.
		if (adapter.mContext == null) {
			return;
		}
		// Any throwable from the update is caught here and goes no further.
		try {
			itemView.setEnabled(true);
			// When the check fails, the view is still enabled, but no vote state changes and no
			// redraw happens.
			if (this.response.checkResponse()) {
				// Only code 0 adds one to total_helpful_num; 3011 and 3012 mark the review helpful
				// and 3013 and 3014 mark it useless without touching the count, and any other code
				// leaves both flags as they were.
				if (this.response.code == 0) {
					review.total_helpful_num += 1;
					review.user_helpful_status = 1;
					review.user_useless_status = 0;
				} else {
					if(this.response.code == 3012 || this.response.code == 3011) {
						review.user_helpful_status = 1;
						review.user_useless_status = 0;
					}
					if(this.response.code == 3013 || this.response.code == 3014) {
						review.user_helpful_status = 0;
						review.user_useless_status  = 1;
					}
					
					// For a nonzero code, a non-empty tips string is shown as a toast.
					if (!TextUtils.isEmpty(this.response.tips))
						ToastManager.getInstance(adapter.mContext).showText(
								this.response.tips);
				}
				adapter.notifyDataSetChanged();
			}
		} catch (Throwable e) {
		}
	}
}
