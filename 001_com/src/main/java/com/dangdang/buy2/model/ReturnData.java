/*
 * Read-only holder: the fields are private with getters and no setters, so Gson fills them by
 * reflection from JSON keys of the same names. A missing key leaves a number at 0 and a text or
 * list null, so getItems may return null when the order has no items array.
 */
package com.dangdang.buy2.model;

import java.util.List;

/**
 * One returnable order of the self-service return list, as Gson binds it from the "orders" array
 * (see OrderListRequest3).
 */
public class ReturnData {
    private int orderStatus;
    private long orderId;
    private double totalAmount;
    private long shopId;
    private String shopName;
    /**
     * The list keeps the order of the JSON array.
     */
    private List<ItemsEntity> items;

    public int getOrderStatus() {
        return orderStatus;
    }

    public long getOrderId() {
        return orderId;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public List<ItemsEntity> getItems() {
        return items;
    }

    /** One product of the order. */
    public static class ItemsEntity {
        /**
         * ItemsEntity is static, so Gson can create each entry without an enclosing ReturnData.
         */
        private long productId;
        private String imageUrl;
        private String productName;
        private double barginPrice;
        private int allotQuantity;
        private int reversedQuantity;

        public long getProductId() {
            return productId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public double getBarginPrice() {
            return barginPrice;
        }

        public int getAllotQuantity() {
            return allotQuantity;
        }

        public int getReversedQuantity() {
            return reversedQuantity;
        }
    }
}
