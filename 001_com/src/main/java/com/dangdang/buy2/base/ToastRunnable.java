/*
 * Runnable that shows a standard toast from the activity with the given text.
 */
package com.dangdang.buy2.base;

final class ToastRunnable implements Runnable {
	final NormalActivity activity;
	final CharSequence text;

	ToastRunnable(NormalActivity normalacitivty, CharSequence charsequence) {
		activity = normalacitivty;
		text = charsequence;
	}

	@Override
	public final void run() {
		// The text is turned into a String when run.
		activity.creatToast(text.toString()).show();
	}
}
