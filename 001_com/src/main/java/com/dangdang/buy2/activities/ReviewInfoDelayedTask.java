/*
 * Runnable that ReviewInfoUpdateTask posts 300 ms after a review page loads, when the feedback
 * entry was clicked. It reaches the activity through owner.owner and calls showFeedbackKeyboard.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewInfoDelayedTask implements Runnable {
	public static ChangeQuickRedirect redirectPatch;
	final ReviewInfoUpdateTask owner;

	ReviewInfoDelayedTask(ReviewInfoUpdateTask reviewInfoUpdateTask) {
		this.owner = reviewInfoUpdateTask;
	}

	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2039,
				new Class[0], Void.TYPE).isSupported) { return; }

		this.owner.owner.activity.showFeedbackKeyboard();
	}
}
