/*
 * One product in a recommend row, filled from JSON by BangRecommendData.parse.
 */
package com.dangdang.buy2.bang.model;

public final class BangProduct {

    public String imageUrl;
    public String productUrl;
    public String productName;
}
