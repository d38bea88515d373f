/*
 * Touch listener that returns false for every event, so touches are never consumed and reach the
 * view's normal handling.
 */
package com.dangdang.buy2.activities;

import android.view.MotionEvent;
import android.view.View;

public final class SearchNoOpTouchListener implements View.OnTouchListener {
	final SearchActivity activity;

	SearchNoOpTouchListener(SearchActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
