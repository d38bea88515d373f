/*
 * Completion callback for a suggestion request: it hands the request's suggestions, together with
 * the keyword they were requested for, to the activity's suggestHelper for display.
 */
package com.dangdang.buy2.bookshelf.activity;

import com.dangdang.business.praise.SearchSuggestRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchRequestCallback implements ApiRequest2.RequestCallback {
	public static ChangeQuickRedirect changeQuickRedirect;
	final SearchSuggestRequest item;
	final String keyword;
	final BookShelfSearchActivity activity;
	/**
	 * The request and the keyword are captured for each call, so each callback shows results for
	 * the keyword it was made with, whatever the field holds when it fires.
	 */
	SearchRequestCallback(BookShelfSearchActivity activity,SearchSuggestRequest item, String keyword){
		this.activity=activity;
		this.item=item;
		this.keyword=keyword;
	}
	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8421, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		 activity.suggestHelper.showSuggestions(this.item.getSuggestions(), this.keyword);
	}
}
