/*
 * Fetches the home-page pop-up from the recommend service and stores it as a ProductGroup marked
 * with status 1. request adds the fixed "c", "a" and "source" parameters. hanler reads the nested
 * "data" object, and getHomePop returns the result.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class HomePopRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    ProductGroup homePop;

    public HomePopRequest(Context ctx) {
        super(ctx);
    }

    public final ProductGroup getHomePop() {
        return homePop;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 16606, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "recommend");
        params.put("a", "home-pop");
        params.put("source", "home-pop");
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 16607, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // JSONObject.NULL.equals is true for both a null reference and the NULL sentinel, so
        // either case stops parsing here.
        if (JSONObject.NULL.equals(json))
            return;
        json = json.optJSONObject("data");
        if (JSONObject.NULL.equals(json))
            return;
        // homePop is replaced only when "data" is an object; otherwise the previous value, or
        // null, remains.
        homePop = new ProductGroup();
        homePop.status = 1;
        homePop.linkUrl = json.optString("content");
        homePop.title = json.optString("image_url");
    }
}
