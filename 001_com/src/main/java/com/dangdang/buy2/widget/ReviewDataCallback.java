/*
 * When a request finishes, posts a ReviewDataUpdateTask to the owner's handler so the update runs
 * on that handler's thread.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;

final class ReviewDataCallback implements ApiRequest.Callback {
	final ProductReviewView owner;

	ReviewDataCallback(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final void onFinished() {
		owner.handler.post(new ReviewDataUpdateTask(this));
	}
}
