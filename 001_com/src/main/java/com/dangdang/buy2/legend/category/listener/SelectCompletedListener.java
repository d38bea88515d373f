/*
 * Callback that receives the chosen CategoryItem when selection finishes.
 */
package com.dangdang.buy2.legend.category.listener;

import com.dangdang.buy2.legend.category.model.CategoryItem;

/**
 * 设计意图: 分类选择完成监听
 */
public interface SelectCompletedListener {
    void onSelectCompleted(CategoryItem selectedItem);
}
