/*
 * Gson model of a product list response: a display title, paging info whose total and page stay
 * strings, and a list of product entries with link type, link, image, title, prices, stock state
 * and tags. getProductArray never returns null because it creates and stores an empty list when
 * the JSON had none. pageInfo can be replaced after parsing through setPageInfo. The static
 * changeQuickRedirect lets PatchProxy take over getProductArray.
 */
package com.dangdang.buy2.pintuan.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品列表数据.
 *
 */
public class ProductListInfo {

    /**
     * 显示标题
     */
    @SerializedName("showTitle")
    private String showTitle;

    /**
     * 页码信息
     */
    @SerializedName("pageInfo")
    private PagingInfo pageInfo;

    /**
     * 产品数据
     */
    @SerializedName("productArray")
    private List<ProductEntry> productArray;

    public final PagingInfo getPageInfo() {
        return pageInfo;
    }

    /**
     * Replaces the parsed paging info; passing null leaves getPageInfo returning null.
     */
    public final void setPageInfo(PagingInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public final String getShowTitle() {
        return showTitle;
    }

    /**
     * 产品数据.
     *
     * @return 产品数据列表，不会为空
     */
    public final List<ProductEntry> getProductArray() {
        // When a replacement is registered on changeQuickRedirect, PatchProxy runs it and its list
        // is returned in place of the body below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20993, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<ProductEntry>) proxyResult.result;
        }
        // The empty list is stored in the field, so repeated calls return the same instance and
        // items a caller adds remain visible through later calls.
        if (productArray == null) {
            productArray = new ArrayList<>();
        }
        return productArray;
    }

    /**
     * 页码信息.
     *
     */
    public static final class PagingInfo {

        /**
         * 总数
         */
        @SerializedName("total")
        private String total;

        /**
         * 当前页码
         */
        @SerializedName("page")
        private String page;

        /**
         * Total and page are kept as text, so callers that need numbers must parse them and handle
         * null or non-numeric values themselves.
         */
        public final String getTotal() {
            return total;
        }

        public final String getPage() {
            return page;
        }
    }

    /**
     * 商品.
     *
     */
    public static class ProductEntry {

        /**
         * 链接类型
         */
        @SerializedName("actionFlag")
        private String actionFlag;

        /**
         * 链接地址
         */
        @SerializedName("linkUrl")
        private String linkUrl;

        /**
         * 商品图片
         */
        @SerializedName("productIconUrl")
        private String productIconUrl;

        /**
         * 商品标题
         */
        @SerializedName("productTitle")
        private String productTitle;

        /**
         * 商品价格
         */
        @SerializedName("price")
        private String price;

        /**
         * 原商品价格
         */
        @SerializedName("originalPrice")
        private String originalPrice;

        /**
         * 商品库存状态
         */
        @SerializedName("outOfStock")
        private String outOfStock;

        /**
         * 商品标签
         */
        @SerializedName("proTagArray")
        private List<TagItem> proTagArray;

        /**
         * One product tag with type and name strings as they came from the JSON.
         */
        public static final class TagItem {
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

        /**
         * Null when proTagArray is absent; unlike getProductArray, no empty list is substituted
         * here.
         */
        public final List<TagItem> getProTagArray() {
            return proTagArray;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
