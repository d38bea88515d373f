/*
 * When a request finishes, posts a ReviewListUpdateTask to the owner's handler so the result is
 * applied on that handler's thread.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;

final class ReviewListCallback implements ApiRequest.Callback {
	final ProductReviewView owner;

	ReviewListCallback(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final void onFinished() {
		owner.handler.post(new ReviewListUpdateTask(this));
	}
}
