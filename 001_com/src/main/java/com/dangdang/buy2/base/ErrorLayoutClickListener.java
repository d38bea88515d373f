/*
 * Click listener that forwards clicks on the error layout to the activity's errorLayoutOnClick
 * handler.
 */
package com.dangdang.buy2.base;

import android.view.View;

final class ErrorLayoutClickListener implements android.view.View.OnClickListener {
	final NormalActivity activity;

	ErrorLayoutClickListener(NormalActivity normalacitivty) {
		activity = normalacitivty;
	}

	@Override
	public final void onClick(View view) {
		activity.errorLayoutOnClick();
	}
}
