/*
 * Plain data for a dynamic panel: a title, a level, a type, one tag group, and items held both
 * flat and grouped into sections, with each item carrying its own tags. Every list and the tag
 * group start non-null and empty, so readers can iterate without null checks.
 */
package com.dangdang.buy2.shop.memberlist;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopDynamicInfo {
    public String title;
    public String subtitle;
    public int level;
    public int type;
    public ShopTagGroup tagGroup = new ShopTagGroup();
    public ArrayList<ShopDynamicSection> sections = new ArrayList<>();
    public ArrayList<ShopDynamicItem> items = new ArrayList<>();

    public static class ShopTagInfo implements Serializable {
        public String label;
        /**
         * Both bounds default to 0 when not set.
         */
        public int min = 0;
        public int max = 0;
    }

    public static final class ShopTagGroup implements Serializable {
        public String title = "";
        public ArrayList<ShopTagInfo> tags = new ArrayList<>();
    }

    public static final class ShopDynamicItem {
        public String imageUrl;
        public String title;
        public String code;
        public ArrayList<ShopTagInfo> tags = new ArrayList<>();
    }

    public static final class ShopDynamicSection {
        public String name;
        public String subtitle;
        public ArrayList<ShopDynamicItem> items = new ArrayList<>();
    }
}
