/*
 * Handles the reply to the request that submits a shipping message. If the activity's request
 * passes checkResponseAndShowMsg, it hands the message back to the caller as the SHIP_MSG extra
 * with RESULT_OK and closes the activity. If the check fails, the activity stays open and no
 * result is set.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LeaveMessageCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityLeaveMessage activity;
	final String shipMessage;

	LeaveMessageCallback(ActivityLeaveMessage activity, String message) {
		this.activity = activity;
		this.shipMessage = message;
	}

	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 1997, new Class[0], Void.TYPE).isSupported) { return; }

		if (this.activity.request
				.checkResponseAndShowMsg(this.activity.context)) {
			Intent localIntent = new Intent();

			localIntent.putExtra("SHIP_MSG", this.shipMessage);
			// setResult has to run before finish so that the calling activity receives the extra
			// along with the result.
			this.activity.setResult(Activity.RESULT_OK, localIntent);
			this.activity.finish();
		}
	}
}
