/*
 * Models the cash balance section of the checkout JSON, parsed by Gson. The outer object only
 * wraps a mainPage entry. That entry carries the amount, usage text, the show, enable and used
 * flags, tip text, and a list of highlight ranges that mark styled parts of a string. The outer
 * mainPage has no setter, so only deserialization fills it, and it is null when the key is absent.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CashBalanceEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("mainPage")
    private MainPageEntity mainPage;

    public MainPageEntity getMainPage() {
        return mainPage;
    }

    public static class MainPageEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The amount is stored as the JSON string, with no numeric parsing.
         */
        @SerializedName("amt")
        private String amt;
        @SerializedName("desc")
        //使用说明
        private String desc;
        /**
         * Null when the key is absent, otherwise an ArrayList built by Gson; each entry styles one
         * range.
         */
        @SerializedName("highlight")
        private List<HighlightEntity> highlight;
        /**
         * Two accessor pairs below, isX/setX and getIsX/setIsX, read and write these same two
         * fields, so a value set through either pair is seen by both.
         */
        @SerializedName("isEnable")
        private boolean isEnable;
        @SerializedName("isShow")
        private boolean isShow;
        @SerializedName("isUsed")
        private boolean isUsed;
        @SerializedName("tips")
        private String tips;
        @SerializedName("degradation")
        private boolean degradation;

        public List<HighlightEntity> getHighlight() {
            return highlight;
        }

        public void setHighlight(List<HighlightEntity> highlight) {
            this.highlight = highlight;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public boolean isUsed() {
            return isUsed;
        }

        public void setUsed(boolean used) {
            isUsed = used;
        }

        public boolean isDegradation() {
            return degradation;
        }

        public void setDegradation(boolean degradation) {
            this.degradation = degradation;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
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

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }


        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public boolean getIsShow() {
            return isShow;
        }

        public boolean getIsEnable() {
            return isEnable;
        }
    }

    /**
     * A range with idx 3 and len 2 covers characters 3 and 4. Neither value is checked against any
     * text here, so a consumer must keep idx + len within the length of the string.
     */
    public static class HighlightEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("idx")
        //变色开始位置
        private int idx;
        @SerializedName("len")
        //变色长度
        private int len;
        @SerializedName("bold")
        //加粗
        private boolean bold;
        /**
         * Gson leaves bold false and color null when their keys are missing; the color string is
         * kept without parsing.
         */
        @SerializedName("color")
        //16进制颜色
        private String color;

        public int getIdx() {
            return idx;
        }

        public void setIdx(int idx) {
            this.idx = idx;
        }

        public int getLen() {
            return len;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public boolean isBold() {
            return bold;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
