/*
 * Holds the main page of the golden-bell section as a Gson model. It carries a degradation flag,
 * tips and an amount string, availability, switch, show, enable and used flags, highlight entries,
 * a not-supported hint and a popup. The highlight list reuses PointMainPage.HighlightEntity and
 * the popup reuses CheckoutBaseModel.PopupEntity, so their JSON shapes follow those classes.
 * Values are only stored and returned, with no checks between flags.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.dangdang.buy2.checkout.models.CheckoutBaseModel;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GoldenBellMainPage {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("degradation")
    private boolean degradation;
    @SerializedName("tips")
    private String tips;
    /**
     * amt stays a string as sent; no parsing or rounding happens here.
     */
    @SerializedName("amt")
    private String amt;
    @SerializedName("available")
    private boolean available;
    @SerializedName("switchStatus")
    private boolean switchStatus;//金铃铛开关状态
    /**
     * The accessors are named isShow/setShow, isEnable/setEnable and isUsed/setUsed while the
     * fields keep the is prefix; Gson reads and writes the fields by their SerializedName keys, so
     * renaming accessors does not change parsing.
     */
    @SerializedName("isShow")
    private boolean isShow;//入口是否展示
    @SerializedName("isEnable")
    private boolean isEnable;//入口是否可点
    @SerializedName("isUsed")
    private boolean isUsed;//是否使用金铃铛
    /**
     * Null when the key is absent; only an empty JSON array gives an empty list.
     */
    @SerializedName("highlight")
    private List<PointMainPage.HighlightEntity> highlight;//顶部高亮文字提示
    @SerializedName("notSupportedHint")
    private String notSupportedHint;//失败原因
    @SerializedName("popup")
    private CheckoutBaseModel.PopupEntity popup;

    public boolean isDegradation() {
        return degradation;
    }

    public String getTips() {
        return tips;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getAmt() {
        return amt;
    }

    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public List<PointMainPage.HighlightEntity> getHighlight() {
        return highlight;
    }

    public String getNotSupportedHint() {
        return notSupportedHint;
    }

    public void setDegradation(boolean degradation) {
        this.degradation = degradation;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public void setHighlight(List<PointMainPage.HighlightEntity> highlight) {
        this.highlight = highlight;
    }

    public void setNotSupportedHint(String notSupportedHint) {
        this.notSupportedHint = notSupportedHint;
    }

    public CheckoutBaseModel.PopupEntity getPopup() {
        return popup;
    }

    public void setPopup(CheckoutBaseModel.PopupEntity popup) {
        this.popup = popup;
    }
}
