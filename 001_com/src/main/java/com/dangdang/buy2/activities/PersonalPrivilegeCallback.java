/*
 * Reacts to the privilege request's reply. If privilegeRequest passes checkResponseAndShowMsg, it
 * sends an empty message with what -10001 to the activity's handler, so the follow-up work runs on
 * that handler's thread. On a failed check nothing is sent.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PersonalPrivilegeCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityPersonalPrivilege privilegeActivity;

	PersonalPrivilegeCallback(ActivityPersonalPrivilege activity) {
		this.privilegeActivity = activity;
	}

	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2002, new Class[0], Void.TYPE).isSupported) { return; }

		if (this.privilegeActivity.privilegeRequest
				.checkResponseAndShowMsg(this.privilegeActivity)) {
			this.privilegeActivity.handler.sendEmptyMessage(-10001);
		}
	}
}
