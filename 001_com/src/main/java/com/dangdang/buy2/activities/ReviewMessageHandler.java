/*
 * Handler for MyReviewActivity that turns a finished review request into list state when it
 * receives message 101. It resets the load-more footer for later pages. Then it either settles
 * error code 1000 without touching the views or, on a good response, shows the list, advances
 * pageIndex, appends the new reviews and decides whether the more footer stays.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.adapter.PublishedReviewAdapter;
import com.dangdang.model.Review;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ReviewMessageHandler extends Handler {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyReviewActivity activity;
	
	ReviewMessageHandler(MyReviewActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public final void handleMessage(Message message) {
		if (PatchProxy.proxy(new Object[] {message}, this, changeQuickRedirect, false, 5067, new Class[] {Message.class}, Void.TYPE).isSupported) {
			return;
		}
		if (message.what == 101) {
			// For pages after the first, the footer's label, progress view and loadingMore flag
			// are reset before the result is checked, so a failed load leaves the button usable
			// again.
			if (!activity.firstPage) {
				activity.moreButton.setText(activity.seeMoreText);
				activity.progressView.setVisibility(View.GONE);
				activity.loadingMore = false;
			}
			if (activity.reviewRequest != null) {
				// Error code 1000 ends loading with lastIndex 0 and leaves the views as they are.
				if (activity.reviewRequest.getErrorCode() == 1000) {
					activity.loadState = 2;
					activity.lastIndex = 0;
				} else {
					if (activity.reviewRequest.checkResponseAndShowMsg(activity.context)) {
						activity.reviewLayout.setVisibility(View.VISIBLE);
						activity.listView.setVisibility(View.VISIBLE);
						activity.loadState = 2;
						activity.pageIndex++;
						activity.reviews = activity.reviewRequest.getReviews();
						activity.myReview = activity.reviewRequest.getMyReview();
						// page_count arrives as a string; null or empty means 0, and anything else
						// is parsed as an int.
						String lastIndexStr = activity.myReview.page_count;
						if ((lastIndexStr != null) && (lastIndexStr.length() > 0)) {
							activity.lastIndex = Integer.valueOf(activity.myReview.page_count);
						} else {
							activity.lastIndex = 0;
						}
						// Zero pages on the first load switches to the no-data layout and hides
						// the list.
						if ((activity.lastIndex == 0) && activity.firstPage) {
							activity.noDataLayout.setVisibility(View.VISIBLE);
							activity.reviewLayout.setVisibility(View.GONE);
							activity.listView.setVisibility(View.GONE);
						} else {
							if (activity.reviews != null) {
								// append the loaded page to the adapter
								PublishedReviewAdapter reviewAdapter = activity.reviewAdapter;
								List reviewBuyList = activity.reviews;
								if (!PatchProxy.proxy(new Object[] {reviewBuyList}, reviewAdapter, PublishedReviewAdapter.patchRedirect, false, 973, new Class[] {List.class}, Void.TYPE).isSupported) {
									// Adds each review in list order while holding the list's
									// monitor, unless a patch on the adapter handles the call.
									synchronized (reviewBuyList) {
										for (Review.ReviewBuy reviewBuy : (List<Review.ReviewBuy>) reviewBuyList) {
											reviewAdapter.add(reviewBuy);
										}
									}
								}
								activity.showReviewLevel(activity.myReview);
							}
							// The footer is removed once the page just loaded is the last one
							// (e.g. pageIndex raised from 3 to 4 with page_count "3": 4 - 1 == 3),
							// or when the reviews are null or the page holds fewer than 10 of
							// them.
							if (((activity.pageIndex - 1) == activity.lastIndex) || (activity.reviews == null) || (activity.reviews.size() < 10)) {
								activity.listView.removeFooterView(activity.moreView);
							}
						}
					}
				}
			}
		}
		// Every message, 101 or not, still reaches the base Handler.
		super.handleMessage(message);
	}
}
