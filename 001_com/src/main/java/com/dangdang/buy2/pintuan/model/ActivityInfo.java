/*
 * Holds one activity response as Gson maps it from the JSON keys named in @SerializedName: a page
 * count, a list of banners, rule text and a list of products, each product with optional tags.
 * There are no setters, so every value comes from deserialization and is read through getters.
 * getFirstBanner may return null, while getProductArray never does because it creates and stores
 * an empty list when needed. The static changeQuickRedirect lets PatchProxy take over those two
 * methods at runtime.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动数据.
 *
 */
public class ActivityInfo {

    /**
     * 页码数据
     */
    @SerializedName("pageInfo")
    private PageInfo pageInfo;

    /**
     * 横幅数据
     */
    @SerializedName("banner_info")
    private ArrayList<BannerItem> bannerInfo;

    /**
     * 规则详情
     */
    @SerializedName("rule")
    private String rule;

    /**
     * 活动商品数据
     */
    @SerializedName("productArray")
    private ArrayList<ProductItem> productArray;

    /**
     * 页码数据
     */
    public static final class PageInfo {

        /**
         * 总页数
         */
        @SerializedName("pagecount")
        private int pageCount;

        public final int getPageCount() {
            return pageCount;
        }
    }

    /**
     * One banner entry; img and url are kept exactly as the JSON strings arrived and may be null
     * when a key is absent.
     */
    public static class BannerItem {
        @SerializedName("url")
        private String url;
        @SerializedName("img")
        private String img;

        public final String getImg() {
            return img;
        }

        public final String getUrl() {
            return url;
        }
    }

    public final PageInfo getPageInfo() {
        return pageInfo;
    }

    public final BannerItem getFirstBanner() {
        // PatchProxy is consulted first; when isSupported is true, a replacement registered on
        // changeQuickRedirect has already run and its result is returned instead of the body
        // below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20991, new Class[0], BannerItem.class);
        if (proxyResult.isSupported) {
            return (BannerItem) proxyResult.result;
        }
        // A null list and an empty list both give null, so callers must check before reading img
        // or url; with two banners, the one at index 0 is returned.
        if (bannerInfo != null && !bannerInfo.isEmpty()) {
            return bannerInfo.get(0);
        }
        return null;
    }

    public final String getRule() {
        return rule;
    }

    /**
     * 活动商品数据.
     *
     * @return 商品item列表，不会为空
     */
    public final ArrayList<ProductItem> getProductArray() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20992, new Class[0], ArrayList.class);
        if (proxyResult.isSupported) {
            return (ArrayList<ProductItem>) proxyResult.result;
        }
        // Creating the list lazily keeps the never-null promise; the new list is stored in the
        // field, so later calls and anything the caller adds share that one instance.
        if (productArray == null) {
            productArray = new ArrayList<ProductItem>();
        }
        return productArray;
    }

    /**
     * 商品.
     *
     */
    public static final class ProductItem {

        /**
         * 商品链接
         */
        @SerializedName("linkUrl")
        private String linkUrl;

        /**
         * 商品图片
         */
        @SerializedName("productIconUrl")
        private String productIconUrl;

        /**
         * 商品名称
         */
        @SerializedName("productTitle")
        private String productTitle;

        /**
         * 商品价格
         */
        @SerializedName("price")
        private String price;

        /**
         * 商品原价格
         */
        @SerializedName("originalPrice")
        private String originalPrice;

        /**
         * 商品库存状态
         */
        @SerializedName("outOfStock")
        private String outOfStock;

        /**
         * Null when the JSON has no productTags key; getProductTags returns it as is without
         * substituting an empty list.
         */
        @SerializedName("productTags")
        private List<ProductTag> productTags;

        public static final class ProductTag {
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

        public final String getProductIconUrl() {
            return productIconUrl;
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

        public final String getProductTitle() {
            return productTitle;
        }

        public final String getOutOfStock() {
            return outOfStock;
        }

        public final List<ProductTag> getProductTags() {
            return productTags;
        }
    }

    /**
     * Static hook that PatchProxy checks before each guarded method body runs; it is null unless
     * assigned from outside this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
