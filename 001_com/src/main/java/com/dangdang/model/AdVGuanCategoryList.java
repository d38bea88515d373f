/*
 * Two-level category list: each entry pairs a parent category with its sub-categories, and every
 * item carries a selection flag. Fresh instances start with empty strings and lists rather than
 * null.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntryView;

import java.util.ArrayList;

/**
 * 广告大V（关）榜频道列表
 */
public class AdVGuanCategoryList extends EntryView {

    public static class AdVGuanCategoryItem extends EntryView {
        public String category_id = "";
        public String category_name = "";
        public boolean isChecked = false;
    }

    public static class AdVGuanCategoryEntry extends EntryView {
        public AdVGuanCategoryItem category = new AdVGuanCategoryItem();
        public ArrayList<AdVGuanCategoryItem> subList = new ArrayList<AdVGuanCategoryItem>();
    }

    public ArrayList<AdVGuanCategoryEntry> categoryList = new ArrayList<AdVGuanCategoryEntry>();

}
