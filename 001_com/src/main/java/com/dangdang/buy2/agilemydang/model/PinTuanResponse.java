/*
 * Gson fills the private fields from the snake_case keys named in @SerializedName, and the final
 * getters only read them back. Nothing here validates or converts values, so every product value
 * stays the raw string from the response.
 */
package com.dangdang.buy2.agilemydang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the group-buy order list that PinTuanListRequest reads: the user's group-buy
 * products with their prices, state, order and link.
 */
public class PinTuanResponse {
    /**
     * Gson leaves this null when the JSON has no "products" key, so callers of getProducts must
     * handle null as well as an empty list.
     */
    @SerializedName("products")
    private List<PinTuanProduct> products;

    public final List<PinTuanProduct> getProducts() {
        return products;
    }

    /**
     * A static nested class, so Gson can create it without an outer instance. Each one maps one
     * object of the "products" array.
     */
    public static class PinTuanProduct {
        @SerializedName("product_id")
        private String productId;
        @SerializedName("image_url")
        private String imageUrl;
        /**
         * Prices are kept as text: a "price" of 39.90 in the JSON reaches getPrice as the string
         * "39.90", with no parsing.
         */
        @SerializedName("price")
        private String price;
        @SerializedName("group_price")
        private String groupPrice;
        @SerializedName("product_name")
        private String productName;
        @SerializedName("status")
        private String status;
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("link")
        private String link;

        public final String getProductId() {
            return productId;
        }

        public final String getImageUrl() {
            return imageUrl;
        }

        public final String getPrice() {
            return price;
        }

        public final String getGroupPrice() {
            return groupPrice;
        }

        public final String getProductName() {
            return productName;
        }

        public final String getStatus() {
            return status;
        }

        public final String getOrderId() {
            return orderId;
        }

        public final String getLink() {
            return link;
        }
    }
}
