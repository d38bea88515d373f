/*
 * Holds whether the balance payment part is displayed and a mobile phone string, both parsed by
 * Gson; they read false and null when their keys are missing.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class CheckoutBalancePayment {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("isDisplay")
    private boolean isDisplay;
    /**
     * Kept as the raw JSON string; no formatting or masking is applied here.
     */
    @SerializedName("mobilePhone")
    private String mobilePhone ;


    public boolean isIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

}
