/*
 * Holds the main-page part of the gift-package section as a Gson model: a degradation flag, a tip
 * string and an availability flag, read from keys of the same names; missing boolean keys leave
 * false and a missing tips key leaves null.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class GiftCardMainPage {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("degradation")
    private boolean degradation;
    @SerializedName("tips")
    private String tips;
    @SerializedName("available")
    private boolean available;

    public boolean isDegradation() {
        return degradation;
    }

    public void setDegradation(boolean degradation) {
        this.degradation = degradation;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}
