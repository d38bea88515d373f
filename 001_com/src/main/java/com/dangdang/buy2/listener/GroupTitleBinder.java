package com.dangdang.buy2.listener;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.categorysearch.ConciseSecondGroupLevelViewHolder;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.ConciseGroupSubCategory;

/**
 * One per second-level group holder: the item listener its text and vertical lists share. A
 * tapped sub-category opens its link.
 */
public final class GroupTitleBinder {
    final ConciseSecondGroupLevelViewHolder holder;
    final View itemView;

    public GroupTitleBinder(ConciseSecondGroupLevelViewHolder holder, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    public final void onCategoryClick(ConciseGroupSubCategory category) {
        String action = category == null ? null : category.getAction();
        if (!TextUtils.isEmpty(action)) {
            UrlDispatcher.getInstance().resolveAction(itemView.getContext(), action).start();
        }
    }
}
