/*
 * Models a points-limit section. Totals and messages are strings, alongside a list of per-product
 * entries and a list of buttons, each a static nested class that Gson fills by key. Point totals
 * are strings, while each product's deductPoints is an int, so any sum or comparison across them
 * needs parsing by the reader first.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CheckoutPointLimitsEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson stores a JSON string here as is and turns a JSON number into its text, so 1200 becomes
     * "1200". Arithmetic needs explicit parsing, which throws on non-numeric text.
     */
    @SerializedName("totalPoints")
    private String totalPoints;
    @SerializedName("lackMsg")
    private String lackMsg;

    @SerializedName("preTotalPoints")
    private String preTotalPoints;

    @SerializedName("deductSumPoints")
    private String deductSumPoints;

    /**
     * Either list is null when its key is missing, so check before iterating.
     */
    @SerializedName("products")
    private List<ProductsEntity> products;

    @SerializedName("btnInfos")
    private List<BtnInfosEntity> btnInfos;

    public String getLackMsg() {
        return lackMsg;
    }

    public void setLackMsg(String lackMsg) {
        this.lackMsg = lackMsg;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getPreTotalPoints() {
        return preTotalPoints;
    }

    public void setPreTotalPoints(String preTotalPoints) {
        this.preTotalPoints = preTotalPoints;
    }

    public String getDeductSumPoints() {
        return deductSumPoints;
    }

    public void setDeductSumPoints(String deductSumPoints) {
        this.deductSumPoints = deductSumPoints;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public List<BtnInfosEntity> getBtnInfos() {
        return btnInfos;
    }

    public void setBtnInfos(List<BtnInfosEntity> btnInfos) {
        this.btnInfos = btnInfos;
    }

    /**
     * This is one product entry. Its ints default to 0 and outStock defaults to false when keys
     * are absent.
     */
    public static class ProductsEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("productName")
        private String productName;
        @SerializedName("imgUrl")
        private String imgUrl;

        @SerializedName("outStock")
        private boolean outStock;

        @SerializedName("productQuantity")
        private int productQuantity;

        /**
         * This is an int, unlike the string totals above. A fractional or out-of-range JSON value
         * makes Gson throw while parsing.
         */
        @SerializedName("deductPoints")
        private int deductPoints;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public boolean isOutStock() {
            return outStock;
        }

        public void setOutStock(boolean outStock) {
            this.outStock = outStock;
        }

        public int getProductQuantity() {
            return productQuantity;
        }

        public void setProductQuantity(int productQuantity) {
            this.productQuantity = productQuantity;
        }

        public int getDeductPoints() {
            return deductPoints;
        }

        public void setDeductPoints(int deductPoints) {
            this.deductPoints = deductPoints;
        }
    }

    /**
     * This is one button entry: the label text plus an int action code whose values are not
     * defined in this class.
     */
    public static class BtnInfosEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * A missing key leaves 0, so 0 must not be used as a real action without checking how the
         * server fills it.
         */
        @SerializedName("actionType")
        private int actionType;
        @SerializedName("btnStr")
        private String btnStr;

        public String getBtnStr() {
            return btnStr;
        }

        public void setBtnStr(String btnStr) {
            this.btnStr = btnStr;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }
    }
}
