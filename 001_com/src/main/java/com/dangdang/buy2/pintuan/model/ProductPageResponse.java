/*
 * Gson model for one page of products, with a show title and paging info. This is the type
 * GroupListPresenter keeps as pageData and ResponseCallback merges. On a load-more, the callback
 * appends the new page's products to the list held from the first page and copies in the new
 * paging info. That append lasts only because getProducts stores the list it lazily creates.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ProductPageResponse {

    public static ChangeQuickRedirect quickRedirect;
    @SerializedName("productArray")
    private List<PageProduct> products;

    @SerializedName("pageInfo")
    private PagingInfo pageInfo;

    public final PagingInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * ResponseCallback calls this on load-more so the held page carries the latest page number and
     * total.
     */
    public final void setPageInfo(PagingInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    @SerializedName("showTitle")
    private String showTitle;

    public final String getShowTitle() {
        return showTitle;
    }

    public final List<ProductPageResponse.PageProduct> getProducts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17660, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Stored, not just returned, so addAll on the result changes this response.
        if (products == null) {
            products = new ArrayList<>();
        }
        return products;
    }

    public static class PageProduct {
        @SerializedName("productTitle")
        private String title;

        /**
         * 原价
         */
        @SerializedName("originalPrice")
        private String originalPrice;

        /**
         * 现价
         */
        @SerializedName("price")
        private String price;

        @SerializedName("linkUrl")
        private String linkUrl;

        @SerializedName("actionFlag")
        private String actionFlag;


        /**
         * Tags come from proTagArray here, while ListResponse reads a similar list from
         * productTags.
         */
        @SerializedName("proTagArray")
        private List<PageProductTag> tags;

        @SerializedName("outOfStock")
        private String outOfStock;

        @SerializedName("productIconUrl")
        private String iconUrl;

        public final String getActionFlag() {
            return actionFlag;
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

        public final String getLinkUrl() {
            return linkUrl;
        }

        public final String getTitle() {
            return title;
        }

        public final String getOutOfStock() {
            return outOfStock;
        }

        public final List<PageProductTag> getTags() {
            return tags;
        }

        public static final class PageProductTag {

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
    }

    /**
     * page and total are strings. GroupListPresenter parses page and adds one to request the next
     * page, and ResponseCallback compares the product count with the parsed total.
     */
    public static final class PagingInfo {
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
