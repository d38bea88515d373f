/*
 * Returning true from onTouch consumes every touch on the attached view, so the view's own touch
 * handling never receives it.
 */
package com.dangdang.buy2.widget;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener {
	final ProductReviewView owner;

	ConsumeTouchListener(ProductReviewView productreviewview) {
		owner = productreviewview;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
