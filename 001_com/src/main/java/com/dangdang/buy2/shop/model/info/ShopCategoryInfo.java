/*
 * Display fields for one category; every field starts null.
 */
package com.dangdang.buy2.shop.model.info;

public final class ShopCategoryInfo {
    public String code;
    public String name;
    public String iconUrl;
    public String desc;
    public String extraText;
}
