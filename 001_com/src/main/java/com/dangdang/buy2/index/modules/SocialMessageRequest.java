/*
 * Fetches the home social message and stores it as a ProductGroup marked with status 0. request
 * adds nothing beyond the base parameters, so getGatewayUrl alone selects the endpoint, choosing
 * one of two paths from a stored flag. hanler reads the nested "data" object, and getSocialMessage
 * returns the result.
 */
package com.dangdang.buy2.index.modules;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.dangdang.buy2.index.model.ProductGroup;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class SocialMessageRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    ProductGroup socialMessage;

    public SocialMessageRequest(Context ctx) {
        super(ctx);
    }

    public final ProductGroup getSocialMessage() {
        return socialMessage;
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[] { params }, this, changeQuickRedirect, false, 16603, new Class[] { Map.class }, Void.TYPE).isSupported) {
            return;
        }
        // No action or page parameters are added; the path from getGatewayUrl is what selects the
        // service.
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[] { json }, this, changeQuickRedirect, false, 16604, new Class[] { JSONObject.class }, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
        // A null reference and the NULL sentinel both stop parsing, since JSONObject.NULL.equals
        // matches either.
        if (JSONObject.NULL.equals(json))
            return;
        json = json.optJSONObject("data");
        if (JSONObject.NULL.equals(json))
            return;
        // Replaced only when "data" is an object; otherwise the earlier message, or null, stays.
        socialMessage = new ProductGroup();
        socialMessage.status = 0;
        socialMessage.linkUrl = json.optString("content");
        socialMessage.title = json.optString("pic");
        socialMessage.imageUrl = json.optString("jump");
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { map }, this, changeQuickRedirect, false, 16605, new Class[] { Map.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The flag is read from KvStore on every call, so changing it switches the path for the
        // next request without building a new instance.
        if(KvStore.getInstance().getBoolean("is_new_message_domain")) {
            return "/jmapi/messageFetch/dangHomeSocialMesssage?";
        } else {
            return "/mservice-web/messageFetch/dangHomeSocialMesssage?";
        }
    }
}
