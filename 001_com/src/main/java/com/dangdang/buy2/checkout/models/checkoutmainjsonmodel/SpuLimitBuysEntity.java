/*
 * Models a purchase-limit block from a checkout response. It holds a title, a list of products and
 * a list of buttons, each button with a label and an action string. Each product carries a limit
 * message, a list of start/length color positions and its sub-products. Gson maps each field from
 * its @SerializedName key, so accessor names need not match; for example, getBtnInfo and
 * setBtnInfo serve the "btnInfos" key.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SpuLimitBuysEntity {
    /**
     * Static, so Gson excludes it by default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("title")
    private String title;

    @SerializedName("products")
    private List<ProductsEntity> products;

    /**
     * The field is plural while its accessors are singular. Renaming the field or the accessors is
     * safe only while this key string stays "btnInfos".
     */
    @SerializedName("btnInfos")
    private List<BtnInfoEntity> btnInfos;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public String getTitle() {
        return title;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    public List<BtnInfoEntity> getBtnInfo() {
        return btnInfos;
    }

    public void setBtnInfo(List<BtnInfoEntity> btnInfo) {
        this.btnInfos = btnInfo;
    }

    public static class BtnInfoEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("btnStr")
        private String btnStr;

        /**
         * A String field; Gson's string reading also accepts a JSON number here, turning 2 into
         * "2", so comparisons must be made against text.
         */
        @SerializedName("actionType")
        private String actionType;

        public void setBtnStr(String btnStr) {
            this.btnStr = btnStr;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getBtnStr() {
            return btnStr;
        }

        public String getActionType() {
            return actionType;
        }
    }

    /**
     * One limited product. Any of its three fields may be null when its key is absent.
     */
    public static class ProductsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("limitMsg")
        private String limitMsg;
        /**
         * Each entry holds a start and a length with no bounds checks against limitMsg, so code
         * colouring the message must validate them.
         */
        @SerializedName("colorPos")
        private List<ColorPosEntity> colorPos;
        @SerializedName("subProducts")
        private List<SubProductsEntity> subProducts;

        public void setLimitMsg(String limitMsg) {
            this.limitMsg = limitMsg;
        }

        public void setColorPos(List<ColorPosEntity> colorPos) {
            this.colorPos = colorPos;
        }

        public void setSubProducts(List<SubProductsEntity> subProducts) {
            this.subProducts = subProducts;
        }

        public String getLimitMsg() {
            return limitMsg;
        }

        public List<ColorPosEntity> getColorPos() {
            return colorPos;
        }

        public List<SubProductsEntity> getSubProducts() {
            return subProducts;
        }

        /**
         * One sub-product. The price and specification stay as sent text, and the count is an int.
         */
        public static class SubProductsEntity {


            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("productName")
            private String productName;
            @SerializedName("productPrice")
            private String productPrice;
            @SerializedName("imageUrl")
            private String imageUrl;
            @SerializedName("productCount")
            private int productCount;
            @SerializedName("productSpecification")
            private String productSpecification;

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductPrice(String productPrice) {
                this.productPrice = productPrice;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setProductCount(int productCount) {
                this.productCount = productCount;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getProductCount() {
                return productCount;
            }

            public void setProductSpecification(String productSpecification) {
                this.productSpecification = productSpecification;
            }

            public String getProductSpecification() {
                return productSpecification;
            }
        }

        /**
         * An entry missing both keys reads as start 0 and length 0.
         */
        public static class ColorPosEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("start")
            private int start;
            @SerializedName("length")
            private int length;

            public int getStart() {
                return start;
            }

            public int getLength() {
                return length;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public void setLength(int length) {
                this.length = length;
            }
        }
    }
}
