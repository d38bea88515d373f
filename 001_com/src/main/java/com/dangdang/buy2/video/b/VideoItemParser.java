/*
 * Builds a VideoItem from one video JSON object by copying its description, cover image and video
 * URL, and turns each object in its "product_data" array into a ProductInfo. Fields filled through
 * optString come back as empty strings when absent; only productId can stay null. Each method
 * first calls PatchProxy and returns that result instead when isSupported is true.
 */
package com.dangdang.buy2.video.b;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Video data --> Item
 */
public final class VideoItemParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static VideoItem parse(JSONObject videoJo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoJo}, null, changeQuickRedirect, true, 20386, new Class[]{JSONObject.class}, VideoItem.class);
        if (proxy.isSupported) {
            return (VideoItem) proxy.result;
        }
        VideoItem videoItem = new VideoItem();
        videoItem.description = videoJo.optString("desc");
        videoItem.imageUrl = videoJo.optString("videoImageUrl");
        videoItem.videoUrl = videoJo.optString("videoUrl");

        JSONArray data = videoJo.optJSONArray("product_data");
        // A missing or empty "product_data" array leaves products as the empty list the item was
        // created with.
        if (!isEmpty(data)) {
            for (int j = 0, len = data.length(); j < len; j++) {
                JSONObject productInfo = data.optJSONObject(j);
                // optJSONObject gives null for elements that are not objects, so such entries are
                // skipped rather than added as blank products.
                if (!isEmpty(productInfo)) {
                    videoItem.products.add(productInfo(productInfo));
                }
            }
        }
        return videoItem;
    }

    /**
     * data --> model
     */
    private static VideoItem.ProductInfo productInfo(JSONObject item) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{item}, null, changeQuickRedirect, true, 20387, new Class[]{JSONObject.class}, VideoItem.ProductInfo.class);
        if (proxy.isSupported) {
            return (VideoItem.ProductInfo) proxy.result;
        }
        VideoItem.ProductInfo productInfo = new VideoItem.ProductInfo();
        productInfo.imageUrl = item.optString("image_url");
        // "pid" wins when both keys exist; with neither key, productId stays null.
        if (item.has("pid")) {
            productInfo.productId = item.optString("pid");
        } else if (item.has("product_id")) {
            productInfo.productId = item.optString("product_id");
        }

        productInfo.name = item.optString("product_name");
        productInfo.price = item.optString("sale_price");
        return productInfo;
    }

    private static boolean isEmpty(JSONObject jsonObject) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 20388, new Class[]{JSONObject.class}, Boolean.TYPE);
        // Treats both a Java null and the JSON null sentinel as empty.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : jsonObject == null || JSONObject.NULL.equals(jsonObject);
    }

    private static boolean isEmpty(JSONArray jsonArray) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonArray}, null, changeQuickRedirect, true, 20389, new Class[]{JSONArray.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : jsonArray == null || jsonArray.length() == 0;
    }
}
