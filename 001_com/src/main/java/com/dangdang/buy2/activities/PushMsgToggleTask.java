/*
 * Runs on the activity's handler after a toggle request returns and sets the switch from the
 * request's result.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PushMsgToggleTask implements Runnable {
	public static ChangeQuickRedirect redirectPatch;
	final PushMsgToggleCallback owner;

	PushMsgToggleTask(PushMsgToggleCallback i) {
		this.owner = i;
	}

	public final void run() {
		if (PatchProxy.proxy(new Object[0], this, redirectPatch, false, 2026,
				new Class[0], Void.TYPE).isSupported) { return; }

		// on failure, revert the switch to its previous state
		owner.button.setChecked(this.owner.response.checkResponse() ? this.owner.checked
                : this.owner.checked ? false
                : true);
	}
}
