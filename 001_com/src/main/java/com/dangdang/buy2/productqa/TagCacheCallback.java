package com.dangdang.buy2.productqa;

import com.dangdang.buy2.productqa.question.QuestionSuggestRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 标签缓存回调
 */
public final class TagCacheCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect patchRedirect;
	final String tagKey;
	final ProductQuestionActivity activity;
	final QuestionSuggestRequest request;

	TagCacheCallback(ProductQuestionActivity activity, QuestionSuggestRequest request, String tagKey) {
		this.activity = activity;
		this.request = request;
		this.tagKey = tagKey;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18290, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		if (this.activity.isActivityAlive() && this.request.checkResponse()) {
			// Suggestions are cached under the key the request was made for, then showCachedSearch
			// shows that entry. Nothing is cached if the activity is gone or the response fails.
			this.activity.searchCache.put(this.tagKey, this.request.suggestions);
			ProductQuestionActivity.showCachedSearch(this.activity, this.tagKey);
		}
	}
}
