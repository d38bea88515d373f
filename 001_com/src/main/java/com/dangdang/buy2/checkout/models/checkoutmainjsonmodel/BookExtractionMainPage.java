/*
 * Holds flags and tip text that Gson parses from the mainPage JSON object of the book extraction
 * code data; each field is set on its own and none is derived from another.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class BookExtractionMainPage {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Gson leaves each boolean false and each string null when its key is absent, so a missing
     * object reads as unavailable, hidden and disabled.
     */
    @SerializedName("available")
    private boolean available;

    @SerializedName("degradation")
    private boolean degradation;

    @SerializedName("tips")
    private String tips;

    @SerializedName("isShow")
    private boolean isShow;

    @SerializedName("isEnable")
    private boolean isEnable;
    /**
     * Kept as the raw string from the JSON; nothing here checks or parses its color format.
     */
    @SerializedName("tipsColor")
    private String tipsColor;

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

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

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getTipsColor() {
        return tipsColor;
    }

    public void setTipsColor(String tipsColor) {
        this.tipsColor = tipsColor;
    }
}
