/*
 * Handles the keyboard's search action on SearchActivity's input. Typed text goes to
 * openSuggestion; an empty box falls back to activity.indexSearchData, which may hold a link or a
 * default keyword, and with neither usable the input and button shake. Other editor actions are
 * not consumed.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dangdang.buy2.model.KeySuggestInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
	public static ChangeQuickRedirect patchRedirect;

	final SearchActivity activity;

	SearchEditorActionListener2(SearchActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view,Integer.valueOf(actionId),event},this,patchRedirect,false,5212,new Class[]{TextView.class,Integer.TYPE,KeyEvent.class},Boolean.TYPE);
		if(proxyResult.isSupported) {
			return((Boolean)proxyResult.result).booleanValue();
		}
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String key = activity.searchInput.getText().toString().trim();

			// Set on every search action, before the empty-text check, including the shake path.
			activity.useCategory = true;

			if (key.equals("")) {
				// 跳转链接
				if (activity.indexSearchData != null
						&& !TextUtils.isEmpty(activity.indexSearchData.link_url)
						&& !"-1".equals(activity.indexSearchData.link_url)) {
					if (activity.indexSearchData.link_url.startsWith("search")) {
						String link_url = activity.indexSearchData.link_url.trim();
						String[] strs = link_url.split("//");
						String keyword = "";
						String searchCid ="";
						String query = strs.length > 1 ? strs[1] : "";
						if (query.contains("&")) {
							String[] strArray = query.split("&", -1);
							keyword = valueAfterEquals(strArray[0]);

							// A trailing & leaves an empty second part, kept by the -1 limit, so
							// the category stays empty.
							if (!TextUtils.isEmpty(strArray[1]) && strArray[1].contains("=")) {
								searchCid = valueAfterEquals(strArray[1]);
							}
						} else {
							keyword = valueAfterEquals(query);
						}

						if (TextUtils.isEmpty(searchCid)) {
							searchCid = "";
						}

						activity.searchKeyword(keyword, searchCid, "searchtype=keyword"
								+ "#floor=框内搜索词" + "#keyword="
								+ keyword);
					} else {
						// Any other link is opened directly through UrlDispatcher with the in-box
						// search-word tracking string.
						com.dangdang.core.controller.UrlDispatcher.getInstance().route(activity.context,activity.indexSearchData.link_url).withTrack("searchtype=keyword"+"#floor=框内搜索词").open();
					}
				} else if (activity.indexSearchData == null
						|| TextUtils.isEmpty(activity.indexSearchData.key_word)
						|| "-1".equals(activity.indexSearchData.key_word)) {
					activity.searchInput.startAnimation(activity.shakeAnimation);
					activity.searchButton.startAnimation(activity.shakeAnimation);
				} else
					try {
						// search_cid must parse to a positive integer to search within a category;
						// 0 or empty searches by keyword only, and text such as abc throws into
						// the catch, which also searches by keyword only.
						Integer search_cid = 0;
						if (!TextUtils.isEmpty(activity.indexSearchData.search_cid)) {

							search_cid = Integer.valueOf(activity.indexSearchData.search_cid);
						}

						// 按钟分类搜索
						if (search_cid > 0) {

							activity.searchKeyword(activity.indexSearchData.key_word, activity.indexSearchData.search_cid, "searchtype=keyword"
									+ "#floor=框内搜索词" + "#keyword="
									+ activity.indexSearchData.key_word);
						} else
							// 无分类
							activity.searchByKey(activity.indexSearchData.key_word, "searchtype=keyword"
									+ "#floor=框内搜索词" + "#keyword=" + activity.indexSearchData.key_word);

					} catch (Exception e) {

						activity.searchByKey(activity.indexSearchData.key_word, "searchtype=keyword"
								+ "#floor=框内搜索词" + "#keyword="
								+ activity.indexSearchData.key_word);
					}
			} else {
				KeySuggestInfo keySuggestInfo = new KeySuggestInfo();
				keySuggestInfo.mKey = key;
				activity.openSuggestion(keySuggestInfo, "searchtype=keyword");
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns the text between the first and second = of a pair, or an empty string with no =; for
	 * a=b=c it returns b.
	 */
	private static String valueAfterEquals(String pair) {
		String[] kv = pair.split("=", -1);
		return kv.length > 1 ? kv[1] : "";
	}
}
