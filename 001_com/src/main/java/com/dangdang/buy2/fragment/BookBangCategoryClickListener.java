/*
 * Handles a tap on a category tag. The tapped category becomes the fragment's selection and moves
 * to the front of the list, and the choice is logged. Both category views are then rebuilt and the
 * ranking data is requested again. Only one category is selected at a time, and tapping the
 * current one does nothing.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.core.log.DebugLog;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点击事件监听（可单选）
 */
public final class BookBangCategoryClickListener implements CommentFlowLayout.OnItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BookBangFragment fragment;

    BookBangCategoryClickListener(BookBangFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(CommentFlowLayout parent, View view, int position) {
        if (PatchProxy.proxy(new Object[]{parent, view, position}, this,
                patchRedirect, false, 10383,
                new Class[]{CommentFlowLayout.class, View.class, int.class}, Void.TYPE).isSupported)
            return;

        // position indexes the current order of tabInfo.categories, which this method reorders.
        // The tags must therefore be refreshed after each move to keep positions aligned.
        // selectedCategory must be set before the first tap.
        BangTabCategory category = fragment.tabInfo.categories.get(position);
        //如果是重复点击直接返回
        if (category.name.equals(fragment.selectedCategory.name)) {
            return;
        }

        //选择新标签
        fragment.selectedCategory = category;
        fragment.categoryName = category.name;

        //交换头部标签
        if (!"总榜".equals(fragment.categoryName)) {//如果选择的不是总榜
            //将选中分类移到首位（总榜之后）
            boolean firstIsAll = "总榜".equals(fragment.tabInfo.categories.get(0).name);
            // Example: with [总榜, A, B, C] and C tapped, swapIndex is 1 and the list becomes [总榜,
            // C, A, B]; if 总榜 is not first, C goes to index 0.
            int swapIndex = firstIsAll ? 1 : 0;
            if (fragment.tabInfo.categories.remove(fragment.selectedCategory)) {
                fragment.tabInfo.categories.add(swapIndex, fragment.selectedCategory);
            }
        }

        DebugLog.logEventDetailed(fragment.getContext(), fragment.trackingId, 6521, "", "", 0, "tab=" + fragment.categoryName);

        // These refreshes come after the reorder so both views show the new order.
        fragment.categoryTagAdapter.notifyDataChanged();
        fragment.collapseCategory();

        fragment.categoryAdapter.setData(fragment.tabInfo.categories, fragment.categoryName);
        fragment.horizontalCategoryRecycler.scrollToPosition(0);

        fragment.requestBangData();
    }
}
