/*
 * Plain public-field tree for a fee breakdown: the model holds shops and each shop holds products.
 * Both lists start empty rather than null.
 */
package com.dangdang.buy2.checkout.models;

import java.util.ArrayList;
import java.util.List;

public class CheckOutFeeModel {
    public String freightLinkUrl;
    public List<Shop> shops = new ArrayList();
    public String tips;
    public String title;

    public static class Shop {
        public String freightDesc;
        public List<Product> products = new ArrayList();
        public String shopName;
    }

    public static class Product {
        public String productImage;
        public String taxDesc;
    }
}
