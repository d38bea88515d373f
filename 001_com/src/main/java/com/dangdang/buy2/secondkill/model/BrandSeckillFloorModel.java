/*
 * Plain data model for a brand floor. It holds start, end and server times as strings, a page
 * index, a today flag, and shops that each carry products.
 */
package com.dangdang.buy2.secondkill.model;

import java.util.ArrayList;
import java.util.List;

public class BrandSeckillFloorModel {

    public String startTime;

    public String endTime;
    public String serverTime;

    public String pageIndex;

    public boolean isToday;

    public List<Shop> shopList;

    public BrandSeckillFloorModel() {
        // Lists start empty rather than null, so callers can iterate a fresh model without checks.
        shopList = new ArrayList<>();
    }


    public static class Shop {

        public String brandImageUrl;

        public String jumpUrl;

        public List<Product> productList;

        public String trace;

        public Shop() {
            productList = new ArrayList<>();
        }
    }

    public static class Product {

        public String productId;

        public String imageUrl;

        public String salePrice;

        public String originPrice;
    }
}
