/*
 * Completion callback that restarts the message list. It resets the page state, empties the
 * adapter and then loads messages again, so the load starts from the reset state rather than
 * appending after the old rows.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookClearCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookBuyActivity activity;

	WriteBookClearCallback(WriteBookBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6974, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.resetPage();
		activity.adapter.clear();
		activity.loadMessages();
	}
}
