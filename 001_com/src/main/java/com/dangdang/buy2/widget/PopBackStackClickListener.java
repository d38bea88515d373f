/*
 * Handles a tap by immediately popping the back stack of the hosting ActivityProduct's fragment
 * manager; the owner's context must be that activity.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.activities.ActivityProduct;

final class PopBackStackClickListener implements View.OnClickListener {
	final ProductReviewView owner;

	PopBackStackClickListener(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final void onClick(View v) {
		((ActivityProduct) owner.context).getSupportFragmentManager().popBackStackImmediate();
	}
}
