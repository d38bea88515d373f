/*
 * Reloads reviews for the owner's product when a rating filter button changes, marking the next
 * result to replace the current list.
 */
package com.dangdang.buy2.widget;

import android.widget.RadioGroup;

import com.dangdang.buy2.R;

final class ReviewFilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final ProductReviewView owner;

	ReviewFilterCheckedListener(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		owner.hasLoaded = true;
		ProductReviewView.access$3700(owner);
		// The four buttons map to rank filters "1" to "4"; an unknown id keeps the previous
		// filter.
		switch (checkedId) {
			case R.id.review_all: {
				owner.rankFilter = "1";
				break;
			}
			case R.id.review_suggest: {
				owner.rankFilter = "2";
				break;
			}
			case R.id.review_soso: {
				owner.rankFilter = "3";
				break;
			}
			case R.id.review_no: {
				owner.rankFilter = "4";
				break;
			}
		}
		owner.loadReviews(owner.product.getId(), owner.pageIndex, owner.rankFilter);
	}
}
