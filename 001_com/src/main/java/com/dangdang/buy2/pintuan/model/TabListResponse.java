/*
 * Gson model for a tab page: paging info, a tab list, and products with tags. The selected flag in
 * TabInfo has no SerializedName, so Gson fills it only if the JSON has a selected key and
 * otherwise it starts false. select can only set the flag; nothing here clears it. Unlike some
 * sibling models, the lists here are returned as parsed, with no empty-list substitution.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabListResponse {

    @SerializedName("pageInfo")
    private TabPagingInfo pageInfo;

    public final void setPageInfo(TabPagingInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public final TabPagingInfo getPageInfo() {
        return pageInfo;
    }

    public static final class TabPagingInfo {

        /**
         * Both are strings, as in the other paging types; callers parse them.
         */
        @SerializedName("page")
        private String page;
        @SerializedName("total")
        private String total;

        public final String getPage() {
            return page;
        }

        public final String getTotal() {
            return total;
        }
    }

    public static class TabInfo {

        @SerializedName("tabId")
        private String id;

        @SerializedName("tabTitle")
        private String title;

        private boolean selected = false;

        public final boolean isSelected() {
            return selected;
        }

        /**
         * One-way: this class has no way to clear the flag, so an earlier selection cannot be
         * undone through it.
         */
        public final void select() {
            selected = true;
        }

        public final String getTitle() {
            return title;
        }

        public final String getId() {
            return id;
        }
    }

    /**
     * Read from tabsArray, while TabsResponse reads its tabs from tabArray.
     */
    @SerializedName("tabsArray")
    private List<TabInfo> tabs;

    public final List<TabInfo> getTabs() {
        return tabs;
    }

    public static class TabProduct {

        @SerializedName("productIconUrl")
        private String iconUrl;
        @SerializedName("price")
        private String price;
        @SerializedName("originalPrice")
        private String originalPrice;
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("productTitle")
        private String productTitle;
        @SerializedName("outOfStock")
        private String outOfStock;
        @SerializedName("actionFlag")
        private String actionFlag;
        /**
         * Read from proTagArray, as in ProductPageResponse; null when absent.
         */
        @SerializedName("proTagArray")
        private List<TabProductTag> proTags;

        public static final class TabProductTag {
            @SerializedName("type")
            private String type;
            @SerializedName("name")
            private String name;

            public final String getType() {
                return type;
            }

            public final String getName() {
                return name;
            }
        }

        public final String getActionFlag() {
            return actionFlag;
        }

        public final String getProductTitle() {
            return productTitle;
        }

        public final String getIconUrl() {
            return iconUrl;
        }

        public final String getPrice() {
            return price;
        }

        public final String getOriginalPrice() {
            return originalPrice;
        }

        public final String getOutOfStock() {
            return outOfStock;
        }

        public final String getLinkUrl() {
            return linkUrl;
        }

        public final List<TabProductTag> getProTags() {
            return proTags;
        }
    }

    /**
     * Null when productArray is absent; ProductPageResponse substitutes an empty list in that
     * case, but this class does not.
     */
    @SerializedName("productArray")
    private List<TabProduct> products;

    public final List<TabProduct> getProducts() {
        return products;
    }
}
