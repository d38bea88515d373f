/*
 * Queries the account-merge gateway for the user's bind status. The constructor configures HTTPS,
 * and request tags the call with controller account-merge and action basic-info. getGatewayUrl
 * points the call at /mapi7/account-merge. hanler copies data.result.bind_status into bindStatus
 * once checkResponse accepts the reply.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.request.ApiRequest;
import com.dangdang.utils.HttpSchemeHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class BindStatusRequest extends ApiRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays 0 until a reply with a result object arrives; a result lacking bind_status sets it to
     * -1.
     */
    public int bindStatus;

    public BindStatusRequest(Context context) {
        super(context);
        HttpSchemeHelper.configureHttps(context, this);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31617, new Class[]{Map.class}, void.class).isSupported) {
            return;
        }
        super.request(params);
        params.put("c", "account-merge");
        params.put("a", "basic-info");
    }



    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 31618, new Class[]{JSONObject.class}, void.class).isSupported) {
            return;
        }
        super.hanler(json);
        // Parsing happens only when the parent's response check passes; otherwise bindStatus keeps
        // its previous value.
        if(checkResponse()) {
            JSONObject data = json.optJSONObject("data");
            JSONObject result = data.optJSONObject("result");
            if (result != null) {
                bindStatus = result.optInt("bind_status", -1);
            }
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // A result from the Robust redirect is returned in place of the built URL.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 31619, new Class[]{Map.class},
                String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return HttpSchemeHelper.buildBaseUrl(mContext,params, "/mapi7/account-merge");
    }

}
