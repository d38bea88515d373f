/*
 * Builds the server request that reports the vivo push token, together with app and device
 * details, to a fixed maintain gateway path. request fills the parameter map, getGatewayUrl
 * supplies the path, and hanler hands the JSON reply straight to ApiRequest. VivoSetupCallback
 * later reads this object's response.
 */
package com.dangdang.buy2.push.vivo.request;

import android.content.Context;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class VivoTokenRequest extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    /**
     * Token sent as the pushToken parameter; set once in the constructor.
     */
    private String pushToken;

    public VivoTokenRequest(Context context, String token) {
        super(context);
        this.pushToken = token;
    }

    @Override
    public final void hanler(JSONObject json) {
        if (PatchProxy.proxy(new Object[]{json}, this, redirect, false, 18568, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(json);
    }

    /**
     * Base parameters go in first, then the token and device fields. Because Map.put replaces
     * values, these fields override any same-named keys the base class set. appType is always "1".
     */
    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, redirect, false, 18569, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        super.request(map);
        map.put("pushToken", this.pushToken);
        map.put("appVersion", CommonUtils.getVersionName(this.mContext));
        map.put("appType", "1");
        map.put("model", CommonUtils.encodedBrandModel);
        map.put("osVersion", CommonUtils.osVersion);
    }

    /**
     * The path is fixed and ends in '?', and the map argument is not used.
     */
    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mservice-web/vivoDataManage/maintain?";
    }
}
