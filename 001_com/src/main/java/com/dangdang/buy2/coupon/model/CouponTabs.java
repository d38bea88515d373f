/*
 * Gson-mapped response holding a list of tabs under "tabArray" and share info under "share". Each
 * CouponTab2 carries a tabId and a title. The getters return the fields directly, so any key
 * absent from the JSON reads as null.
 */
package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponTabs {
    @SerializedName("tabArray")
    private List<CouponTab2> tabArray;

    @SerializedName("share")
    private ShareInfo share;

    public final List<CouponTab2> getTabs() {
        return tabArray;
    }

    public final ShareInfo getShare(){
        return share;
    }

    /**
     * Serializable, so a tab can pass through Java serialization.
     */
    public static class CouponTab2 implements Serializable {

        @SerializedName("tabId")
        private String tabId;

        @SerializedName("title")
        private String title;

        public final String getTabId() {
            return tabId;
        }

        public final String getTitle() {
            return title;
        }
    }
}
