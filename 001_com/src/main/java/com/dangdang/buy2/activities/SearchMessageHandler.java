/*
 * Runs SearchActivity's UI updates chosen by message code. SearchSuggestCallback posts 100 to
 * refresh suggestions, HotWordResponseCallback posts 105 to recheck hot words, and 105 may post
 * 106 to show the keyboard. The no-argument Handler constructor binds it to the Looper of the
 * thread that creates it.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.model.HotWordList;
import com.dangdang.model.SearchTitleCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchMessageHandler extends Handler {
	public static ChangeQuickRedirect patchRedirect;

	final SearchActivity activity;

	SearchMessageHandler(SearchActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void handleMessage(Message msg){
		if(PatchProxy.proxy(new Object[]{msg},this,patchRedirect,false,5214,new Class[]{Message.class},Void.TYPE).isSupported) {
			return;
		}
		switch (msg.what) {
			case 100:
				// With no suggest request or a nonzero error code the current suggestions are
				// shown unchanged; otherwise the list is emptied and refilled from the reply.
				if (activity.suggestRequest == null
						|| activity.suggestRequest.getErrorCode() != 0) {
					activity.showSuggestions(activity.suggestions);
				} else {
					activity.suggestions.clear();
					activity.suggestions.addAll(activity.suggestRequest.getSuggestList());
					activity.showSuggestions(activity.suggestions);
				}
				break;
			case 101:
				// The history view is added only while the container is empty, so repeated 101
				// messages clear history without adding a second copy.
				if(activity.recentContainer.getChildCount() == 0){
					activity.defaultLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					activity.suggestInput.clearHistory();
					activity.recentContainer.addView(activity.suggestInput.getHistoryView(), activity.defaultLayoutParams);
				} else {
					activity.suggestInput.clearHistory();
				}
				break;
			case 104:
				if (activity.hotWordRequest == null
						|| !activity.hotWordRequest.checkResponseAndShowMsg(activity)
						|| activity.hotWordRequest.categories.size() <= 0)
					break;
				// titleCategories aliases hotWordRequest.categories, so inserting the 全部 entry at
				// index 0 also changes the request's list.
				activity.titleCategories = activity.hotWordRequest.categories;
				SearchTitleCategory category = new SearchTitleCategory();
				category.name = "全部";

				if(activity.titleCategories !=null && activity.titleCategories.size() >0){
					// 添加一个“全部”选项
					activity.titleCategories.add(0, category);
					activity.showCategoryPopup(activity.searchAllText);
				}
				break;
			case 105:
				if (activity.dataHelper.checkResponseAndShowMsg(activity)) {
					final HotWordList hotWordList = activity.dataHelper.getHotWordList();
					activity.showHotWords(hotWordList);
				} else {
					// On a failed check the hot-word area is emptied and hidden, and 106 is posted
					// to show the keyboard.
					activity.hotContainer.removeAllViews();
					activity.hotTitle.setVisibility(View.GONE);
					activity.handler.sendEmptyMessage(106);
				}
				break;
			case 106:
				activity.showKeyboard();
				break;
			case 103:
				activity.showKeyboard();
				break;
			case 107:
				// Resets to the all-categories state: a fresh 全部 selection, cleared filter lists,
				// and a hot-word reload for an empty category id.
				if (activity.categoryAdapter != null) {
					SearchTitleCategory searchTitleCategory = new SearchTitleCategory();
					searchTitleCategory.name = "全部";
					activity.categoryAdapter.selectedCategory = searchTitleCategory;
					activity.searchAllText.setText("全部");
					activity.recentContainer.setVisibility(View.VISIBLE);

					activity.searchFilter.getFilter().clear();
					activity.searchFilter.getFilter_text().clear();

					activity.categoryCallback.onCategorySelected("");
				}
				break;
			default:
				break;
		}
	}
}
