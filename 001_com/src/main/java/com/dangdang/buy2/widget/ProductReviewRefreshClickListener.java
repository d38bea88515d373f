/*
 * Routes a click to ProductReviewView.access$2300 for the owner; ReviewLoadMoreScrollListener
 * makes the same call.
 */
package com.dangdang.buy2.widget;

import android.view.View;

final class ProductReviewRefreshClickListener implements View.OnClickListener {
	final ProductReviewView owner;

	ProductReviewRefreshClickListener(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final void onClick(View v) {
		ProductReviewView.access$2300(owner);
	}
}
