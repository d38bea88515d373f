/*
 * Plain holder of an image URL, a title, a link and a selection flag.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

public class ListItemInfo {
    public String imageUrl;
    public boolean selected;
    public String title;
    public String url;
}
