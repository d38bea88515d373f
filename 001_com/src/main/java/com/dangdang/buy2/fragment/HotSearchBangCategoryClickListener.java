/*
 * Handles a tap on a ranking category tag in HotSearchBangFragment. A new category becomes the
 * selection and moves to the front of the list, after a leading "总榜" entry if there is one. Both
 * tag views are refreshed, the old items are cleared, and loadData fetches the new category.
 * Tapping the current category does nothing.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.widget.CommentFlowLayout;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.model.BangTabCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotSearchBangCategoryClickListener implements CommentFlowLayout.OnItemClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final HotSearchBangFragment fragment;

    HotSearchBangCategoryClickListener(HotSearchBangFragment hotSearchBangFragment) {
        this.fragment = hotSearchBangFragment;
    }

    @Override
    public final void onItemClick(CommentFlowLayout parent, View view, int position) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position)}, this, patchRedirect, false, 10889, new Class[]{CommentFlowLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The comparison below is by name, so two categories with the same name count as the same
        // selection.
        BangTabCategory category = fragment.tabInfo.categories.get(position);
        //如果点击的category与当前相同，不改
        if (category.name.equals(fragment.selectedCategory.name)) {
            return;
        }
        fragment.selectedCategory = category;
        fragment.categoryName = category.name;
        // Example: [总榜, A, B, C] with a tap on C gives [总榜, C, A, B], and [A, B, C] gives [C, A,
        // B]. Selecting "总榜" itself never moves it.
        if (!"总榜".equals(fragment.categoryName)) {
            int i = "总榜".equals(fragment.tabInfo.categories.get(0).name) ? 1 : 0;
            if (fragment.tabInfo.categories.remove(fragment.selectedCategory)) {
                //放在第一项，或总榜之后
                fragment.tabInfo.categories.add(i, fragment.selectedCategory);
            }
        }
        //刷新tag列表
        fragment.tagAdapter.notifyDataChanged();
        fragment.hideCategory();
        //并刷新置顶的横向rv的tag列表selector
        fragment.horizontalCategoryAdapter.setCategories(fragment.tabInfo.categories, fragment.categoryName);
        //并将置顶滚动到第一项
        fragment.horizontalCategoryList.scrollToPosition(0);
        fragment.validate();
        fragment.categoryPath = category.path;
        fragment.showLoading = true;
        //清除上一次的items
        if (!ListUtils.isEmpty(fragment.items)) {
            // The old rows are cleared and the adapter notified before loading, so the previous
            // category's items do not stay visible while the new ones load.
            fragment.items.clear();
            fragment.outerAdapter.notifyDataSetChanged();
        }
        fragment.footerView.setVisibility(View.GONE);
        fragment.loadData();
    }
}
