/*
 * Applies a page of loaded messages. It ends the pull-to-refresh, inserts the page at the top of
 * the adapter and scrolls to the last row. It then advances pageIndex and sets hasMore from the
 * server's total.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.WriteBookMessage;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.WriteBookResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class WriteBookLoadCallback implements ApiRequest2.RequestCallback {

	public static ChangeQuickRedirect patchRedirect;

	final WriteBookBuyActivity activity;

	final WriteBookResponse response;

	WriteBookLoadCallback(WriteBookBuyActivity activity, WriteBookResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6969, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		activity.ptrFrame.refreshComplete();
		int total = response.getTotal();
		ArrayList<WriteBookMessage> messages = response.getMessages();
		// Inserting at index 0 places each newly loaded page above the rows already shown.
		activity.adapter.addAll(0, messages);
		if (activity.adapter.getItemCount() > 0) {
			activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
		}
		// pageIndex always rises by one here, and by one more when total exceeds the adapter
		// count. For example, a total of 50 with 20 rows held sets hasMore and raises pageIndex by
		// 2, while 20 with 20 clears hasMore and raises it by 1.
		activity.pageIndex++;
		if (total > activity.adapter.getCount()) {
			activity.hasMore = true;
			activity.pageIndex++;
		} else {
			activity.hasMore = false;
		}
	}
}
