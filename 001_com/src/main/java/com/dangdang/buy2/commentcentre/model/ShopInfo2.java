/*
 * Bare public name and URL pair for a shop; both may be null.
 */
package com.dangdang.buy2.commentcentre.model;

public final class ShopInfo2 {
    public String name;
    public String url;
}
