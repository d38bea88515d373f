/*
 * Completion callback for the feedback request. It only sends message 100 to FeedbackActivity's
 * handler, leaving FeedbackHandler to check the response and update the screen.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedbackSendCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect patchRedirect;
	final  FeedbackActivity activity;

	FeedbackSendCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void callBack() {
		if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4330, new Class[0], Void.TYPE).isSupported) {
			this.activity.handler.sendEmptyMessage(100);
		}
	}
}
