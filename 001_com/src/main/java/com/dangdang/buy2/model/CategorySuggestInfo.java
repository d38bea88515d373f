/*
 * Suggestion entry carrying a category id, path, path description and book flag.
 */
package com.dangdang.buy2.model;

public class CategorySuggestInfo extends BaseSuggestInfo {
    private static final long serialVersionUID = 1;
    public String mCategoryId;
    public String mCategoryPath;
    public String mCategoryPathDes;
    public boolean mIsBook;

    public CategorySuggestInfo() {
        // 1 equals BaseSuggestInfo.TYPE_CATEGORY.
        this.type = 1;
    }
}
