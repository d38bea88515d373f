/*
 * Category callback for SearchActivity. Choosing a category replaces activity.dataHelper with a
 * new CategoryHotWordRequest whose reply goes to HotWordResponseCallback; clearing dismisses the
 * category popup and either shows the chosen name or resets to 全部 and reloads hot words.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.SearchTitleCategory;
import com.dangdang.request.CategoryHotWordRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchDialogActionListener implements SearchActivity.CategoryCallback {
	public static ChangeQuickRedirect patchRedirect;

	final SearchActivity activity;

	SearchDialogActionListener(SearchActivity theActivity) {
		activity = theActivity;
	}

	@Override
	public final void onCategorySelected(String categoryId) {
		if(PatchProxy.proxy(new Object[]{categoryId},this,patchRedirect,false,5207,new Class[]{String.class},Void.TYPE).isSupported) {
			return;
		}
		// The old request is replaced rather than reused, and callbacks read activity.dataHelper
		// when they run, so an earlier reply sees the newest request.
		activity.dataHelper = new CategoryHotWordRequest(activity, categoryId);
		activity.dataHelper.setShowToast(false);
		activity.dataHelper.setShowLoading(true);
		activity.dataHelper.setDelayShowLoading(true);
		activity.dataHelper.setDataFinish(false);
		activity.dataHelper.setDelaytime(1000);
		activity.dataHelper.asyncRequest(new HotWordResponseCallback(this), false);

	}

	@Override
	public final void onClearCategory() {
		if(PatchProxy.proxy(new Object[0],this,patchRedirect,false,5206,new Class[0],Void.TYPE).isSupported) {
			return;
		}
		// Nothing happens unless the popup exists; updating the label further needs the adapter.
		if (activity.categoryPopup != null) {
			activity.categoryPopup.dismiss();

			if (activity.categoryAdapter != null) {
				SearchTitleCategory searchTitleCategory = activity.categoryAdapter.selectedCategory;
				if (searchTitleCategory != null
						&& !TextUtils.isEmpty(searchTitleCategory.name)) {
					activity.searchAllText.setText(activity.categoryAdapter.selectedCategory.name);
				} else {
					// With no named selection the label falls back to 全部 and hot words reload for
					// an empty category id, the same reset that message 107 in
					// SearchMessageHandler performs.
					activity.searchAllText.setText("全部");
					onCategorySelected("");
					activity.recentContainer.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
