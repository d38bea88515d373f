/*
 * Gson-bound Serializable holder for a pre-sale block of the checkout JSON: a message string, a
 * list of BtnInfoEntity buttons and a list of ProductEntity rows. Each field is filled from the
 * JSON key named in its @SerializedName and read back through plain getters, while the setters let
 * code build or change an instance by hand. A key missing from the JSON leaves its field null, or
 * false for isPresale.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class PreSellEntity implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Text from the lackMsg key; null when the response omits it.
     */
    @SerializedName("lackMsg")
    private String lackMsg;
    @SerializedName("btnInfos")
    private List<BtnInfoEntity> btnInfos;
    /**
     * Items of the pre-sale block; the list itself is null, not empty, when the key is absent.
     */
    @SerializedName("products")
    private List<ProductEntity> products;

    public String getLackMsg() {
        return lackMsg;
    }

    public List<BtnInfoEntity> getBtnInfos() {
        return btnInfos;
    }

    public List<ProductEntity> getProducts() {
        return products;
    }

    public void setLackMsg(String lackMsg) {
        this.lackMsg = lackMsg;
    }

    public void setBtnInfos(List<BtnInfoEntity> btnInfos) {
        this.btnInfos = btnInfos;
    }

    public void setProducts(List<ProductEntity> products) {
        this.products = products;
    }

    /**
     * One item row, nested static so Gson can create it without an outer instance.
     */
    public static class ProductEntity implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("productName")
        private String productName;
        @SerializedName("imgUrl")
        private String imgUrl;
        /**
         * Kept as a String, so the quantity is shown as sent and never parsed here.
         */
        @SerializedName("productQuantity")
        private String productQuantity;
        @SerializedName("isPresale")
        private boolean isPresale;

        public String getProductName() {
            return productName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getProductQuantity() {
            return productQuantity;
        }

        public boolean isPresale() {
            return isPresale;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setProductQuantity(String productQuantity) {
            this.productQuantity = productQuantity;
        }

        /**
         * The setter name drops the is prefix to pair with the isPresale getter.
         */
        public void setPresale(boolean p) {
            this.isPresale = p;
        }
    }
}
