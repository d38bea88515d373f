/*
 * Closes FeedbackActivity when run. FeedbackHandler posts it with a 500 ms delay after a
 * successful submission, and it reaches the activity through the handler's field.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedbackFinishRunnable implements Runnable {
	public static ChangeQuickRedirect patchRedirect;
	final  FeedbackHandler owner;

	FeedbackFinishRunnable(FeedbackHandler feedbackHandler) {
		this.owner = feedbackHandler;
	}

	@Override
	public final void run() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4327, new Class[0], Void.TYPE).isSupported) {
			this.owner.activity.finish();
		}
	}
}
