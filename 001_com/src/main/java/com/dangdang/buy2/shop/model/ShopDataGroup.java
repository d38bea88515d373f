/*
 * Titled group of links: a title and subtitle over a list of items, each holding a name and a url,
 * with the list starting empty.
 */
package com.dangdang.buy2.shop.model;

import java.util.ArrayList;
import java.util.List;

public final class ShopDataGroup {
    public String title = null;
    public String subtitle = null;
    public List<ShopDataItem> items = new ArrayList<>();

    public static final class ShopDataItem {
        public String name = null;
        public String url = null;
    }
}
