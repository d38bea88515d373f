/*
 * A product tab: its name, a link type and value, and a productids string, all defaulting to
 * empty.
 */
package com.dangdang.buy2.shop.model.floor.item;

public class ProductTabItem {
    public String type = "";
    public String value = "";
    public String name   = "";
    public String productids = "";
}
