/*
 * Plain list entry of four strings, used as items by FiveCommonRequest and FourCommonRequest.
 */
package com.dangdang.buy2.agilemydang.model;

public final class ListItem {
    public String  subtitle, tag, title, url;
}
