/*
 * Describes the two buttons of a product page's bottom bar plus a bar type string. Each button is
 * a ButtonInfo holding titles, a link, an action type and an id. The constructor gives the left
 * button id "1" and the right id "2"; buttons passed to the setters replace these and bring their
 * own ids.
 */
package com.dangdang.buy2.magicproduct.model;

import com.meituan.robust.ChangeQuickRedirect;

public class ProductBottomModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bar type as a raw string; it is null until setBarType is called.
     */
    private String barType;//底部按钮类型

    private ButtonInfo leftBtnInfo = new ButtonInfo();
    private ButtonInfo rightBtnInfo;

    public ProductBottomModel() {
        leftBtnInfo.setBtnId("1");
        rightBtnInfo = new ButtonInfo();
        rightBtnInfo.setBtnId("2");
    }

    public String getBarType() {
        return barType;
    }

    public void setBarType(String barType) {
        this.barType = barType;
    }

    public ButtonInfo getLeftBtnInfo() {
        return leftBtnInfo;
    }

    public void setLeftBtnInfo(ButtonInfo leftBtnInfo) {
        this.leftBtnInfo = leftBtnInfo;
    }

    public ButtonInfo getRightBtnInfo() {
        return rightBtnInfo;
    }

    public void setRightBtnInfo(ButtonInfo rightBtnInfo) {
        this.rightBtnInfo = rightBtnInfo;
    }

    /**
     * Button data with default action CANT_CLICK. The colour constants and the action constants
     * reuse the same strings "0" to "2", so a value alone does not show which set it belongs to.
     */
    public static class ButtonInfo {
        public static final String GREY = "0";
        public static final String YELLOW = "1";
        public static final String RED = "2";

        public static final String CANT_CLICK = "0";//不可点击
        public static final String PAGE_LINK = "1";//页面跳转
        public static final String DO_BUY = "2";//去购买
        public static final String DO_SHARE = "3";//去分享
        static public ChangeQuickRedirect changeQuickRedirect;

        private String mainTitle;
        private String subTitle;
        private String linkUrl;
        /**
         * A button is not clickable until setActionType is called with another value.
         */
        private String actionType = CANT_CLICK;
        /**
         * Identifies left or right; set by ProductBottomModel's constructor for its default
         * buttons.
         */
        private String btnId;//按钮类型

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public String getBtnId() {
            return btnId;
        }

        public void setBtnId(String btnId) {
            this.btnId = btnId;
        }
    }
}
