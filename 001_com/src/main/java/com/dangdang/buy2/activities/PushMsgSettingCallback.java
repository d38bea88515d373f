/*
 * Handles the reply to MessageSettingsRequest. If checkResponse passes and getSettings returns a
 * non-empty list, it posts a PushMsgSettingUpdateTask to the activity's handler, which builds and
 * fills the list adapter on that handler's thread. If the check fails or the list is empty, no
 * task is posted and the ListView keeps whatever adapter it had.
 */
package com.dangdang.buy2.activities;

import android.widget.ListView;

import com.dangdang.model.PushMsgSetting;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.MessageSettingsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class PushMsgSettingCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityPushMsgSetting settingActivity;
	final MessageSettingsRequest response;
	final ListView listView;

	PushMsgSettingCallback(ActivityPushMsgSetting activity, MessageSettingsRequest request, ListView view) {
		this.settingActivity = activity;
		this.response = request;
		this.listView = view;
	}

	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2023, new Class[0], Void.TYPE).isSupported) { return; }

		if (this.response.checkResponse()) {
			ArrayList<PushMsgSetting> list = this.response.getSettings();

			if (!list.isEmpty()) this.settingActivity.handler.post(new PushMsgSettingUpdateTask(this, list));
		}

	}
}
