/*
 * Callback pair reporting that a CategoryItem became selected or unselected.
 */
package com.dangdang.buy2.legend.category.listener;

import com.dangdang.buy2.legend.category.model.CategoryItem;

/**
 * 设计意图: 分类切换监听
 */
public interface CategorySelectListener {
    void onSelected(CategoryItem item);

    void onUnselected(CategoryItem item);
}
