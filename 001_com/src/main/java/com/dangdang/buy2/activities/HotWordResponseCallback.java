/*
 * Completion callback for the category hot-word request started by SearchDialogActionListener:
 * shows the words, marks the request finished, closes the loading dialog and posts message 105 so
 * SearchMessageHandler rechecks the response.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotWordResponseCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;

	final SearchDialogActionListener owner;

	HotWordResponseCallback(SearchDialogActionListener theOwner) {
		owner = theOwner;
	}

	@Override
	public final void callBack() {
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,5208,new Class[0],Void.TYPE).isSupported) {
			return;
		}
		// Reads activity.dataHelper when it runs, so it sees whichever request was created last.
		owner.activity.showHotWords(owner.activity.dataHelper.getHotWordList());
		owner.activity.dataHelper.setDataFinish(true);
		owner.activity.dismissLoadingDialog();
		owner.activity.handler.sendEmptyMessage(105);
	}
}
