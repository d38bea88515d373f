/*
 * Gson model for a product list page: a page count, a rule string, banner entries, and products
 * with tags. getFirstBanner returns the head of the banner list or null. getProducts lazily
 * creates an empty list so callers can iterate over it or add to it without null checks. The other
 * getters return the parsed values unchanged.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ListResponse {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * The count sits under the pagecount key inside pageInfo; the field is null when pageInfo is
     * absent.
     */
    @SerializedName("pageInfo")
    private PageCount pageInfo;

    @SerializedName("rule")
    private String rule;

    public final ListResponse.PageCount getPageInfo() {
        return pageInfo;
    }

    public final BannerItem getFirstBanner() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17658, new Class[0], BannerItem.class);
        if (result.isSupported) {
            return (BannerItem) result.result;
        }
        // Both a null list and an empty list yield null, so callers need only one null check to
        // detect that there is no banner.
        if (banners != null && !banners.isEmpty()) {
            return banners.get(0);
        }
        return null;
    }

    /**
     * Filled from banner_info; only the first entry is reachable through a getter.
     */
    @SerializedName("banner_info")
    private ArrayList<BannerItem> banners;

    @SerializedName("productArray")
    private ArrayList<ListProduct> products;


    /**
     * The JSON key url fills linkUrl and img fills imageUrl, so the wire names differ from the
     * Java names.
     */
    public static class BannerItem {
        @SerializedName("url")
        private String linkUrl;
        @SerializedName("img")
        private String imageUrl;

        public final String getImageUrl() {
            return imageUrl;
        }

        public final String getLinkUrl() {
            return linkUrl;
        }
    }

    public static final class PageCount {
        @SerializedName("pagecount")
        private int pageCount;

        public final int getPageCount() {
            return pageCount;
        }
    }

    public final String getRule() {
        return rule;
    }

    public final ArrayList<ListResponse.ListProduct> getProducts() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 17659, new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        // The created list is stored, not just returned, so items added to the returned list stay
        // on this response.
        if (products == null) {
            products = new ArrayList<>();
        }
        return products;
    }

    public static final class ListProduct {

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

        /**
         * Null when productTags is absent; unlike products, no empty list is substituted.
         */
        @SerializedName("productTags")
        private List<ListProductTag> tags;

        @SerializedName("outOfStock")
        private String outOfStock;

        @SerializedName("productIconUrl")
        private String iconUrl;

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

        public final List<ListProductTag> getTags() {
            return tags;
        }

        /**
         * Holds the tag type and name as parsed strings; their values are not checked here.
         */
        public static final class ListProductTag {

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
}
