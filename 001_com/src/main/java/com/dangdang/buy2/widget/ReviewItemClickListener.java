/*
 * Logs every tap on a review row, then acts according to the owner's currentTab. In tab 1 it fills
 * the shared static tabLabels from the tapped wonderful review and switches the list to the
 * sub-review adapter. In tab 2 it opens ActivityReviewInfo for the tapped review. Any other tab
 * only logs the tap.
 */
package com.dangdang.buy2.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dangdang.buy2.activities.ActivityReviewInfo;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.Review;

import java.util.ArrayList;

final class ReviewItemClickListener implements AdapterView.OnItemClickListener {
	final ProductReviewView owner;

	ReviewItemClickListener(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		AppLogger.logEventFull(owner.context, 1010, 4029, "", owner.product.getId(), 0, "");
		if (owner.currentTab == 1) {
			Review.WonderfulReview wonderful = (Review.WonderfulReview) owner.wonderfulAdapter.getItem(position);
			ProductReviewView.tabLabels = new String[5];
			ProductReviewView.tabLabels[0] = wonderful.getTitle_filtered();
			ProductReviewView.tabLabels[1] = wonderful.getBody_filtered() + wonderful.getBody2_filtered();
			ProductReviewView.tabLabels[2] = wonderful.getCreation_date();
			ProductReviewView.tabLabels[3] = wonderful.getTotal_feedback_num() + "";
			// A score of 0 shows as 5; otherwise the scale is inverted, e.g. a score of 2 gives 6
			// − 2 = 4.0.
			double score = wonderful.getScore() == 0.0D ? 5D : 6.0D - wonderful.getScore();
			ProductReviewView.tabLabels[4] = score + "";
			owner.reviewListView.removeFooterView(owner.wonderfulFooter);
			owner.reviewListView.setAdapter(owner.subReviewAdapter);
			// Only reviews with feedback fetch sub-reviews; otherwise currentTab jumps straight to
			// 4 with an empty list, the same tab ReviewListUpdateTask sets after a fetch from tab
			// 1.
			if (wonderful.getTotal_feedback_num() > 0) {
				ProductReviewView.access$1800(owner, wonderful.getId());
			} else {
				owner.currentTab = 4;
				owner.subReviews = new ArrayList();
				owner.subReviewAdapter.setData(owner.subReviews);
			}
		} else if (owner.currentTab == 2) {
			Intent intent = new Intent();
			// The adapter index is position minus one, so list row 1 opens the first review.
			Review item = (Review) owner.reviewAdapter.getItem(position - 1);
			intent.setClass(owner.context, ActivityReviewInfo.class);
			intent.putExtra("activity_id", ActivityReviewInfo.class.getName());
			intent.putExtra("review_id", item.getId());
			((Activity) owner.context).startActivityForResult(intent, 110);
			AppLogger.logEventFull(owner.context, 1012, 4029, "", owner.product.getId(), 0, "");
			AppLogger.debug("MallApp", "新打开一个回复页面");
		}
	}
}
