/*
 * Handles the result of a feedback submission once FeedbackSendCallback sends message 100. On a
 * passing response it logs the event, confirms with a toast, hides the keyboard, and posts
 * FeedbackFinishRunnable to close the activity half a second later.
 */
package com.dangdang.buy2.activities;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FeedbackHandler extends Handler {
	public static ChangeQuickRedirect patchRedirect;
	final  FeedbackActivity activity;

	FeedbackHandler(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 4326, new Class[]{Message.class}, Void.TYPE).isSupported) {
			// Any other message, a missing request or a failed check leaves the screen open.
			if (msg.what == 100 && this.activity.request != null && this.activity.request.checkResponseAndShowMsg(this.activity)) {
				AppLogger.logEvent(this.activity, 1042, 4050, " | | |" + StringUtils.getClientInfo(), 0);
				ToastManager.getInstance(this.activity.mContext).show(this.activity.getString(R.string.dd_feedback_success));
				((InputMethodManager) this.activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				postDelayed(new FeedbackFinishRunnable(this), 500);
			}
			super.handleMessage(msg);
		}
	}
}
