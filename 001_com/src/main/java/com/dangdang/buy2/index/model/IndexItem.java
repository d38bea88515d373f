/*
 * Node of the home-page index: display text and links, its FloorModule, a parent link, one
 * FloorItem, and loaded and loading flags that both start false.
 */
package com.dangdang.buy2.index.model;

/**
 * index_item model.
 */
public class IndexItem {
    public int type;
    /**
     * 是否含有更多数据
     */
    public boolean hasMore;
    public String title;
    public String subTitle;
    public String imageUrl;
    public String linkUrl;
    public String moreUrl;
    public String extraTitle;
    public FloorModule module;

    public String key;
    public IndexItem parent;
    public FloorItem item;

    public boolean loaded = false;
    public boolean loading = false;
}
