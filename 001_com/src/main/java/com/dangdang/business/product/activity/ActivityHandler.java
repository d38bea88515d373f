/*
 * Handles messages on a handler tied to the host activity. Message 256 collapses the group-buy
 * view through animateGroupBuy(false); VisibilityAnimatorListener queues that message 5000 ms
 * after the button is shown.
 */
package com.dangdang.business.product.activity;

import android.app.Activity;
import android.os.Message;

import com.dangdang.utils.WeakActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ActivityHandler extends WeakActivityHandler {
	public static ChangeQuickRedirect changeQuickRedirect;
	final MagicProductActivity activity;

	ActivityHandler(MagicProductActivity activity, Activity hostActivity) {
		super(hostActivity);
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		// Any other what value is ignored, and nothing runs when PatchProxy reports the call as
		// redirected.
		if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2067, new Class[]{Message.class}, Void.TYPE).isSupported && message.what == 256) {
			this.activity.animateGroupBuy(false);
		}
	}
}
