/*
 * Coupon-center floor data: data holds a DataBean with the activity serial numbers as one string
 * and the coupons in a list. Each CouponsBean mixes display strings and dates with integer flags
 * and counts, plus a product link field for each platform.
 */
package com.dangdang.buy2.shop.model.floor;

import com.dangdang.buy2.shop.model.floor.base.ShopData;

import java.util.List;

/**
 * 页面上的领券中心
 */
public class FansCouponData extends ShopData{
    public String block_name;

    public DataBean data;
    /**
     * DataBean itself extends ShopData, so it carries the base floor fields as well as its own.
     */
    public static class DataBean extends ShopData{

        public String activity_serial_nums;
        /**
         * Not initialised, so coupons stays null until filled; check for null before iterating.
         */
        public List<CouponsBean> coupons;

        public static class CouponsBean {

            public String activitySerialNumber;
            public String activityStartDate;
            public String activityEndDate;
            public String activityDescription;
            public String activityUserLimitDescription;
            /**
             * These int fields read as 0 when the source gives no value, so 0 cannot be told apart
             * from a missing value.
             */
            public int activityExchangeType;
            public int activityValidateGraphCode;
            public int activityEveryoneRecNum;
            public int activityIsNewCust;
            public int activityPointValue;
            public String applyId;
            public String couponStartDate;
            public String couponEndDate;
            public String couponValue;
            public String faceValueUnit;
            public String couponValidDate;
            public String couponDescription;
            public String couponUseScopeDesc;
            public String couponMinUseValue;
            public String couponMinDiscountDescription;
            public String couponUseDesc1;
            public String couponUseDesc2;
            public String couponUseDesc3;
            public int couponType;
            public int couponStatus;
            public int couponApplyMoneyType;
            public String status;
            public String couponProductPcUrl;
            public String couponProductH5Url;
            public String couponProductAppUrl;
            public String couponProductMinaUrl;
            public String viewType;
            /**
             * Separate from the outer FansCouponData block_name; nothing here keeps the two in
             * step.
             */
            public String block_name;
        }
    }
}
