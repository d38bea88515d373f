/*
 * Sends a paged voice-search call and collects the matched products. setSearchParams should be
 * called before request to set the page and recognised text; otherwise both are sent as empty
 * strings. hanler reads the page count, the query text returned by the server and each product
 * entry. The product list is created once in the constructor and only appended to, so replies
 * handled by the same instance add up in getProducts.
 */
package com.dangdang.request;

import android.content.Context;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VoiceSearchRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    String voiceQuery;
    String page = "";
    String voiceContent = "";
    /**
     * Stays 0 until a reply carries pageinfo, and page_count also defaults to 0.
     */
    private int pageCount = 0;
    private ArrayList<BaseProductInfo> products = null;

    public final String getVoiceQuery() {
        return voiceQuery;
    }

    public VoiceSearchRequest(Context context) {
        super(context);
        products = new ArrayList<BaseProductInfo>();
        // The parameters are sent as a POST request.
        setRequestPost(true);
    }

    public final void setSearchParams(String page, String spuString) {
        this.page = page;
        this.voiceContent = spuString;
    }

    public final ArrayList<BaseProductInfo> getProducts() {
        return products;
    }

    public final int getPageCount() {
        return pageCount;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When a patch claims this method, nothing is added and super.request is not called.
        if (PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 37752, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "voice_search");
        params.put("voice_content", voiceContent);
        params.put("page", page);
        // Page size is fixed at 10.
        params.put("pagesize", 10 + "");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject responseData) {
        if (PatchProxy.proxy(new Object[]{responseData}, this, patchRedirect, false, 37753, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(responseData);

        JSONObject pageinfo = responseData.optJSONObject("pageinfo");
        if (!JSONObject.NULL.equals(pageinfo)) {
            pageCount = pageinfo.optInt("page_count", 0);
        }
        JSONObject voice = responseData.optJSONObject("voice");
        if (voice != null) {
            // Set only when the reply has a voice object, and otherwise keeps its previous value,
            // null at first.
            this.voiceQuery = voice.optString("query");
        }

        JSONArray possibleArray = responseData.optJSONArray("products");
        if (!JSONObject.NULL.equals(possibleArray)) {
            int len = possibleArray.length();
            for (int i = 0; i < len; i++) {
                JSONObject object = possibleArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped, and missing fields become "". The
                // price string is passed through setPrice, while the other fields are assigned
                // directly.
                if (!JSONObject.NULL.equals(object)) {
                    BaseProductInfo product = new BaseProductInfo();
                    String name = object.optString("name", "");
                    String ori_price = object.optString("price", "");
                    String image = object.optString("image_url", "");
                    String product_id = object.optString("product_id", "");
                    product.name = name;
                    product.setPrice(ori_price);
                    product.image_url = image;
                    product.id = product_id;
                    products.add(product);
                }
            }
        }
    }


}
