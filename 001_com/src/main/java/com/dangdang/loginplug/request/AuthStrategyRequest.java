/*
 * Asks the gateway for the route strategy. On a response that passes checkResponse and has
 * statusCode 0, it stores the returned type both in authType and in KvStore under
 * one_click_authentication.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * The type Auth strategy request.
 * <p/>
 */
public final class AuthStrategyRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Auth type.
     */
    public int authType = 100;

    /**
     * Instantiates a new Auth strategy request.
     *
     * @param context the context
     */
    public AuthStrategyRequest(Context context) {
        super(context);
    }

    @Override
    public final void hanler(JSONObject object) {
        if (PatchProxy.proxy(new Object[]{object}, this, patchRedirect, false, 36480,
                new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(object);
        if (checkResponse() && object.optInt("statusCode") == 0) {
            authType = object.optInt("type", 100);
            KvStore.getInstance().putInt("one_click_authentication", authType);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> param) {
        return "/customer/strategy/route?";
    }
}
