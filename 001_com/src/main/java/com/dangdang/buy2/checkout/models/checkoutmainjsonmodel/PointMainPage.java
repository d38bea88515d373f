/*
 * Carries the points block of a checkout response as Gson-bound data. It holds an amount string,
 * two tip texts, a switch flag and three state flags, plus a list of styled highlight entries. It
 * also holds an optional popup with a type, title, body and buttons; each button has a link key, a
 * label and integer style and action codes. Gson writes the fields straight from the keys in
 * @SerializedName, and nothing here derives or checks values.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PointMainPage {
    /**
     * Static, so Gson skips it by default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("highlight")
    private List<HighlightEntity> highlight;
    @SerializedName("popup")
    private PopupEntity popup;
    @SerializedName("amt")
    private String amt;
    @SerializedName("pointBuyTips")
    private String pointBuyTips;
    /**
     * Defaults to false when the key is absent, as do the three flags below.
     */
    @SerializedName("switchStatus")
    private boolean switchStatus;
    @SerializedName("tips")
    private String tips;

    /**
     * These field names carry the "is" prefix themselves, which is why the accessors read
     * isIsUsed, isIsShow and isIsEnable. Only the keys "isUsed", "isShow" and "isEnable" matter
     * for parsing.
     */
    @SerializedName("isUsed")
    private boolean isUsed;
    @SerializedName("isShow")
    private boolean isShow;
    @SerializedName("isEnable")
    private boolean isEnable;

    public List<HighlightEntity> getHighlight() {
        return highlight;
    }

    public void setHighlight(List<HighlightEntity> highlight) {
        this.highlight = highlight;
    }

    public PopupEntity getPopup() {
        return popup;
    }

    public void setPopup(PopupEntity popup) {
        this.popup = popup;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getPointBuyTips() {
        return pointBuyTips;
    }

    public void setPointBuyTips(String pointBuyTips) {
        this.pointBuyTips = pointBuyTips;
    }

    public boolean isSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(boolean switchStatus) {
        this.switchStatus = switchStatus;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isIsUsed() {
        return isUsed;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    /**
     * Same fields as PackageInfoEntity's HighlightsEntity plus a bold flag. The two types are
     * unrelated, so a change to one does not reach the other.
     */
    public static class HighlightEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("idx")
        private int idx;
        @SerializedName("len")
        private int len;
        @SerializedName("bold")
        private boolean bold;
        @SerializedName("color")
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

    /**
     * Left null when the "popup" key is absent, so callers must check before reading its type or
     * buttons.
     */
    public static class PopupEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("type")
        private int type;
        @SerializedName("title")
        private String title;
        @SerializedName("content")
        private String content;
        @SerializedName("buttons")
        private List<ButtonsEntity> buttons;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<ButtonsEntity> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonsEntity> buttons) {
            this.buttons = buttons;
        }

        /**
         * styleType and actionType are ints here, whereas SpuLimitBuysEntity.BtnInfoEntity keeps
         * actionType as a String. Values cannot pass between the two without conversion.
         */
        public static class ButtonsEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            @SerializedName("linkKey")
            private String linkKey;

            @SerializedName("text")
            private String text;
            @SerializedName("styleType")
            private int styleType;
            @SerializedName("actionType")
            private int actionType;

            public String getLinkKey() {
                return linkKey;
            }

            public void setLinkKey(String linkKey) {
                this.linkKey = linkKey;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getStyleType() {
                return styleType;
            }

            public void setStyleType(int styleType) {
                this.styleType = styleType;
            }

            public int getActionType() {
                return actionType;
            }

            public void setActionType(int actionType) {
                this.actionType = actionType;
            }
        }
    }
}
