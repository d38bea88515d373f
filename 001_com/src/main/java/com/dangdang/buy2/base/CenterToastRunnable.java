/*
 * Runnable that shows a centered toast with the given text, built by the activity when the
 * runnable executes.
 */
package com.dangdang.buy2.base;

final class CenterToastRunnable implements Runnable {
	final NormalActivity activity;
	final String text;

	CenterToastRunnable(NormalActivity normalacitivty, String s) {
		activity = normalacitivty;
		text = s;
	}

	@Override
	public final void run() {
		activity.creatCenterToast(text).show();
	}
}
