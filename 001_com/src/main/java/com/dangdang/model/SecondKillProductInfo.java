/*
 * Describes a flash-sale entry through list-level fields (start time, colours, nested product,
 * book and shop lists) and per-product fields (prices, links, progress, purchase limits). Two
 * nested types hold list rows. SecondTheEndProductItem binds JSON keys to private fields through
 * Gson's @SerializedName and exposes them by getters and setters. SecondKillNewFloorInfo is a
 * plain public-field row. No method here computes anything; every value is kept as received.
 */
package com.dangdang.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SecondKillProductInfo {

    /**
     * startTime is a long and startTimeStr is text, and nothing in this class derives one from the
     * other.
     */
    public long startTime;
    public int beginStatus;

    public String subTitle;
    public String startTimeStr;

    public String startColor;

    public String endColor;
    /**
     * bookList, list and shops share the row type SecondKillNewFloorInfo. None of them is
     * initialised, so each stays null until a caller or parser sets it.
     */
    public List<SecondKillNewFloorInfo> bookList;
    public List<SecondKillNewFloorInfo> list;
    public List<SecondKillNewFloorInfo> shops;


    public List<SecondTheEndProductItem> theEndList;

    /**
     * Holds a list of lists of ended-sale rows. Nothing here builds it from theEndList, so whoever
     * fills the object sets both.
     */
    public List<List<SecondTheEndProductItem>> theEndGrouping;

    public String title;

    public String product_id;

    public String product_name;

    public String img_url;

    public int img_version;
    public String original_price;

    public String sale_price;

    public String trace;

    public String explosion_flag;

    public String product_icon;
    public String logo;

    public String shopId;

    public String shop_ids;

    /**
     * Progress is kept twice, as a float and as a double, and neither is derived from the other in
     * this class.
     */
    public float buying_progress;

    public double buying_progress2;

    public String productLink;

    public String productOutLink;

    public String mainProductId;

    public String promoFlag;

    public boolean isEbook;
    public String linkUrl;

    public String discount;
    /**
     * 返价提示文案 如：已加入购物车即享
     */
    public String lowerPriceTag;

    /**
     *
     0 代表 展示实际优惠比例 百分比
     1 代表 后端计算的百分比字段
     2 代表 后端计算的10倍数
     3 其他 只展示标签
     *
     */
    public String showType;

    /**
     * 购买数量区间 ，1表示最小
     */
    public int minBuyN;
    /**
     * 最大限购数量
     */
    public int maxBuyN;

    public String show_price_name;

    /**
     * 秒杀活动结束的商品列表样式
     */
    public static class SecondTheEndProductItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 商品名称
         */
        @SerializedName("product_name")
        private String productNameX;
        /**
         * 图片地址
         */
        @SerializedName("img_url")
        private String imgUrl;
        /**
         * 直降价
         */
        @SerializedName("sale_price")
        private String salePrice;
        /**
         * 原价
         */
        @SerializedName("origin_price")
        private String origin_price;
        /**
         * 返价提示文案 如：已加入购物车即享
         */
        @SerializedName("lower_price_tag")
        private String lowerPriceTag;
        /**
         * 商品ID
         */
        @SerializedName("product_id")
        private String productIdX;
        /**
         * 购买数量区间 ，1表示最小
         */
        @SerializedName("minBuyN")
        private String minBuyN;
        /**
         * 最大限购数量
         */
        @SerializedName("maxBuyN")
        private String maxBuyN;
        /**
         * 商品ID
         */
        @SerializedName("mainProductId")
        private String mainProductId;

        /**
         * 当前价格
         */
        @SerializedName("directPrice")
        private String directPrice;

        /**
         * 购买进度
         */
        @SerializedName("seckill_progress")
        private String progress;
        /**
         * 店铺id
         */
        @SerializedName("shopId")
        private String shopIdX;
        /**
         * 图片地址
         */
        @SerializedName("product_icon")
        private String productIcon;
        /**
         * 图标类型
         */
        @SerializedName("showtype")
        private String showtype;

        /**
         * 商品跳转url
         */
        @SerializedName("jump_link")
        private String jumpLink;

        /**
         * 电子书标记
         */
        @SerializedName("is_ebook")
        private boolean isEbook;

        @SerializedName("product_out_link")
        private String productOutLink;

        /**
         * 商品跳转url
         */
        @SerializedName("product_link")
        private String productLink;

        /**
         * Unlike the other fields, linkUrl is public, so callers can bypass getLinkUrl and
         * setLinkUrl. It is read from the "linkUrl" key.
         */
        @SerializedName("linkUrl")
        public String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        /**
         * Reads the "origin_price" key, whereas the outer class spells its field original_price;
         * the two are not linked.
         */
        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getDirectPrice() {
            return directPrice;
        }

        public void setDirectPrice(String directPrice) {
            this.directPrice = directPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /**
         * Bound to the lowercase "showtype" key, separate from the outer class's showType field.
         */
        public String getShowtype() {
            return showtype;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public String getProductIdX() {
            return productIdX;
        }

        public void setProductIdX(String productIdX) {
            this.productIdX = productIdX;
        }

        public String getLowerPriceTag() {
            return lowerPriceTag;
        }

        public void setLowerPriceTag(String lowerPriceTag) {
            this.lowerPriceTag = lowerPriceTag;
        }

        public String getProductNameX() {
            return productNameX;
        }

        public void setProductNameX(String productNameX) {
            this.productNameX = productNameX;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        /**
         * Returned as raw JSON text, so callers that need a number must parse it, unlike the int
         * minBuyN of the outer class.
         */
        public String getMinBuyN() {
            return minBuyN;
        }

        public void setMinBuyN(String minBuyN) {
            this.minBuyN = minBuyN;
        }

        public String getMaxBuyN() {
            return maxBuyN;
        }

        public void setMaxBuyN(String maxBuyN) {
            this.maxBuyN = maxBuyN;
        }

        public String getMainProductId() {
            return mainProductId;
        }

        public void setMainProductId(String mainProductId) {
            this.mainProductId = mainProductId;
        }

        public String getShopIdX() {
            return shopIdX;
        }

        public void setShopIdX(String shopIdX) {
            this.shopIdX = shopIdX;
        }

        public String getProductIcon() {
            return productIcon;
        }

        public void setProductIcon(String productIcon) {
            this.productIcon = productIcon;
        }

        public String getJumpLink() {
            return jumpLink;
        }

        public void setJumpLink(String jumpLink) {
            this.jumpLink = jumpLink;
        }

        /**
         * The doubled "Is" prefix follows the field name isEbook. The value stays false when the
         * "is_ebook" key is absent.
         */
        public boolean isIsEbook() {
            return isEbook;
        }

        public void setIsEbook(boolean isEbook) {
            this.isEbook = isEbook;
        }

        public String getProductOutLink() {
            return productOutLink;
        }

        public void setProductOutLink(String productOutLink) {
            this.productOutLink = productOutLink;
        }

        public String getProductLink() {
            return productLink;
        }

        public void setProductLink(String productLink) {
            this.productLink = productLink;
        }

        /**
         * Comes from the "seckill_progress" key as a string, not from the numeric progress fields
         * of the outer class.
         */
        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }
    }


    /**
     * Plain row for the three floor lists: every field is public and set directly, with no
     * annotations.
     */
    public static class SecondKillNewFloorInfo {

        public String activityId;
        public String img_url;
        public String directPrice;
        public String productId;

        public String original_price;
        /**
         * Holds a shop id twice, as text in shop_id and as an int in shopId, and nothing here
         * keeps the two consistent.
         */
        public String shop_id;
        public int shopId;
        public String title;
        // 产品名称
        public String productName;
        // 顶部背景图
        public String brand_img;
        // 店铺logo
        public String shop_logo_url;
        //Applink地址
        public String applink;
    }

}
