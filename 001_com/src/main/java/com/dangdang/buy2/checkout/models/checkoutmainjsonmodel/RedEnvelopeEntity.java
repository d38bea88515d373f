/*
 * Gson-bound model of the red-envelope section of checkout, split into a main page and a sub page.
 * MainPageEntity carries whether the entry is shown and enabled, plus a tip and its colour;
 * SubPageEntity holds a RedEnvelopeInfoEntity summary, a list of RedEnvelopeDetailEntity sections
 * and rule text. The three classes are nested static so Gson can build them directly, and each
 * field is filled only from the JSON key in its annotation. Missing objects or lists stay null,
 * and missing booleans stay false.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RedEnvelopeEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("mainPage") private MainPageEntity mainPage;
    @SerializedName("subPage") private SubPageEntity subPage;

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

    public static class MainPageEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Both flags default to false when absent, so a response without them yields a hidden,
         * disabled entry.
         */
        @SerializedName("isShow") private boolean isShow;
        @SerializedName("isEnable") private boolean isEnable;
        @SerializedName("tips") private String tips;
        /**
         * The colour is kept as text exactly as sent; nothing here parses it.
         */
        @SerializedName("tipsColor") private String tipsColor;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public boolean isShow() {
            return isShow;
        }

        /**
         * The setter is named without the is prefix to match the isShow getter, and it writes the
         * field directly.
         */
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

    public static class SubPageEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("redPacketInfo") private RedEnvelopeInfoEntity redEnvelopeInfo;
        /**
         * The JSON key redPacketDetail maps to a list of detail sections; null if missing.
         */
        @SerializedName("redPacketDetail") private List<RedEnvelopeDetailEntity> redEnvelopeDetail;
        @SerializedName("ruleTips") private String ruleTips;

        public String getRuleTips() {
            return ruleTips;
        }

        public void setRuleTips(String ruleTips) {
            this.ruleTips = ruleTips;
        }

        public RedEnvelopeInfoEntity getRedEnvelopeInfo() {
            return redEnvelopeInfo;
        }

        public void setRedEnvelopeInfo(RedEnvelopeInfoEntity redEnvelopeInfo) {
            this.redEnvelopeInfo = redEnvelopeInfo;
        }

        public List<RedEnvelopeDetailEntity> getRedEnvelopeDetail() {
            return redEnvelopeDetail;
        }

        public void setRedEnvelopeDetail(List<RedEnvelopeDetailEntity> redEnvelopeDetail) {
            this.redEnvelopeDetail = redEnvelopeDetail;
        }
    }

    /**
     * Summary line for the sub page: info text with highlight entries, plus the state of a check
     * box.
     */
    public static class RedEnvelopeInfoEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("info") private String info;
        @SerializedName("highLight") private List<HighLightInfoEntity> highLightInfo;
        /**
         * isShowCheck decides whether a check box appears and isCheck holds its state; they come
         * from separate keys and nothing here links them.
         */
        @SerializedName("isShowCheck") private boolean isShowCheck;
        @SerializedName("isCheck") private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public List<HighLightInfoEntity> getHighLightInfo() {
            return highLightInfo;
        }

        public void setHighLightInfo(List<HighLightInfoEntity> highLightInfo) {
            this.highLightInfo = highLightInfo;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public boolean isShowCheck() {
            return isShowCheck;
        }

        public void setShowCheck(boolean showCheck) {
            isShowCheck = showCheck;
        }
    }
}
