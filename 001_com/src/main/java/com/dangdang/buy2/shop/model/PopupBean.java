/*
 * Serializable data for a shop popup. It holds a type string, texts for before and after
 * collecting, a collected flag, and nested bell, reward and coupon-list entries. Every class here
 * is a plain public-field holder with no logic. Which nested parts are filled depends on the data
 * that populates them, and unset fields stay null or zero.
 */
package com.dangdang.buy2.shop.model;

import java.io.Serializable;
import java.util.List;

public class PopupBean implements Serializable {
    public String after_collect_txt;
    public String before_collect_txt;
    public BellBean bell;
    public List<CouponsBean> coupons;
    /**
     * Kept as an int rather than a boolean, so readers decide which values count as collected.
     */
    public int is_collected;
    public RewardBean reward;
    public String type;

    /**
     * Bell entry: activity name, ids, a per-bell count, a memo and a start and end date, all held
     * as strings.
     */
    public static class BellBean implements Serializable {
        public String act_name;
        public String apply_id;
        public String bell_each_num;
        public String dd_shop_id;
        public String end_date;
        public String memo;
        public String start_date;
    }

    /**
     * Reward entry for one coupon: face value and unit, minimum price, int type and platform
     * codes, per-platform product links and an optional promo code.
     */
    public static class RewardBean implements Serializable {
        public String actionName;
        public String activitySerialNumber;
        public String applyId;
        public int bindNum;
        public String costTypeName;
        public int couponApplyMoneyType;
        public String couponMinDiscountDescription;
        public String couponName;
        public int couponType;
        public String creationDate;
        public String custId;
        public String departmentName;
        public String discountLimit;
        public String endDate;
        public String faceValue;
        public String faceValueUnit;
        public int isPromoCode;
        public String mediumScopeId;
        public String mediumScopeIdDesc;
        public String memo;
        public String minPrice;
        public String minaProductUrl;
        public String money;
        public int num;
        public String productAppUrl;
        public String productH5Url;
        public String productPcUrl;
        public String promoCode;
        public int sendType;
        public String startDate;
        public int supportPlatform;
        public int usePlatform;
    }

    /**
     * One coupon in the list, with value, minimum use value, validity dates and per-platform
     * product links, dates and amounts kept as strings.
     */
    public static class CouponsBean implements Serializable {
        public int activityEveryoneRecNum;
        public String activitySerialNumber;
        public String applyId;
        public int couponApplyMoneyType;
        public String couponDescription;
        public String couponEndDate;
        public String couponMinDiscountDescription;
        public String couponMinUseValue;
        public String couponProductAppUrl;
        public String couponProductH5Url;
        public String couponProductPcUrl;
        public String couponStartDate;
        public int couponType;
        public String couponUseScopeDesc;
        public String couponValidDate;
        public String couponValue;
        public String faceValueUnit;
    }
}
