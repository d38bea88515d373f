/*
 * Applies one page of reviews on the main thread after the review request returns. It first resets
 * the load-more footer unless showLoading is set. Then, if reviewRequest exists and passes its
 * check, it shows the list and header, stores the total count, advances pageNumber and appends the
 * page to the adapter. The activity's fields carry this paging state from one page to the next.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.view.View;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewInfoUpdateTask implements Runnable {
	public static ChangeQuickRedirect redirectPatch;
	final ReviewInfoCallback owner;

	ReviewInfoUpdateTask(ReviewInfoCallback reviewInfoCallback) {
		this.owner = reviewInfoCallback;
	}

	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2038,
				new Class[0], Void.TYPE).isSupported) { return; }

		// The footer returns to its idle text and isLoadingMore is cleared before the response is
		// checked, so this happens whether the check passes or not.
		if (!this.owner.activity.showLoading) {
			this.owner.activity.listBtnMore.setText(R.string.str_see_more);
			this.owner.activity.listProgressMore.setVisibility(View.GONE);

			this.owner.activity.isLoadingMore = false;
		}

		if ((this.owner.activity.reviewRequest == null)
				|| (!this.owner.activity.reviewRequest.checkResponseAndShowMsg(this.owner.activity))) { return; }

		if (this.owner.activity.feedbackList.getVisibility() == View.GONE) this.owner.activity.feedbackList.setVisibility(View.VISIBLE);
		this.owner.activity.showReviewHead();
		this.owner.activity.pageCount = this.owner.activity.reviewRequest.getTotalCount();
		this.owner.activity.pageNumber += 1;
		this.owner.activity.reviews = this.owner.activity.reviewRequest
				.getReviews();

		if ((this.owner.activity.reviews != null)) this.owner.activity.adapter.addAll(this.owner.activity.reviews);

		// The footer is removed once the adapter holds pageCount items, the page is null, or the
		// page has fewer than 10 reviews. For example, a page of 7 reviews ends paging even if
		// pageCount says there are more.
		if ((this.owner.activity.adapter.getCount() == this.owner.activity.pageCount)
				|| (this.owner.activity.reviews == null)
				|| (this.owner.activity.reviews.size() < 10)) this.owner.activity.feedbackList
				.removeFooterView(this.owner.activity.footerView);

		// feedbackClicked is cleared before the delayed task is posted, so each click leads to at
		// most one keyboard task.
		if (this.owner.activity.feedbackClicked) {
			this.owner.activity.feedbackClicked = false;
			new Handler(this.owner.activity.getMainLooper()).postDelayed(new ReviewInfoDelayedTask(this), 300L);
		}
	}
}
