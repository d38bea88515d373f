/*
 * Holds the out-of-stock part of a checkout JSON reply: a message, item and gift-product id
 * strings, a list of per-product stock entries and a list of button entries. Each field is bound
 * to its JSON key by @SerializedName, so Gson fills it by reflection without calling the setters.
 * The accessors only read or replace the stored reference and do no checks or copying. Keys absent
 * from the JSON leave Strings and Lists null, so callers must null-check before iterating.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 缺货商品
 */

public class LackProductsEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("lackMsg")
    private String lackMsg;
    /**
     * Kept as a single String as sent; this class does not split or parse it.
     */
    @SerializedName("lackItemIds")
    private String lackItemIds;
    @SerializedName("lackGiftProductIds")
    private String lackGiftProductIds;
    @SerializedName("lackStockProducts")
    private List<LackStockProductsEntity> lackStockProducts;
    /**
     * The JSON key and field are btnInfos while the accessors are getBtnInfo/setBtnInfo; renaming
     * the accessors does not affect parsing, but renaming the field or key does.
     */
    @SerializedName("btnInfos")
    private List<BtnInfoEntity> btnInfos;


    public void setLackMsg(String lackMsg) {
        this.lackMsg = lackMsg;
    }

    public void setLackItemIds(String lackItemIds) {
        this.lackItemIds = lackItemIds;
    }

    public void setLackGiftProductIds(String lackGiftProductIds) {
        this.lackGiftProductIds = lackGiftProductIds;
    }

    public void setLackStockProducts(List<LackStockProductsEntity> lackStockProducts) {
        this.lackStockProducts = lackStockProducts;
    }

    public String getLackMsg() {
        return lackMsg;
    }

    public String getLackItemIds() {
        return lackItemIds;
    }

    public String getLackGiftProductIds() {
        return lackGiftProductIds;
    }

    public List<LackStockProductsEntity> getLackStockProducts() {
        return lackStockProducts;
    }

    public List<BtnInfoEntity> getBtnInfo() {
        return btnInfos;
    }
    public void setBtnInfo(List<BtnInfoEntity> btnInfos) {
        this.btnInfos = btnInfos;
    }
    /**
     * One product in the out-of-stock list; productQuantity reads as 0 and outStock as false when
     * their keys are absent, since primitives keep their Java defaults.
     */
    public static class LackStockProductsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("productName")
        private String productName;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("productQuantity")
        private int productQuantity;
        @SerializedName("msg")
        private String msg;
        @SerializedName("outStock")
        private boolean outStock;

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setProductQuantity(int productQuantity) {
            this.productQuantity = productQuantity;
        }

        public String getProductName() {
            return productName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getProductQuantity() {
            return productQuantity;
        }
        public boolean isOutStock() {
            return outStock;
        }

        public void setOutStock(boolean outStock) {
            this.outStock = outStock;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
