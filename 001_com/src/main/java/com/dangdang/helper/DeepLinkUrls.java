package com.dangdang.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;

/**
 * Builds scheme-style link strings. Values are appended as given, with no encoding, and a null
 * value becomes the text "null".
 */
public final class DeepLinkUrls {
    public static ChangeQuickRedirect changeQuickRedirect;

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
        return getAddCartLinkWithSku(productId, false);
    }

    /**
     * 商品加入购物车
     *
     * @param issku 为true传sku
     */
    public static String getAddCartLinkWithSku(String productId, boolean issku) {
        // The boolean is passed to the proxy as the byte 1 or 0.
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
        // malformed "%" sequence throws, and then only the bare scheme is returned.
        String param = "pid=" + productId + "&productname=" + productName + "&productimage=" + productImage +
                "&bargainprice=" + bargainPrice + "&source=" + source;
        try {
            return "similarrecommend://" + URLDecoder.decode(param);
        } catch (Exception e) {
        }
        return "similarrecommend://";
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
}
