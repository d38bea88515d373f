/*
 * Plain Gson data holder for one activity entry of a page result. Each field is bound by its
 * @SerializedName key, so the JSON key decides what fills it, as with show_products feeding
 * showProducts.
 */
package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityItem {
    @SerializedName("activitySerialNum")
    public String activitySerialNum;           //活动序列号
    @SerializedName("activityDescription")
    public String activityDescription;         //活动描述
    @SerializedName("activityEveryoneRecNum")
    public int activityEveryoneRecNum;          //活动人人领取上限
    @SerializedName("couponApplyId")
    public String couponApplyId;
    @SerializedName("couponValue")
    public String couponValue;
    @SerializedName("couponMinUseValue")
    public String couponMinUseValue;
    @SerializedName("couponUseScope")
    public String couponUseScope;
    @SerializedName("couponAppUrl")
    public String couponAppUrl;
    @SerializedName("couponApplyMoneyType")
    public String couponApplyMoneyType;
    @SerializedName("viewType")
    public String viewType;
    @SerializedName("banner")
    public List<BannerItem> banner;             //banner列表
    /**
     * Filled from the show_products key; a response without that key leaves this list null rather
     * than empty.
     */
    @SerializedName("show_products")
    public List<CouponParams> showProducts;     //商品的数据
    /**
     * Gson leaves primitive fields such as this one and activityEveryoneRecNum at 0 when their key
     * is absent.
     */
    @SerializedName("timeDiff")
    public long timeDiff;
    @SerializedName("percent")
    public String percent;
    @SerializedName("combinationType")
    public String combinationType;
    @SerializedName("defineAppUrl")
    public String defineAppUrl;                  //跳转落地页
}
