/*
 * Reacts to a category choice in the time-region picker. It hides the picker, stores the chosen
 * path and name on the fragment, updates the filter and label, then reloads the list.
 */
package com.dangdang.buy2.bang.fragment;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.bang.tab.TabSelectListener;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分类选择的Listener
 */
public final class BookBangCategoryListener implements TabSelectListener {

	public static ChangeQuickRedirect changeQuickRedirect;
	final BookBangFragment fragment;

	BookBangCategoryListener(BookBangFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTabSelected(BangTabCategory category) {
		if (PatchProxy.proxy(new Object[]{category}, this, changeQuickRedirect, false, 8142, new Class[]{BangTabCategory.class}, Void.TYPE).isSupported) {
			return;
		}
		fragment.categorySelectLayout.setVisibility(View.GONE);
		fragment.timeRegionPath = category.path;
		fragment.timeRegionName = category.name;
		// The filter is set before notifyDataSetChanged so the redraw already uses the new name.
		fragment.timeRegionAdapter.setCategoryFilter(fragment.timeRegionName);
		fragment.timeRegionAdapter.notifyDataSetChanged();
		fragment.sevenDayText.setLabel(category.name);
		fragment.sevenDayText.setIconFont(R.string.icon_font_6b7);
		// Runs last, after every fragment field above has been updated, so the refresh sees the
		// new time region.
		fragment.refreshBangRequest();
	}

}
