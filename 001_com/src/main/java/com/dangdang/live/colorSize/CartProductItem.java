package com.dangdang.live.colorSize;

import java.io.Serializable;

/**
 * A cart line handed to the color/size popup as its model: the product, its price and, when
 * chosen, the two attribute values of its spec.
 */
public class CartProductItem implements Serializable {
    public String productId;
    public String productName;
    public String price;
    public String imageUrl;
    public Spec spec;

    public static class Spec implements Serializable {
        public String secondaryPrice;
        public String imageUrl;
        public String firstAttrName;
        public String firstAttrValue;
        public String secondAttrValue;
    }
}
