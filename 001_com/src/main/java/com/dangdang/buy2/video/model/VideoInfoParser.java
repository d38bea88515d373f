/*
 * Builds a VideoInfo from a JSON object by copying desc, the cover image and the video URL. Each
 * usable entry of product_data then becomes a VideoProduct appended in order. Before each step,
 * PatchProxy is asked whether a redirect replaces it, and its answer is used when one does.
 * position and extras are not set here. The argument must not be null, since its fields are read
 * directly.
 */
package com.dangdang.buy2.video.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoInfoParser {
    public static ChangeQuickRedirect redirect;

    public static VideoInfo parse(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, null, redirect, true, 24252, new Class[]{JSONObject.class}, VideoInfo.class);
        if (proxyResult.isSupported) {
            return (VideoInfo) proxyResult.result;
        }
        VideoInfo videoInfo = new VideoInfo();
        // optString yields a string rather than null for absent keys, so these three fields are
        // never null after parsing.
        videoInfo.desc = json.optString("desc");
        videoInfo.imageUrl = json.optString("videoImageUrl");
        videoInfo.videoUrl = json.optString("videoUrl");
        JSONArray products = json.optJSONArray("product_data");
        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{products}, null, redirect, true, 24255, new Class[]{JSONArray.class}, Boolean.TYPE);
        // A missing or empty product_data leaves products as the empty list the VideoInfo started
        // with.
        if (proxyResult2.isSupported ? !((Boolean) proxyResult2.result).booleanValue() : products != null && products.length() != 0) {
            int length = products.length();
            for (int i = 0; i < length; i++) {
                JSONObject product = products.optJSONObject(i);
                PatchProxyResult proxyResult3 = PatchProxy.proxy(new Object[]{product}, null, redirect, true, 24254, new Class[]{JSONObject.class}, Boolean.TYPE);
                // optJSONObject returns null for entries that are not objects, so those entries
                // are skipped and later ones still parse.
                if (proxyResult3.isSupported ? !((Boolean) proxyResult3.result).booleanValue() : product != null && !JSONObject.NULL.equals(product)) {
                    ArrayList<VideoInfo.VideoProduct> productList = videoInfo.products;
                    PatchProxyResult proxyResult4 = PatchProxy.proxy(new Object[]{product}, null, redirect, true, 24253, new Class[]{JSONObject.class}, VideoInfo.VideoProduct.class);
                    VideoInfo.VideoProduct videoProduct;
                    if (proxyResult4.isSupported) {
                        videoProduct = (VideoInfo.VideoProduct) proxyResult4.result;
                    } else {
                        videoProduct = new VideoInfo.VideoProduct();
                        videoProduct.imageUrl = product.optString("image_url");
                        // pid takes precedence over product_id: {"pid":"1","product_id":"2"} gives
                        // pid 1. With neither key, pid stays null.
                        if (product.has("pid")) {
                            videoProduct.pid = product.optString("pid");
                        } else if (product.has("product_id")) {
                            videoProduct.pid = product.optString("product_id");
                        }
                        videoProduct.name = product.optString("product_name");
                        videoProduct.salePrice = product.optString("sale_price");
                    }
                    productList.add(videoProduct);
                }
            }
        }
        return videoInfo;
    }
}
