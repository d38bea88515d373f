/*
 * Describes the coupon part of a checkout response as plain holder objects that Gson fills by
 * reflection, with each @SerializedName giving the JSON key for its field. Data nests from the top
 * down: the root holds a main-page block and a sub-page block, the sub-page block holds a list of
 * coupon groups, each group holds its coupons, and each coupon may list supported products. No
 * member computes anything; every getter returns the stored value or reference and every setter
 * overwrites it, so there is no required call order. Keys missing from the JSON leave booleans
 * false, ints 0, and strings and lists null, so readers must null-check before iterating or
 * displaying.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 结算的网络请求数据model
 */
public class CouponEntity {

    /**
     * Filled from the "mainPage" key; stays null when the response lacks it, so callers must check
     * it before calling its getters.
     */
    @SerializedName("mainPage")
    private MainPageEntity mainPage;
    /**
     * Filled from the "subPage" key and null when that key is missing or explicitly null; the
     * grouped coupon list is reached only through this object.
     */
    @SerializedName("subPage")
    private SubPageEntity subPage;

    public MainPageEntity getMainPage() {
        return mainPage;
    }

    public void setMainPage(MainPageEntity mainPage) {
        this.mainPage = mainPage;
    }

    public SubPageEntity getSubPage() {
        return subPage;
    }

    public void setSubPage(SubPageEntity subPage) {
        this.subPage = subPage;
    }

    /**
     * Static nested, so Gson can construct it without an enclosing CouponEntity instance. It only
     * carries summary flags, codes and texts, with no logic of its own.
     */
    public static class MainPageEntity {

        /**
         * A missing key leaves this false, so an absent flag reads the same as an explicit false.
         */
        @SerializedName("isShow")
        private boolean isShow;
        @SerializedName("isEnable")
        private boolean isEnable;
        /**
         * Integer code read straight from the JSON; this class gives its values no meaning, and a
         * missing key yields 0, which cannot be told apart from an explicit 0.
         */
        @SerializedName("usedType")
        private int usedType;
        @SerializedName("applyId")
        private String applyId;
        @SerializedName("tagTips")
        private String tagTips;
        @SerializedName("tips")
        private String tips;
        @SerializedName("isLimitCoupon")
        private boolean isLimitCoupon;
        /**
         * Kept as a list of strings exactly as sent; the getter hands out this same list, so
         * changes made through it alter the model.
         */
        @SerializedName("usedNum")
        private List<String> usedNum;

        public String getTagTips() {
            return tagTips;
        }

        public void setTagTips(String tagTips) {
            this.tagTips = tagTips;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        /**
         * Named isIsShow because the field itself is called isShow. Gson reads and writes the
         * field directly, so renaming accessors does not affect parsing, but the key in the
         * annotation must stay as it is.
         */
        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public int getUsedType() {
            return usedType;
        }

        public void setUsedType(int usedType) {
            this.usedType = usedType;
        }

        public List<String> getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(List<String> usedNum) {
            this.usedNum = usedNum;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        /**
         * Unlike the other flags here, these accessors drop the doubled "Is" prefix; both still
         * act on the isLimitCoupon field.
         */
        public boolean isLimitCoupon() {
            return isLimitCoupon;
        }

        public void setLimitCoupon(boolean limitCoupon) {
            isLimitCoupon = limitCoupon;
        }
    }

    /**
     * Second block of the response: rule and warning texts, their close flags, the used amount and
     * count, and the grouped coupon list in couponAll. Like the main-page block it has the same
     * field names usedType, usedNum and tips, but each block is parsed from its own JSON object,
     * so the values are independent.
     */
    public static class SubPageEntity {

        @SerializedName("discountCodeRuleTips")
        private String discountCodeRuleTips;
        @SerializedName("usedType")
        private int usedType;
        @SerializedName("tips")
        private String tips;
        /**
         * The amount is kept as text, not a number; any arithmetic or comparison needs parsing
         * first, and it may be null.
         */
        @SerializedName("usedMoney")
        private String usedMoney;
        @SerializedName("ruleTips")
        private String ruleTips;
        @SerializedName("usedNum")
        private List<String> usedNum;
        /**
         * Two-level structure: each element is a group with its own enableType and groupName, and
         * the coupons themselves sit inside that group's coupons list.
         */
        @SerializedName("couponAll")
        private List<CouponAllEntity> couponAll;
        @SerializedName("isRuleTipsCanClose")
        private boolean isRuleTipsCanClose;
        @SerializedName("isWarningMsgCanClose")
        private boolean isWarningMsgCanClose;

        /**
         * Only a getter exists for this flag; Gson still fills the field from
         * "isWarningMsgCanClose" by reflection, but other code cannot change it after parsing.
         */
        public boolean isWarningMsgCanClose() {
            return isWarningMsgCanClose;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getUsedType() {
            return usedType;
        }

        public void setUsedType(int usedType) {
            this.usedType = usedType;
        }

        public List<String> getUsedNum() {
            return usedNum;
        }

        public void setUsedNum(List<String> usedNum) {
            this.usedNum = usedNum;
        }

        public String getUsedMoney() {
            return usedMoney;
        }

        public void setUsedMoney(String usedMoney) {
            this.usedMoney = usedMoney;
        }

        public String getDiscountCodeRuleTips() {
            return discountCodeRuleTips;
        }

        public void setDiscountCodeRuleTips(String discountCodeRuleTips) {
            this.discountCodeRuleTips = discountCodeRuleTips;
        }

        public String getRuleTips() {
            return ruleTips;
        }

        public void setRuleTips(String ruleTips) {
            this.ruleTips = ruleTips;
        }

        public List<CouponAllEntity> getCouponAll() {
            return couponAll;
        }

        public void setCouponAll(List<CouponAllEntity> couponAll) {
            this.couponAll = couponAll;
        }

        public boolean isRuleTipsCanClose() {
            return isRuleTipsCanClose;
        }

        public void setRuleTipsCanClose(boolean ruleTipsCanClose) {
            isRuleTipsCanClose = ruleTipsCanClose;
        }

        /**
         * Implements Serializable so a group can be written out whole with Java serialization;
         * that succeeds only if every coupon in it, and everything those coupons reference, is
         * serializable too.
         */
        public static class CouponAllEntity implements Serializable {

            /**
             * Group-level integer code read as sent; 0 when absent.
             */
            @SerializedName("enableType")
            private int enableType;
            @SerializedName("groupName")
            private String groupName;
            @SerializedName("coupons")
            private List<CouponsEntity> coupons;

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public int getEnableType() {
                return enableType;
            }

            public void setEnableType(int enableType) {
                this.enableType = enableType;
            }

            public List<CouponsEntity> getCoupons() {
                return coupons;
            }

            public void setCoupons(List<CouponsEntity> coupons) {
                this.coupons = coupons;
            }

            /**
             * One coupon. It has two pairs of similar flags, used/isUsed and
             * available/isAvailable, each bound to a different JSON key, so they are filled
             * independently and can disagree.
             */
            public static class CouponsEntity implements Serializable {

                @SerializedName("orderIds")
                private String orderIds;
                /**
                 * Money, minPrice and the other amounts are strings; parse them before comparing,
                 * because as text "100" sorts before "20".
                 */
                @SerializedName("money")
                private String money;
                @SerializedName("mutexDisable")
                private boolean mutexDisable;
                @SerializedName("memo")
                private String memo;
                @SerializedName("couponNum")
                private String couponNum;
                @SerializedName("hasExceptionProduct")
                private boolean hasExceptionProduct;
                /**
                 * Bound to the key "used"; the separate isUsed field below reads the key "isUsed".
                 */
                @SerializedName("used")
                private boolean used;
                @SerializedName("disableSelectToast")
                private String disableSelectToast;
                @SerializedName("remark")
                private String remark;
                @SerializedName("type")
                private int type;
                /**
                 * Bound to the key "available"; the separate isAvailable field below reads the key
                 * "isAvailable".
                 */
                @SerializedName("available")
                private boolean available;
                /**
                 * shopId and mediumScopeId are ints, so a JSON number outside the int range makes
                 * Gson throw and fail the whole parse rather than wrap around.
                 */
                @SerializedName("shopId")
                private int shopId;
                @SerializedName("mediumScopeId")
                private int mediumScopeId;
                @SerializedName("minPrice")
                private String minPrice;
                @SerializedName("timeTips")
                private String timeTips;
                @SerializedName("usePlatform")
                private int usePlatform;
                /**
                 * Public field with a getter but no setter, so it is set either by Gson or by
                 * direct field access.
                 */
                @SerializedName("couponThreshold")
                public String couponThreshold;
                @SerializedName("supportPlatform")
                private int supportPlatform;
                @SerializedName("reason")
                private String reason;
                /**
                 * Despite the "is" prefix this arrives as a string, not a boolean, so its text has
                 * to be compared rather than used as a flag.
                 */
                @SerializedName("isCrossOrder")
                private String isCrossOrder;
                /**
                 * Public like couponThreshold, but it also has a getter and setter, so it can be
                 * read or changed either way.
                 */
                @SerializedName("link")
                public String link; //点击跳转url
                @SerializedName("isAvailable")
                private boolean isAvailable;
                @SerializedName("isUsed")
                private boolean isUsed;
                /**
                 * Held as an int straight from the JSON rather than a boolean; 0 when absent.
                 */
                @SerializedName("usedForAllOrders")
                private int usedForAllOrders;
                @SerializedName("supportedProducts")
                private List<SupportedProduct> supportedProducts;//需要输出图标的产品
                @SerializedName("couponApplyMoneyType")
                private int couponApplyMoneyType;//优惠券规则类型 0 原有优惠券规则  1 新规则

                /**
                 * These accessors sit above their field; declaration order does not matter to
                 * Gson, which finds promoContent by its field and annotation wherever it is
                 * declared.
                 */
                public PromoContent getPromoContent() {
                    return promoContent;
                }

                public void setPromoContent(PromoContent promoContent) {
                    this.promoContent = promoContent;
                }

                @SerializedName("promoContent")
                private PromoContent promoContent;
                /**
                 * Note the capital C in the key "disCountTips"; the annotation must match the
                 * server's spelling exactly, or the field stays null.
                 */
                @SerializedName("disCountTips")
                private String disCountTips;

                /**
                 * List of Product entries from the "products" key, separate from
                 * supportedProducts; null when absent.
                 */
                @SerializedName("products")
                private List<Product> products;

                public List<Product> getProducts() {
                    return products;
                }

                public void setProducts(List<Product> products) {
                    this.products = products;
                }

                public String getCouponThreshold() {
                    return couponThreshold;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public String getMinPrice() {
                    return minPrice;
                }

                public void setMinPrice(String minPrice) {
                    this.minPrice = minPrice;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Returns isUsed, filled from "isUsed"; isUsed() further down returns the other
                 * field, filled from "used".
                 */
                public boolean isIsUsed() {
                    return isUsed;
                }

                public void setIsUsed(boolean isUsed) {
                    this.isUsed = isUsed;
                }

                /**
                 * Returns isAvailable, filled from "isAvailable"; isAvailable() further down reads
                 * the field filled from "available".
                 */
                public boolean isIsAvailable() {
                    return isAvailable;
                }

                public void setIsAvailable(boolean isAvailable) {
                    this.isAvailable = isAvailable;
                }

                public String getCouponNum() {
                    return couponNum;
                }

                public void setCouponNum(String couponNum) {
                    this.couponNum = couponNum;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public int getMediumScopeId() {
                    return mediumScopeId;
                }

                public void setMediumScopeId(int mediumScopeId) {
                    this.mediumScopeId = mediumScopeId;
                }

                public int getSupportPlatform() {
                    return supportPlatform;
                }

                public void setSupportPlatform(int supportPlatform) {
                    this.supportPlatform = supportPlatform;
                }

                public boolean isHasExceptionProduct() {
                    return hasExceptionProduct;
                }

                public void setHasExceptionProduct(boolean hasExceptionProduct) {
                    this.hasExceptionProduct = hasExceptionProduct;
                }

                public int getUsePlatform() {
                    return usePlatform;
                }

                public void setUsePlatform(int usePlatform) {
                    this.usePlatform = usePlatform;
                }

                public String getOrderIds() {
                    return orderIds;
                }

                public void setOrderIds(String orderIds) {
                    this.orderIds = orderIds;
                }

                public int getUsedForAllOrders() {
                    return usedForAllOrders;
                }

                public void setUsedForAllOrders(int usedForAllOrders) {
                    this.usedForAllOrders = usedForAllOrders;
                }

                public String getIsCrossOrder() {
                    return isCrossOrder;
                }

                public void setIsCrossOrder(String isCrossOrder) {
                    this.isCrossOrder = isCrossOrder;
                }

                /**
                 * Returns the field bound to "available", not "isAvailable"; callers must pick the
                 * getter that matches the server key they need.
                 */
                public boolean isAvailable() {
                    return available;
                }

                public void setAvailable(boolean available) {
                    this.available = available;
                }

                public boolean isUsed() {
                    return used;
                }

                public void setUsed(boolean used) {
                    this.used = used;
                }

                public String getTimeTips() {
                    return timeTips;
                }

                public void setTimeTips(String timeTips) {
                    this.timeTips = timeTips;
                }

                public String getReason() {
                    return reason;
                }

                public void setReason(String reason) {
                    this.reason = reason;
                }

                public boolean isMutexDisable() {
                    return mutexDisable;
                }

                public void setMutexDisable(boolean mutexDisable) {
                    this.mutexDisable = mutexDisable;
                }

                public String getLink() {
                    return link;
                }

                public void setLink(String link) {
                    this.link = link;
                }

                /**
                 * Returns the stored list itself, so adding or removing items through it changes
                 * this coupon; null when the key was absent.
                 */
                public List<SupportedProduct> getSupportedProducts() {
                    return supportedProducts;
                }

                public void setSupportedProducts(List<SupportedProduct> supportedProducts) {
                    this.supportedProducts = supportedProducts;
                }

                public String getDisableSelectToast() {
                    return disableSelectToast;
                }

                public void setDisableSelectToast(String disableSelectToast) {
                    this.disableSelectToast = disableSelectToast;
                }

                /**
                 * Both accessor pairs here are plain field reads and writes; the integer codes
                 * follow the comment on the field.
                 */
                public int getCouponApplyMoneyType() {
                    return couponApplyMoneyType;
                }

                public String getDisCountTips() {
                    return disCountTips;
                }

                public void setCouponApplyMoneyType(int couponApplyMoneyType) {
                    this.couponApplyMoneyType = couponApplyMoneyType;
                }
                public void setDisCountTips(String disCountTips) {
                    this.disCountTips = disCountTips;
                }

                /**
                 * Element of supportedProducts, holding an integer id and an image URL taken as
                 * sent. It is Serializable so it can travel inside a serialized coupon; productId
                 * defaults to 0 and imgUrl to null when missing.
                 */
                public static class SupportedProduct implements Serializable{
                    @SerializedName("productId")
                    private int productId;
                    @SerializedName("imgUrl")
                    private String imgUrl;

                    /**
                     * productId is an int, so as with shopId, an id beyond the int range fails the
                     * Gson parse instead of wrapping.
                     */
                    public int getProductId() {
                        return productId;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public void setProductId(int productId) {
                        this.productId = productId;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }
                }
            }
        }
    }
}
