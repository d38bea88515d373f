/*
 * Carries the purchase-limit part of a checkout JSON reply: a message under the key lackMsg, the
 * list of limited products and the button list. Gson binds each field by its @SerializedName key
 * and needs none of the setters. Every accessor just returns or replaces the stored reference.
 * Missing keys leave the message and both lists null.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 限购商品
 */

public class LimitProductsEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reads the lackMsg key of the limit block, the same key name the out-of-stock model uses for
     * its message.
     */
    @SerializedName("lackMsg")
    private String lackMsg;
    @SerializedName("limitBuyProducts")
    private List<LimitBuyProductsEntity> limitBuyProducts;
    /**
     * The accessors are named getBtnInfo/setBtnInfo in the singular while the key and field are
     * plural; parsing goes by the field and its key only.
     */
    @SerializedName("btnInfos")
    private List<BtnInfoEntity> btnInfos;

    public void setLackMsg(String lackMsg) {
        this.lackMsg = lackMsg;
    }

    public void setBtnInfo(List<BtnInfoEntity> btnInfos) {
        this.btnInfos = btnInfos;
    }

    public void setLimitBuyProducts(List<LimitBuyProductsEntity> limitBuyProducts) {
        this.limitBuyProducts = limitBuyProducts;
    }

    public String getLackMsg() {
        return lackMsg;
    }

    public List<BtnInfoEntity> getBtnInfo() {
        return btnInfos;
    }

    public List<LimitBuyProductsEntity> getLimitBuyProducts() {
        return limitBuyProducts;
    }

    /**
     * One limited product; it has a detailMsg that the out-of-stock entry lacks, and
     * productQuantity and outStock fall back to 0 and false when absent.
     */
    public static class LimitBuyProductsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("productName")
        private String productName;
        @SerializedName("imgUrl")
        private String imgUrl;
        @SerializedName("msg")
        private String msg;
        @SerializedName("detailMsg")
        private String detailMsg;
        @SerializedName("productQuantity")
        private int productQuantity;
        @SerializedName("outStock")
        private boolean outStock;

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
        public void setDetailMsg(String detailMsg) {
            this.detailMsg = detailMsg;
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
        
        public String getMsg() {
            return msg;
        }

        public String getDetailMsg() {
            return detailMsg;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public void setOutStock(boolean outStock) {
            this.outStock = outStock;
        }
        public boolean isOutStock() {
            return outStock;
        }
    }
}
