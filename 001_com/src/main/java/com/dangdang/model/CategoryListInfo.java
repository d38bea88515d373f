/*
 * Holds the state of one category-browsing step: the chosen category, its parent, the parent's
 * child list and whether the chosen one is a leaf. The fields are set independently through
 * setters, so nothing keeps them consistent with each other.
 */
package com.dangdang.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryListInfo implements Serializable {
    private static final long serialVersionUID = 1;
    private CategoryInfo currentCatInfo; // 当前点击的分类
    private CategoryInfo parentCatInfo; // 记录当前点击的分类的父类
    /**
     * Starts as an empty list, and the getter returns this same list, so callers can add to it in
     * place; the setter swaps in a new reference instead.
     */
    private ArrayList<CategoryInfo> categoryList = new ArrayList<CategoryInfo>(); // 记录当前点击的分类的父类的子分类
    private boolean isEndCategory = false;// 记录是否是末级分类

    public CategoryListInfo() {
        super();
        categoryList = new ArrayList<CategoryInfo>();
    }

    public ArrayList<CategoryInfo> getCategoryList() {
        return categoryList;
    }

    public CategoryInfo getCurrentCatInfo() {
        return currentCatInfo;
    }

    public CategoryInfo getParentCatInfo() {
        return parentCatInfo;
    }

    public boolean isEndCategory() {
        return isEndCategory;
    }

    public void setCategoryList(ArrayList<CategoryInfo> categoryList) {
        this.categoryList = categoryList;
    }

    public void setCurrentCatInfo(CategoryInfo currentCatInfo) {
        this.currentCatInfo = currentCatInfo;
    }

    public void setEndCategory(boolean isEndCategory) {
        this.isEndCategory = isEndCategory;
    }

    public void setParentCatInfo(CategoryInfo parentCatInfo) {
        this.parentCatInfo = parentCatInfo;
    }

}
