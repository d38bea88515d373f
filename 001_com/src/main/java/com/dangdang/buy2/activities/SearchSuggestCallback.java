/*
 * Completion callback for the suggestion request: it only posts message 100, leaving
 * SearchMessageHandler to read activity.suggestRequest and refresh the suggestion list on the
 * handler's thread.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchSuggestCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;

	final SearchActivity activity;

	SearchSuggestCallback(SearchActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void callBack() {
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,5213,new Class[0],Void.TYPE).isSupported) {
			return;
		}
		activity.handler.sendEmptyMessage(100);
	}
}
