/*
 * Fetches a shop's hot search words. request adds the shop id to the outgoing parameters under one
 * of two keys, and getGatewayUrl returns the fixed endpoint path. hanler turns the response's
 * data.words array into the public hotWords list, which callers read after the response has been
 * handled.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HotWordsRequest extends ApiRequest2 {

    /**
     * Checked at the top of each patched method; when the patch proxy reports the call as
     * supported, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Chooses the parameter key: true sends the id as ddShopId, false sends it as shopId.
     */
    private boolean useDdShopId;
    private String shopId;
    /**
     * Stays null until a response with a non-empty words array is handled; each such response
     * replaces the list with a new one.
     */
    public List<String> hotWords;

    public HotWordsRequest(Context context, boolean useDdShopId, String shopId) {
        super(context);
        this.useDdShopId = useDdShopId;
        this.shopId = shopId;
    }

    @Override
    public void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 23486, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        // Only one of the two keys is set, so the map gets either ddShopId or shopId, never both.
        if (useDdShopId) {
            params.put("ddShopId", shopId);
            return;
        }
        params.put("shopId", shopId);
    }

    @Override
    public void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 23487, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // A null response or an absent or JSON-null data field leaves hotWords as it was.
        if (json == null || json.isNull("data")) {
            return;
        }
        JSONObject data = json.optJSONObject("data");
        if (data != null && !data.isNull("words")) {
            JSONArray words = data.optJSONArray("words");
            // An empty words array creates no list, so callers must allow hotWords to be null.
            if (words != null && words.length() > 0) {
                hotWords = new ArrayList<>();
                for (int i = 0; i < words.length(); i++) {
                    JSONObject word = words.optJSONObject(i);
                    // Entries that are not objects, or whose hotWord is missing or null, are
                    // skipped; for example [{hotWord:"a"},{},{hotWord:null}] yields a one-element
                    // list holding "a".
                    if (!(word == null || word.isNull("hotWord"))) {
                        hotWords.add(word.optString("hotWord"));
                    }
                }
            }
        }
    }

    @Override
    public String getMockUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23488, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // With no patch active, the mock URL comes unchanged from the base class.
        return super.getMockUrl();
    }

    @Override
    public String getGatewayUrl(Map<String, String> map) {
        return "/jmapi/shop/getHotWords?";
    }
}
