/*
 * Holds a single price string, empty by default rather than null.
 */
package com.dangdang.model;

public class PromotionCartInfo {

    /**
     * 收藏价
     */
    public String collection_price = "";
}
