/*
 * Holds one guess-you-like product as four strings, stored through the setters and read through
 * the getters. Values are kept as given, so an unset field reads back as null and the price keeps
 * whatever text the response sent.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * One product of the detail page's guess-you-like floor, as RichGetDetailListOperate parses it and
 * RichDetailGuessLikeAdpater shows it.
 */
public class RichDetailProductModel {
    /**
     * Robust hot-fix hook; it is static and shared, and is not part of the product data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String productId;
    private String productImage;
    private String productName;
    private String productPrice;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }
}
