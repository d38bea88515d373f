/*
 * Pairs a price type with a current price; both stay null until assigned.
 */
package com.dangdang.model;

/**
 * 商品价格区间
 */

public class PriceRangeInfo {
    public String priceType;
    public String price; // 当前价格
}
