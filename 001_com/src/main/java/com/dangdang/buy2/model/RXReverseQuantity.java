/*
 * Returnable quantity for one order item, with its product id and a presale promotion id.
 */
package com.dangdang.buy2.model;

public class RXReverseQuantity
{
    /**
     * 主订单item的产品ID
     */
    public String itemId;
    /**
     * 商品id
     */
    public String productId;
    /**
     * 可退数量
     */
    public int canReverseQuantity;
    
    /* 预售字段 */
    public String promotionId;
}
