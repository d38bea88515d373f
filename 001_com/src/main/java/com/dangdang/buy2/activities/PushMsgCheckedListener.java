/*
 * Listener that PushMsgAdapter binds to one push-message switch, together with the PushMsgSetting
 * shown in that row. When the switch changes, it forwards the button, the new state and the
 * setting's typeId to ActivityPushMsgSetting, using the adapter's settingActivity.
 */
package com.dangdang.buy2.activities;

import android.widget.CompoundButton;

import com.dangdang.model.PushMsgSetting;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushMsgCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	public static ChangeQuickRedirect redirectPatch;
	final ActivityPushMsgSetting.PushMsgAdapter owner;
	final PushMsgSetting setting;

	PushMsgCheckedListener(ActivityPushMsgSetting.PushMsgAdapter paramPushMsgSetting, PushMsgSetting setting) {
		this.owner = paramPushMsgSetting;
		this.setting = setting;
	}

	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// The boolean is boxed as a Byte, 1 or 0, in the patch arguments, while the declared
		// parameter type stays Boolean.TYPE.
		if (PatchProxy.proxy(
				new Object[] { buttonView, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0) }, this,
				redirectPatch, false, 2029, new Class[] {
						CompoundButton.class, Boolean.TYPE }, Void.TYPE)
				.isSupported) { return; }

		ActivityPushMsgSetting.access$10900(this.owner.settingActivity, buttonView,
                isChecked, this.setting.typeId);
	}
}
