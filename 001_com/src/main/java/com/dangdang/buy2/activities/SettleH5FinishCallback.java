/*
 * Trigger callback that closes SettleH5Activity by calling finish when fired, unless a patch
 * redirect handles the call first.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.TriggerCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SettleH5FinishCallback implements TriggerCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SettleH5Activity activity;
	
	SettleH5FinishCallback(SettleH5Activity activity) {
		this.activity = activity;
	}
	@Override
	public final void onTrigger() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5370, new Class[0], void.class).isSupported) {
			return;
		}
		activity.finish();
	}
}
