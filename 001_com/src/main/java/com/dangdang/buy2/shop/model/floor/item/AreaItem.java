/*
 * One clickable image area; all four strings default to empty, not null.
 */
package com.dangdang.buy2.shop.model.floor.item;

/**
 * 四叶图模块 item
 */
public class AreaItem {
    public String type = "";
    public String value = "";
    public String areaImageTitle = "";
    public String areaImageCoors = "";
}
