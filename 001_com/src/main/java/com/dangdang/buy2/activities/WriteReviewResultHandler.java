/*
 * Handles the upload-finished message for the write-review screen. On a good response it logs
 * success, shows the response message, sets an OK result aimed at MyReviewActivity, closes the
 * screen, saves the draft and logs a b2c or book event.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.BrowseHistoryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteReviewResultHandler extends Handler {
	public static ChangeQuickRedirect patchRedirect;
	final ActivityWriteReview activity;

	WriteReviewResultHandler(ActivityWriteReview writeReview) {
		this.activity = writeReview;
	}

	@Override
	public final void handleMessage(Message message) {
		if (PatchProxy.proxy(new Object[] { message }, this, patchRedirect, false, 2178, new Class[] { Message.class }, Void.TYPE).isSupported) {
			return;
		}
		// Any other message, a null request or a response that fails checkResponse skips all of
		// this and goes straight to the base handler.
		if ((message.what == 100) && (this.activity.uploadRequest != null) && (this.activity.uploadRequest.checkResponse())) {
			DebugLog.logEvent(this.activity, 1053, 4071, "", 0, 0);
			// The toast text comes from getErrorMsg even on success, so the wording shown is
			// whatever the response carried.
			ToastManager.getInstance(this.activity.mContext).showText(this.activity.uploadRequest.getErrorMsg());

			Intent localIntent = new Intent();
			localIntent.setClass(this.activity, MyReviewActivity.class);
			localIntent.putExtra("activity_id", MyReviewActivity.class.getName());
			localIntent.putExtra("PUBLISHED", "PUBLISHED");
			// The result is set before the screen is closed below, so the caller gets RESULT_OK
			// together with the PUBLISHED extra.
			this.activity.setResult(Activity.RESULT_OK, localIntent);

			BrowseHistoryManager.finishActivity(this.activity, ActivityWriteReview.class.getName());

			this.activity.save2Draft();

			// The event id differs for b2c reviews and book reviews.
			if (this.activity.isB2c) {
				DebugLog.logEvent(this.activity, 1053, 4302, "", 0, 0);
			} else {
				DebugLog.logEvent(this.activity, 1053, 4301, "", 0, 0);
			}
		}
		super.handleMessage(message);
	}
}
