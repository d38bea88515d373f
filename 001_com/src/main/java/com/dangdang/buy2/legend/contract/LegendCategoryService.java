package com.dangdang.buy2.legend.contract;

/**
 * The page's category part: told of a category change (id, name and where it came from).
 */
public interface LegendCategoryService extends LegendView {
    void notifyCategory(String categoryId, String categoryName, String source);
}
