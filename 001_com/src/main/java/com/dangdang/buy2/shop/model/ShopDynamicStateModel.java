/*
 * One shop update with a title, release time and products; products starts empty rather than null.
 */
package com.dangdang.buy2.shop.model;

import java.util.ArrayList;
import java.util.List;

public class ShopDynamicStateModel {
    public List<ProductModel> products = new ArrayList<>();
    public String releaseTime;
    public String title;

    public static class ProductModel {
        public String imgUrl;
        public String productId;
    }
}
