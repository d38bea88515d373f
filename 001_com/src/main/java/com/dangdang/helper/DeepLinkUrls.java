package com.dangdang.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;

public final class DeepLinkUrls {
    /**
     * Patch hook passed to PatchProxy by each proxied builder; the true flag in those calls marks
     * them as static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /** The hook under the name the coupon pool's inline link building passes. */
    public static ChangeQuickRedirect patchRedirect;

    public static String getProductLink(String promotionId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{promotionId},
                null, changeQuickRedirect, true, 28758, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "product://pid=" + promotionId;
    }

    public static String getCommunityLink(String ownerId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ownerId},
                null, changeQuickRedirect, true, 28759, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "mycommunity://cust_id=" + ownerId;
    }

    /**
     * 商品加入购物车
     *
     * @param productId
     */
    public static String getAddCartLink(String productId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId},
                null, changeQuickRedirect, true, 28760, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates with issku false, so the link ends in "&issku=0".
        return getAddCartLinkWithSku(productId, false);
    }

    /**
     * 商品加入购物车
     *
     * @param issku 为true传sku
     */
    public static String getAddCartLinkWithSku(String productId, boolean issku) {
        // The boolean is passed to the proxy as a byte, 1 or 0, while its declared type stays
        // boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId, issku ? (byte) 1 : (byte) 0},
                null, changeQuickRedirect, true, 28761, new Class[]{String.class, Boolean.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "addcart://pid=" + productId + "&issku=" + (issku ? 1 : 0);
    }

    public static String getSimilarRecommendLink(String productId, String productName, String productImage, String bargainPrice, String source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{productId, productName, productImage, bargainPrice, source},
                null, changeQuickRedirect, true, 28765, new Class[]{String.class, String.class, String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The joined query is URL-decoded, not encoded, so "%20" and "+" become spaces. A
        // malformed "%" sequence throws, and then the query is returned undecoded.
        String param = "pid=" + productId + "&productname=" + productName + "&productimage=" + productImage +
                "&bargainprice=" + bargainPrice + "&source=" + source;
        try {
            // The one-argument decode uses the platform default charset; because decoding happens
            // after the values are joined, a value such as "a%26b" turns into "a&b" and adds an
            // extra separator to the query.
            return "similarrecommend://" + URLDecoder.decode(param);
        } catch (Exception e) {
        }
        return "similarrecommend://" + param;
    }

    /**
     *
     * @param searchKey 搜索关键字
     * @return
     */
    public static String getSearchLink(String searchKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{searchKey},
                null, changeQuickRedirect, true, 28766, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return "search://key=" + searchKey;
    }

    // Other names the callers use for the links above.
    public static String getProductUrl(String id) { return getProductLink(id); }
    public static String buildProductUrl(String id) { return getProductLink(id); }
    public static String buildUrl(String id) { return getProductLink(id); }
    public static String getProductDetailUrl(String id) { return getProductLink(id); }
    public static String build(String id) { return getProductLink(id); }
    public static String buildProductLink(String id) { return getProductLink(id); }
    public static String productDetailUrl(String id) { return getProductLink(id); }
    public static String productLinkUrl(String id) { return getProductLink(id); }
    public static String productUrl(String id) { return getProductLink(id); }
    public static String getAddCartUrl(String id) { return getAddCartLink(id); }
    public static String buildCartUrl(String id) { return getAddCartLink(id); }
    public static String addToCartUrl(String id) { return getAddCartLink(id); }
    public static String addCartUrl(String id) { return getAddCartLink(id); }
    public static String buildSearchUrl(String id) { return getSearchLink(id); }
    public static String searchUrl(String id) { return getSearchLink(id); }
    public static String communityUrl(String id) { return getCommunityLink(id); }
    public static String buildCouponUrl(String id) { return getCouponLink(id); }
    public static String getCouponUrl(String id) { return getCouponLink(id); }
    public static String buildActivityUrl(String id) { return getCouponLink(id); }
    public static String getActivityUrl(String id) { return getCouponLink(id); }
    public static String getCheckoutUrl(String id) { return getCouponLink(id); }
    public static String format(String id) { return getCouponLink(id); }
    public static String getEbookUrl(String id) { return getEbookLink(id); }
    public static String buildEbookUrl(String id) { return getEbookLink(id); }
    public static String ebookUrl(String id) { return getEbookLink(id); }
    /**
     * Two-argument forms forward to getAddCartLinkWithSku.
     */
    public static String getAddCartUrl(String productId, boolean issku) { return getAddCartLinkWithSku(productId, issku); }
    public static String buildAddCartUrl(String productId, boolean issku) { return getAddCartLinkWithSku(productId, issku); }
    /**
     * Five-argument overloads, including buildUrl and productUrl, give similarrecommend links,
     * while their one-argument namesakes give product links.
     */
    public static String buildProductUrl(String productId, String productName, String productImage, String bargainPrice, String source) { return getSimilarRecommendLink(productId, productName, productImage, bargainPrice, source); }
    public static String buildSimilarUrl(String productId, String productName, String productImage, String bargainPrice, String source) { return getSimilarRecommendLink(productId, productName, productImage, bargainPrice, source); }
    public static String buildCartProductUrl(String productId, String productName, String productImage, String bargainPrice, String source) { return getSimilarRecommendLink(productId, productName, productImage, bargainPrice, source); }
    public static String buildUrl(String productId, String productName, String productImage, String bargainPrice, String source) { return getSimilarRecommendLink(productId, productName, productImage, bargainPrice, source); }
    public static String productUrlWithSource(String productId, String productName, String productImage, String bargainPrice, String source) { return getSimilarRecommendLink(productId, productName, productImage, bargainPrice, source); }
    public static String productUrl(String productId, String productName, String productImage, String bargainPrice, String source) { return getSimilarRecommendLink(productId, productName, productImage, bargainPrice, source); }
    public static String similarRecommendUrl(String productId, String productName, String productImage, String bargainPrice, String source) { return getSimilarRecommendLink(productId, productName, productImage, bargainPrice, source); }

    /** Coupon page for an activity serial number; CouponAction reads the value after "=". */
    public static String getCouponLink(String serialNum) {
        return "coupon://id=" + serialNum;
    }

    /** Coupon product list of one apply id. */
    public static String getCouponApplyUrl(String applyId) {
        return "couponproduct://apply_id=" + applyId;
    }

    /** E-book page; PidRedirectHandler reads the pid. */
    public static String getEbookLink(String ebookId) {
        return "ddebook://pid=" + ebookId;
    }
}
