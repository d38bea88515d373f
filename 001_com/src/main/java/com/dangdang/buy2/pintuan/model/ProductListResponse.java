/*
 * Gson model for a paged product list: paging info, products and sort tabs. Each ProductDetail can
 * carry its own floor type and a nested list of sub-items with a link, an icon and prices.
 * PageInfo2 keeps total and page as strings, so callers must parse them. The getters return parsed
 * values unchanged, so any list may be null.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ProductListResponse {

    @SerializedName("pageInfo")
    private PageInfo2 pageInfo;
    @SerializedName("productArray")
    private List<ProductDetail> products;
    /**
     * Read from sortTabData; FloorListResponse.FloorItem has a setter that accepts this same list
     * type.
     */
    @SerializedName("sortTabData")
    private List<PintuanFilter> sortTabs;

    public final PageInfo2 getPageInfo() {
        return pageInfo;
    }

    public final List<ProductDetail> getProducts() {
        return products;
    }

    public final List<PintuanFilter> getSortTabs() {
        return sortTabs;
    }

    public static final class ProductDetail {

        /**
         * A string, as in FloorListResponse.FloorItem where getFloorTypeInt parses it; this class
         * offers no parsing.
         */
        @SerializedName("floorType")
        private String floorType;
        @SerializedName("groupAlreadyDone")
        private String groupAlreadyDone;
        @SerializedName("groupTag")
        private String groupTag;
        @SerializedName("showTitle")
        private String showTitle;
        @SerializedName("price")
        private String price;
        @SerializedName("originalPrice")
        private String originalPrice;
        /**
         * Flags such as actionFlag, outOfStock and groupAlreadyDone are kept as raw strings and
         * are neither parsed nor validated here.
         */
        @SerializedName("actionFlag")
        private String actionFlag;
        @SerializedName("outOfStock")
        private String outOfStock;
        /**
         * The nested productArray key inside each product, separate from the top-level
         * productArray that fills products.
         */
        @SerializedName("productArray")
        private List<ProductSubItem> subItems;
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("productIconUrl")
        private String iconUrl;
        @SerializedName("productTitle")
        private String productTitle;

        public final String getActionFlag() {
            return actionFlag;
        }

        public final String getLinkUrl() {
            return linkUrl;
        }

        public final String getFloorType() {
            return floorType;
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

        public final String getGroupTag() {
            return groupTag;
        }

        public final String getGroupAlreadyDone() {
            return groupAlreadyDone;
        }

        public final String getShowTitle() {
            return showTitle;
        }

        public final List<ProductSubItem> getSubItems() {
            return subItems;
        }

        /**
         * Holds only a link, an icon and the two prices, with no title or stock flag.
         */
        public static final class ProductSubItem {
            @SerializedName("linkUrl")
            private String linkUrl;
            @SerializedName("productIconUrl")
            private String iconUrl;
            @SerializedName("price")
            private String price;
            @SerializedName("originalPrice")
            private String originalPrice;

            public final String getLinkUrl() {
                return linkUrl;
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
        }
    }

    /**
     * Both values are strings. FloorListResponse stores this type through setPageInfo, and callers
     * must parse page and total before doing arithmetic with them.
     */
    public static final class PageInfo2 {
        @SerializedName("total")
        private String total;
        @SerializedName("page")
        private String page;

        public final String getTotal() {
            return total;
        }

        public final String getPage() {
            return page;
        }
    }
}
