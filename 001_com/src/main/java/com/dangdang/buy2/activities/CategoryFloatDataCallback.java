/*
 * Runs when the category filter request completes and rebuilds the float screen's category list
 * from the response. It fills two lists on the activity: categoryCache, holding the path filters
 * whose id or catid equals categoryId, and categoryList, holding the "categories" filters. Which
 * lists are non-empty decides the adapter setup. With categories but no matching path, the list is
 * flat. With categories and a matching path, the path entry becomes the root and the categories
 * form an expanded level 1. With only path filters, the matching path entries are listed. Every
 * setup hands the activity's selectListener to the adapter, so taps reach it.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.adapter.CategoryFloatAdapter;
import com.dangdang.buy2.R;
import com.dangdang.model.CategoryFloatItem;
import com.dangdang.model.CategoryInfo;
import com.dangdang.model.NewFilterInfo;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class CategoryFloatDataCallback implements ApiRequest.RequestCallback2 {
    final CategoryFloatActivity activity;

    CategoryFloatDataCallback(CategoryFloatActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2581, new Class[0], Void.TYPE).isSupported)
            return;
        // The loading dialog is dismissed before the response is checked, so it also closes when
        // the request is null or the check fails.
        this.activity.dismissLoadingDialog();
        // On a null request or a failed check, the lists, template and adapter all keep their
        // previous state.
        if (this.activity.filterRequest != null && this.activity.filterRequest.checkResponseAndShowMsg(this.activity)) {
            this.activity.template = this.activity.filterRequest.getTemplate();
            // The root row shows as checked (visible icon, red name) only while rootCategory is
            // true; otherwise the icon is gone and the name turns black.
            if (this.activity.rootCategory) {
                this.activity.checkedIcon.setVisibility(View.VISIBLE);
                this.activity.categoryName.setTextColor(this.activity.mContext.getResources().getColor(R.color.new_base_red));
            } else {
                this.activity.checkedIcon.setVisibility(View.GONE);
                this.activity.categoryName.setTextColor(this.activity.mContext.getResources().getColor(R.color.fuxk_base_color_black_2));
            }
            CategoryInfo category_i = new CategoryInfo();
            // A non-empty cache is reused by clearing it; a null or empty one is replaced by a new
            // list.
            if (this.activity.categoryCache == null || this.activity.categoryCache.size() <= 0) {
                this.activity.categoryCache = new ArrayList<>();
            } else {
                this.activity.categoryCache.clear();
            }
            if (!(this.activity.filterRequest.getCategoryPathFilters() == null || this.activity.filterRequest.getCategoryPathFilters().size() <= 0)) {
                int size = this.activity.filterRequest.getCategoryPathFilters().size();
                for (int i = 0; i < size; i++) {
                    NewFilterInfo category_f = this.activity.filterRequest.getCategoryPathFilters().get(i);
                    // A path filter matches when either its id or its catid equals categoryId.
                    // Every match is appended in response order.
                    if (TextUtils.equals(category_f.id, this.activity.categoryId) || TextUtils.equals(category_f.catid, this.activity.categoryId)) {
                        category_i = new CategoryInfo();
                        category_i.key = category_f.id;
                        category_i.name = category_f.name;
                        category_i.count = category_f.count;
                        category_i.catid = category_f.catid;
                        category_i.catPath = category_f.catPath;
                        this.activity.categoryCache.add(category_i);
                    }
                }
            }
            // categoryList follows the same rule: a non-empty list is cleared, and a null or empty
            // one is replaced.
            if (this.activity.categoryList == null || this.activity.categoryList.size() <= 0) {
                this.activity.categoryList = new ArrayList<>();
            } else {
                this.activity.categoryList.clear();
            }
            List<NewFilterInfo> filters;
            // A null filter map, a missing "categories" entry and null items are all skipped,
            // leaving categoryList empty or partly filled.
            if (!(this.activity.filterRequest.getFilters() == null || this.activity.filterRequest.getFilters().get("categories") == null || (filters = this.activity.filterRequest.getFilters().get("categories")) == null)) {
                if (filters.size() > 0) {
                    for (NewFilterInfo filter : filters) {
                        if (filter != null) {
                            CategoryInfo ci = new CategoryInfo();
                            ci.key = filter.id;
                            ci.name = filter.name;
                            ci.count = filter.count;
                            ci.catid = filter.catid;
                            ci.catPath = filter.catPath;
                            this.activity.categoryList.add(ci);
                        }
                    }
                }
            }
            if (this.activity.categoryList != null && this.activity.categoryList.size() > 0) {
                // With no cached path match, the categories become the top level. When not at
                // root, a placeholder root item carrying only categoryId as its key is set.
                if (this.activity.categoryCache == null || this.activity.categoryCache.size() <= 0) {
                    this.activity.categoryAdapter = new CategoryFloatAdapter(this.activity, this.activity.categoryList);
                    if (!this.activity.rootCategory) {
                        CategoryFloatItem first = new CategoryFloatItem();
                        first.ci.key = this.activity.categoryId;
                        this.activity.categoryAdapter.setRootItem(first);
                    }
                    this.activity.categoryAdapter.callback = this.activity.selectListener;
                    this.activity.categoryListView.setAdapter(this.activity.categoryAdapter);
                    return;
                }
                // With a cached match, the first cached entry becomes the level-0 root (only when
                // not at root), and the categories fill an expanded level 1 beneath it. For
                // example, categoryId "5" matching a path filter named "Books" gives a root
                // "Books" with the categories listed under it.
                this.activity.categoryAdapter = new CategoryFloatAdapter(this.activity, this.activity.categoryCache);
                if (!this.activity.rootCategory) {
                    CategoryFloatItem first2 = new CategoryFloatItem();
                    first2.ci = this.activity.categoryCache.get(0);
                    first2.catname = this.activity.categoryCache.get(0).name;
                    first2.level = 0;
                    this.activity.categoryAdapter.setRootItem(first2);
                }
                this.activity.categoryAdapter.callback = this.activity.selectListener;
                this.activity.categoryAdapter.currentLevel = 1;
                this.activity.categoryAdapter.expanded = true;
                this.activity.categoryAdapter.populateLevel(this.activity.categoryList, 1, true, false);
                this.activity.categoryListView.setAdapter(this.activity.categoryAdapter);
            } else if (this.activity.filterRequest.getCategoryPathFilters() != null && this.activity.filterRequest.getCategoryPathFilters().size() > 0) {
                this.activity.categoryCache = new ArrayList<>();
                int size2 = this.activity.filterRequest.getCategoryPathFilters().size();
                for (int j = 0; j < size2; j++) {
                    NewFilterInfo category_f2 = this.activity.filterRequest.getCategoryPathFilters().get(j);
                    if (TextUtils.equals(category_f2.id, this.activity.categoryId) || TextUtils.equals(category_f2.catid, this.activity.categoryId)) {
                        CategoryInfo category_i2 = new CategoryInfo();
                        category_i2.key = category_f2.id;
                        category_i2.name = category_f2.name;
                        category_i2.count = category_f2.count;
                        category_i2.catid = category_f2.catid;
                        category_i2.catPath = category_f2.catPath;
                        this.activity.categoryCache.add(category_i2);
                    }
                }
                this.activity.categoryAdapter = new CategoryFloatAdapter(this.activity, this.activity.categoryCache);
                if (!this.activity.rootCategory) {
                    CategoryFloatItem first3 = new CategoryFloatItem();
                    first3.ci.key = this.activity.categoryId;
                    this.activity.categoryAdapter.setRootItem(first3);
                }
                this.activity.categoryAdapter.callback = this.activity.selectListener;
                this.activity.categoryListView.setAdapter(this.activity.categoryAdapter);
            }
        }
    }


}
