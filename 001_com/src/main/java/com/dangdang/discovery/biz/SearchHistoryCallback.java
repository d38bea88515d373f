/*
 * Fills the suggestion list of EditThemeActivity with the strings returned by a suggestion request
 * once that request completes.
 */
package com.dangdang.discovery.biz;

import com.dangdang.discovery.request.SuggestRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

//获取搜索建议内容的回调

/**
 * 获取搜索建议内容的回调
 */
public final class SearchHistoryCallback implements ApiRequest.RequestCallback2 {
	public static ChangeQuickRedirect changeQuickRedirect;

	final EditThemeActivity activity;
	final SuggestRequest historyModel;

	SearchHistoryCallback(EditThemeActivity aActivity, SuggestRequest aHistoryModel) {
		activity = aActivity;
		historyModel = aHistoryModel;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25870, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		// The list goes to the adapter as returned, with no check for null or empty, and
		// notifyDataSetChanged then redraws the rows.
		List<String> suggestions = historyModel.getSuggestions();

		// 展示搜索建议
		activity.searchAdapter.setData(suggestions);
		activity.searchAdapter.notifyDataSetChanged();
	}
}
