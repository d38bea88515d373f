/*
 * Request callback for MyQuestionActivity that does no UI work itself: it posts a
 * QuestionListUpdater to the activity's handler, so the list update runs on that handler's looper
 * thread rather than on the thread delivering the callback.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QuestionLoadCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MyQuestionActivity activity;
	
	QuestionLoadCallback(MyQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5046, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.handler.post(new QuestionListUpdater(this));
	}
}
