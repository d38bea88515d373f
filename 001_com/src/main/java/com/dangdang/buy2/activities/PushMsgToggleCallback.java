/*
 * Captures one switch toggle: the button, its new checked state and the SwitchMessageRequest sent
 * for it. When the reply arrives, callBack posts a PushMsgToggleTask to the activity's handler, so
 * the button is adjusted on that handler's thread.
 */
package com.dangdang.buy2.activities;

import android.widget.CompoundButton;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.SwitchMessageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushMsgToggleCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityPushMsgSetting settingActivity;
	final CompoundButton button;
	final SwitchMessageRequest response;
	final boolean checked;

	PushMsgToggleCallback(ActivityPushMsgSetting activity,
			CompoundButton buttom, SwitchMessageRequest request,
			boolean checkState) {
		this.settingActivity = activity;
		this.button = buttom;
		this.response = request;
		this.checked = checkState;
	}

	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2025, new Class[0], Void.TYPE).isSupported) { return; }

		this.settingActivity.handler.post(new PushMsgToggleTask(this));
	}
}
