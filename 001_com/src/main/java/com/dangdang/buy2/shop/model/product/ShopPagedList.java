/*
 * List of items of any type with header, footer and empty-state text; all start empty, not null.
 */
package com.dangdang.buy2.shop.model.product;

import java.util.ArrayList;

public class ShopPagedList<T> {
    public String header = "";
    public String footer = "";
    public String emptyText = "";
    public ArrayList<T> items = new ArrayList<>();
}
