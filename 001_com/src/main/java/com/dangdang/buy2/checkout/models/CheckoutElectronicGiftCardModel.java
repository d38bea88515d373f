/*
 * Gson fills this model with the gift-card section of a checkout JSON, matching fields by their
 * @SerializedName keys. Every field is private, so callers read it only through the getters. The
 * two nested types each describe one way, named by their type, and each carries a title and an int
 * way code. Gson leaves a field at its Java default when its key is missing: null for objects and
 * strings, false for booleans, 0 for ints.
 */
package com.dangdang.buy2.checkout.models;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class CheckoutElectronicGiftCardModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("isShow")
    private boolean isShow;

    @SerializedName("show")
    private boolean show;

    @SerializedName("tips")
    private String tips;

    @SerializedName("title")
    private String title;

    /**
     * This is null when the JSON has no such key, so callers should check it before use; the same
     * holds for wayPaymetPassword.
     */
    @SerializedName("wayMobileCaptcha")
    private WayMobileCaptcha wayMobileCaptcha;

    @SerializedName("wayPaymetPassword")
    private WayPaymetPassword wayPaymetPassword;

    public String getTitle() {
        return this.title;
    }

    public String getTips() {
        return this.tips;
    }

    /**
     * Returns false when the isShow key is absent.
     */
    public boolean isShow() {
        return this.isShow;
    }

    public WayPaymetPassword getWayPaymetPassword() {
        return this.wayPaymetPassword;
    }

    public WayMobileCaptcha getWayMobileCaptcha() {
        return this.wayMobileCaptcha;
    }

    /**
     * The captcha way: a title, a way code, the tip texts for the first and the repeated request,
     * and the captchaedMobile string.
     */
    public static class WayMobileCaptcha {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("captchaedMobile")
        private String captchaedMobile;

        @SerializedName("getCaptchaAgainTips")
        private String getCaptchaAgainTips;

        @SerializedName("getCaptchaTips")
        private String getCaptchaTips;

        @SerializedName("title")
        private String title;

        @SerializedName("way")
        private int way;

        public String getTitle() {
            return this.title;
        }

        /**
         * Returns 0 when the way key is missing.
         */
        public int getWay() {
            return this.way;
        }

        public String getGetCaptchaTips() {
            return this.getCaptchaTips;
        }

        public String getGetCaptchaAgainTips() {
            return this.getCaptchaAgainTips;
        }

        public String getCaptchaedMobile() {
            return this.captchaedMobile;
        }
    }

    /**
     * The password way: a checked flag, a popup entity, a title and a way code.
     */
    public static class WayPaymetPassword {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("checked")
        private boolean checked;

        @SerializedName("popup")
        private CheckoutBaseModel.PopupEntity popup;

        @SerializedName("title")
        private String title;

        @SerializedName("way")
        private int way;

        public CheckoutBaseModel.PopupEntity getPopup() {
            return this.popup;
        }

        public String getTitle() {
            return this.title;
        }

        public int getWay() {
            return this.way;
        }

        /**
         * Returns false if checked is absent from the JSON.
         */
        public boolean isChecked() {
            return this.checked;
        }
    }
}
