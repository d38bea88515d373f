/*
 * Holds the prepayment response read by Gson: the prepay number, the amount as text, an expiry
 * time as a long, a flag for a timeout pop-up window, a coupon-return tip and the list of offered
 * pay types. Each PayTypeConfig describes one pay type with its name, code, bank logo,
 * recommendation text, checked flag and a list of PayActivity entries, and each PayActivity
 * carries one activity text. Only orderPayExpireTime has a setter, so it is the one field callers
 * can change after parsing.
 */
package com.dangdang.buy2.paycenter.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 预支付返回类
 *
 */

public final class PrePayResult {
    /**
     * A missing key leaves this list null rather than empty, so code that iterates it must check
     * for null first.
     */
    @SerializedName("payTypeConfigDtoList")
    private List<PayTypeConfig> payTypeConfigs;

    @SerializedName("prePayNo")
    private String prePayNo;

    @SerializedName("amount")
    private String amount;

    @SerializedName("orderPayExpireTime")
    private long orderPayExpireTime;

    @SerializedName("timeOutPopWindow")
    private boolean timeOutPopWindow;

    @SerializedName("returnCouponTip")
    private String returnCouponTip;

    public static class PayTypeConfig {
        @SerializedName("payName")
        private String payName;
        @SerializedName("payType")
        private String payType;
        @SerializedName("bankLogo")
        private String bankLogo;
        @SerializedName("recommend")
        private String recommend;
        @SerializedName("checked")
        private boolean checked;
        @SerializedName("payTypeActivityDtoList")
        private List<PayActivity> payTypeActivities;

        public final String getPayType() {
            return payType;
        }

        public final String getPayName() {
            return payName;
        }

        public final String getBankLogo() {
            return bankLogo;
        }

        public final String getRecommend() {
            return recommend;
        }

        public final boolean isChecked() {
            return checked;
        }

        public final List<PayActivity> getPayTypeActivities() {
            return payTypeActivities;
        }

    }

    public static final class PayActivity {
        @SerializedName("activityInfo")
        private String activityInfo;

        public final String getActivityInfo() {
            return activityInfo;
        }
    }

    public final String getReturnCouponTip(){
        return returnCouponTip;
    }

    /**
     * Overwrites the parsed expiry time; getOrderPayExpireTime then returns the new value.
     */
    public final void setOrderPayExpireTime(final long value) {
        this.orderPayExpireTime = value;
    }

    public final  boolean isTimeOutPopWindow() {
        return timeOutPopWindow;
    }

    public final String getPrePayNo() {
        return prePayNo;
    }

    public final String getAmount() {
        return amount;
    }

    public final long getOrderPayExpireTime() {
        return orderPayExpireTime;
    }

    public final List<PayTypeConfig> getPayTypeConfigs() {
        return payTypeConfigs;
    }

}
