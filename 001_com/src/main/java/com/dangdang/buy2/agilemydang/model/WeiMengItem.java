/*
 * Plain record for one category: name, picture, picture link, label and sort number.
 */
package com.dangdang.buy2.agilemydang.model;

public final class WeiMengItem {
    public String name;
    public String picture;
    public String pictureLink;
    public String label;
    public String sortNum;
}
