/*
 * Routes a click to ProductReviewView.access$2600 for the owner, ignoring which view was clicked.
 */
package com.dangdang.buy2.widget;

import android.view.View;

final class ProductReviewRetryClickListener implements View.OnClickListener {
	final ProductReviewView owner;

	ProductReviewRetryClickListener(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final void onClick(View v) {
		ProductReviewView.access$2600(owner);
	}
}
