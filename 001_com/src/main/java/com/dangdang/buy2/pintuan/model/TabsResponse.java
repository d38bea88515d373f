/*
 * Gson model for a tab bar: the tab list from tabArray and a link string from linkUrlOfMyGroup.
 * TabEntry implements Serializable, so single entries can travel in a Bundle or Intent extra;
 * TabsResponse itself does not.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class TabsResponse {

    @SerializedName("tabArray")
    private List<TabEntry> tabs;

    public static class TabEntry implements Serializable {

        @SerializedName("tabTitle")
        private String title;

        @SerializedName("tabId")
        private String id;

        public final String getId() {
            return id;
        }

        public final String getTitle() {
            return title;
        }

    }

    public final List<TabEntry> getTabs() {
        return tabs;
    }

    @SerializedName("linkUrlOfMyGroup")
    private String myGroupLink;

    public final String getMyGroupLink() {
        return myGroupLink;
    }
}
