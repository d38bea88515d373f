/*
 * Gson-mapped holder for a share payload and a list of tabs, read from the JSON keys "share" and
 * "tabArray". The getters return the fields as they are, which is null when a key is absent.
 */
package com.dangdang.buy2.coupon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareTabs {
    @SerializedName("share")
    private ShareInfo share;
    @SerializedName("tabArray")
    private List<TabItem> tabs;

    public final List<TabItem> getTabs() {
        return this.tabs;
    }

    public final ShareInfo getShare() {
        return this.share;
    }

    /**
     * One tab's id and title, mapped from "tabId" and "title".
     */
    public static class TabItem implements Serializable {
        @SerializedName("tabId")
        private String tabId;
        @SerializedName("title")
        private String title;

        public final String getTabId() {
            return this.tabId;
        }

        public final String getTitle() {
            return this.title;
        }
    }
}
