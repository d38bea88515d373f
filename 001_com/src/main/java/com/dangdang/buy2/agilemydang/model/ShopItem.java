/*
 * Plain record for one shop sub-item: label, name, picture and link.
 */
package com.dangdang.buy2.agilemydang.model;

public final class ShopItem {
    public String label;
    public String name;
    public String picture;
    public String link;
}
