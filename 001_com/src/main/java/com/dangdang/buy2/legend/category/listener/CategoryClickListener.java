/*
 * Callback invoked by HeaderItemClickListener when a header category item is clicked.
 */
package com.dangdang.buy2.legend.category.listener;

import com.dangdang.buy2.legend.category.model.CategoryItem;

/**
 * 头部分类点击监听，parentCid 为前一级分类的 cid，首项为空串
 */
public interface CategoryClickListener {
    void onCategoryClick(String parentCid, CategoryItem item, int position);
}
