package com.dangdang.buy2.agilemydang.model;

/**
 * One group-buy order shown in the order floor; remainingSeconds counts down once a second
 * through CountdownManager.
 */
public class AgileOrderItem {
    public String productId;
    public String imageUrl;
    public String price;
    public String groupPrice;
    public String productName;
    public String status;
    public String orderId;
    public String link;
    public long remainingSeconds;
}
