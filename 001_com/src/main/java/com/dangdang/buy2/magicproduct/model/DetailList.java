/*
 * Floor model holding a list of detail entries; each DetailEntry is a plain holder with a selected
 * flag, icon, texts and a URL.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

/**
 * 商品详情列表
 */
public final class DetailList extends BaseFloorModel {

    public static class DetailEntry {
        public boolean selected;
        public String icon;
        public String name;
        public String label;
        public String text;
        public String tip;
        public String url;
    }

    public List<DetailEntry> items;
}
