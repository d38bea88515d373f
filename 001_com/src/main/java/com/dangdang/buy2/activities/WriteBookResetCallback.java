/*
 * Completion callback that clears the input field, resets paging, empties the adapter and reloads
 * messages. The list therefore restarts from the reset page once the request completes.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WriteBookResetCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookBuyActivity activity;

	WriteBookResetCallback(WriteBookBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6975, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.inputEdit.setText("");
		activity.resetPage();
		activity.adapter.clear();
		activity.loadMessages();
	}
}
