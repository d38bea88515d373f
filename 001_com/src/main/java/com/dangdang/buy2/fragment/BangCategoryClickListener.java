/*
 * Handles a tap on a top-level category tag. It switches the fragment's current category, moves
 * the chosen tag to the front and restarts loading from the first page. The tag list is reordered
 * before setCategories redraws it. Paging, categoryPath and isFirstPage are reset before loadData,
 * so the request fetches page one of the new category.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分类
 一级标签Item点击事件
 */

public final class BangCategoryClickListener implements CommentFlowLayout.OnItemClickListener {
	public static ChangeQuickRedirect changeRedirect;
	final HotSearchBangFragment fragment;

	BangCategoryClickListener(HotSearchBangFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public final void onItemClick(CommentFlowLayout parent, View view, int position) {
		String topCategoryName;
		if (PatchProxy.proxy(new Object[]{parent, view, position}, this, changeRedirect, false, 12888, new Class[]{CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
			return;
		}
		BangTabCategory topCategory = fragment.tabInfo.categories.get(position);
		topCategoryName = topCategory.name;
		// Tapping the category that is already current does nothing; the comparison is by name.
		if (topCategoryName.equals(fragment.currentCategory.name)) {
			return;
		}

		//切换当前标签
		fragment.currentCategory = topCategory;
		fragment.currentCategoryName = topCategory.name;
		//标签重排
		if (!"总榜".equals(fragment.currentCategoryName)) {
			// 是否移动到首位？
			int topIndex = 0;
			// A leading "总榜" tag stays pinned, so the chosen tag goes to index 1. For example,
			// [总榜, A, B] with B tapped becomes [总榜, B, A].
			if ("总榜".equals(fragment.tabInfo.categories.get(0).name)) {
				topIndex = 1;
			}
			//移动标签到首位
			if (fragment.tabInfo.categories.remove(fragment.currentCategory)) {
				fragment.tabInfo.categories.add(topIndex, fragment.currentCategory);
			}
		}
		// 结束刷新动画
		fragment.refreshLayout.finishRefresh();
		//当前页清空更新UI
		fragment.clearPage();
		fragment.categoryView.setCategories(fragment.tabInfo.categories, fragment.currentCategoryName);

		fragment.recyclerView.scrollToPosition(0);
		fragment.resetPaging();
		fragment.categoryPath = topCategory.path;
		fragment.isFirstPage = true;
		// Rows of the previous category are cleared and the adapter is notified before the new
		// load, so they are not shown while page one arrives.
		if (!ListUtils.isEmpty(fragment.bangList)) {
			fragment.bangList.clear();
			fragment.bangAdapter.notifyDataSetChanged();
		}
		fragment.footerView.setVisibility(View.GONE);
		fragment.loadData();
	}
}
